/*
 * Checks the game rules one at a time. Grid cells are built with cella and compared through the
 * short text from posto. Leaderboard entries go in through ControlloClassificaUno, and entries
 * from earlier calls in the same test show up in later ones. Lap counting and the finish run on a
 * live race: passoAPasso stops its thread, then the boat is put on a chosen cell and heading and
 * one paint is done.
 */
package bin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.TextField;

import org.junit.Test;

/** The rules the jobs rest on: timer text, radar grid, leaderboard, lap count and finish. */
public class RegoleTest extends Partita {

	/**
	 * The cell always sits at column 5, row 5, and its second counter is always 0.
	 */
	static Griglia cella(int uno, int tre, int quattro, int cinque, int sei, int sette, int otto, int stato) {
		return new Griglia(uno, 0, tre, quattro, cinque, sei, sette, otto, 5, 5, stato);
	}

	static String posto(Griglia g) {
		// Gives column,row, then the counters for headings 1, 3, 5 and 7 run together, then the
		// heading. For example, "5,5 1101 8" is cell 5,5 with counters 1,1,0,1 and heading 8.
		return g.getQualeX() + "," + g.getQualeY() + " " + g.getIdStato1() + g.getIdStato3() + g.getIdStato5() + g.getIdStato7() + " " + g.getStato();
	}

	@Test
	public void tempoInSecondiEMinuti() {
		// A fresh Tempo reads "00" and inizio 1 reads "-1". With inizio 2, values up to 60 print
		// as two digits. 61 becomes "01:01", and 725 = 12*60+5 becomes "12:05".
		Tempo tempo = new Tempo();
		assertEquals("00", tempo.getSecondi());
		tempo.inizio = 1;
		assertEquals("-1", tempo.getSecondi());
		tempo.inizio = 2;
		tempo.secondi = 7;
		assertEquals("07", tempo.getSecondi());
		tempo.secondi = 60;
		assertEquals("60", tempo.getSecondi());
		tempo.secondi = 61;
		assertEquals("01:01", tempo.getSecondi());
		tempo.secondi = 725;
		assertEquals("12:05", tempo.getSecondi());
	}

	@Test
	public void aggiungiStatoAlzaIlLatoDellaRotta() {
		// Heading 3 raises only counter 3, while heading 8 raises counters 1, 7 and 8, and heading
		// 0 raises none. After ten more steps at heading 3, counter 3 is 11 and cambioGriglia is
		// true. At 12 it is false again.
		Griglia g = new Griglia(5, 5);
		g.setStato(3);
		g.aggiungiStato(g);
		assertEquals("5,5 0100 3", posto(g));
		g.setStato(8);
		g.aggiungiStato(g);
		assertEquals("5,5 1101 8", posto(g));
		assertEquals(1, g.getIdStato8());
		g.setStato(0);
		g.aggiungiStato(g);
		assertEquals("5,5 1101 0", posto(g));
		g.setStato(3);
		for (int i = 0; i < 10; i++) g.aggiungiStato(g);
		assertEquals(11, g.getIdStato3());
		assertTrue(g.cambioGriglia(g));
		g.aggiungiStato(g);
		assertFalse(g.cambioGriglia(g));
	}

	@Test
	public void getNuovaGrigliaAttraversaIlLatoA11() {
		Griglia g = new Griglia(5, 5);
		// Heading 1 with counter 1 below 11 gives no new cell. With it at 11, the boat moves one
		// row up to 5,4.
		assertNull(g.getNuovaGriglia(cella(0, 3, 0, 4, 0, 7, 0, 1)));
		assertEquals("5,4 0307 1", posto(g.getNuovaGriglia(cella(11, 3, 0, 4, 0, 7, 0, 1))));
		assertEquals("5,4 0000 2", posto(g.getNuovaGriglia(cella(11, 11, 0, 4, 0, 11, 0, 2))));
		assertEquals("6,5 2040 3", posto(g.getNuovaGriglia(cella(2, 11, 0, 4, 0, 7, 0, 3))));
		assertEquals("6,6 2040 4", posto(g.getNuovaGriglia(cella(2, 11, 11, 4, 0, 7, 0, 4))));
		assertEquals("5,6 0307 5", posto(g.getNuovaGriglia(cella(2, 3, 0, 11, 0, 7, 0, 5))));
		assertEquals("4,6 0307 6", posto(g.getNuovaGriglia(cella(2, 3, 0, 11, 11, 7, 0, 6))));
		// Heading 4 with counters four and five at 11 moves diagonally to 6,6 and resets all
		// counters, unlike the 6,6 move just above.
		assertEquals("6,6 0000 4", posto(g.getNuovaGriglia(cella(2, 3, 11, 11, 0, 7, 0, 4))));
		assertEquals("4,5 2040 7", posto(g.getNuovaGriglia(cella(2, 3, 0, 4, 0, 11, 0, 7))));
		assertEquals("4,4 0000 8", posto(g.getNuovaGriglia(cella(2, 3, 0, 4, 0, 0, 11, 8))));
		assertEquals("4,6 0000 6", posto(g.getNuovaGriglia(cella(2, 3, 0, 4, 11, 0, 0, 6))));
	}

	@Test
	public void isVedoBoaSulLatoIndicato() {
		// A side matches from the cell next to the buoy on that side, or for side 1 from the buoy
		// cell itself. Side 5 matches nothing.
		Griglia boa = new Griglia(5, 5);
		assertTrue(boa.isVedoBoa(new Griglia(4, 5), boa, 1));
		assertTrue(boa.isVedoBoa(new Griglia(5, 5), boa, 1));
		assertFalse(boa.isVedoBoa(new Griglia(6, 5), boa, 1));
		assertTrue(boa.isVedoBoa(new Griglia(5, 4), boa, 2));
		assertFalse(boa.isVedoBoa(new Griglia(5, 6), boa, 2));
		assertTrue(boa.isVedoBoa(new Griglia(6, 5), boa, 3));
		assertFalse(boa.isVedoBoa(new Griglia(4, 5), boa, 3));
		assertTrue(boa.isVedoBoa(new Griglia(5, 6), boa, 4));
		assertFalse(boa.isVedoBoa(new Griglia(5, 4), boa, 4));
		assertFalse(boa.isVedoBoa(new Griglia(5, 5), boa, 5));
	}

	static Vector iscrivi(String nome, String tempo) {
		return new ControlloClassificaUno(new TextField("", nome, 15, TextField.ANY), tempo).getClassifica();
	}

	@Test
	public void classificaTempoMinorePrimoPareggioAlNuovo() {
		// A smaller time goes first, so "45" goes ahead of "05:00". On a tie the new name goes
		// above the old one. Empty rows read "_______________ 10:00" and keep the list at ten, so
		// 10:01 is dropped and 10:00 goes in.
		assertEquals("Anna Rossi 05:00", iscrivi("Anna Rossi", "05:00").elementAt(0));
		Vector v = iscrivi("Bruno", "45");
		assertEquals("Bruno 45", v.elementAt(0));
		assertEquals("Anna Rossi 05:00", v.elementAt(1));
		v = iscrivi("Carla", "05:00");
		assertEquals("Carla 05:00", v.elementAt(1));
		assertEquals("Anna Rossi 05:00", v.elementAt(2));
		v = iscrivi("Dario", "10:01");
		assertEquals("_______________ 10:00", v.elementAt(3));
		assertFalse(v.toString().contains("Dario"));
		v = iscrivi("Elsa", "10:00");
		assertEquals("Elsa 10:00", v.elementAt(3));
		assertEquals(10, v.size());
	}

	@Test
	public void classificaDieciRigheLUltimaCade() {
		// Ten entries fill every row, so Q at 00:30 goes in second and P9 falls off the end.
		for (int k = 0; k < 10; k++) iscrivi("P" + k, "0" + k + ":00");
		Vector v = iscrivi("Q", "00:30");
		assertEquals(10, v.size());
		assertEquals("P0 00:00", v.elementAt(0));
		assertEquals("Q 00:30", v.elementAt(1));
		assertEquals("P1 01:00", v.elementAt(2));
		assertEquals("P8 08:00", v.elementAt(9));
	}

	/**
	 * Puts the boat on the cell with all counters at zero, then does one race step.
	 */
	void in(int x, int y, int stato) {
		gara.grigliaMot = new Griglia(0, 0, 0, 0, 0, 0, 0, 0, x, y, stato);
		gara.paint(schermo);
	}

	@Test
	public void giriSoloInOrdineEConLaRottaGiusta() throws Exception {
		comando("Start");
		passoAPasso();
		in(6, 2, 3);
		in(3, 6, 5);
		assertEquals(0, statico("idLap"));
		in(3, 6, 8);
		in(3, 6, 1);
		in(10, 5, 5);
		assertEquals(1, statico("idLap"));
		in(6, 1, 4);
		in(11, 5, 4);
		in(7, 9, 6);
		assertEquals(4, statico("idLap"));
		in(3, 6, 2);
		assertEquals(5, statico("idLap"));
	}

	@Test
	public void traguardoSoloDopoDodiciBoe() throws Exception {
		comando("Start");
		passoAPasso();
		in(6, 9, 5);
		for (int i = 0; i < 10; i++) gara.paint(schermo);
		assertTrue(gara.running);
		assertEquals(12, statico("idGommone2"));
	}
}
