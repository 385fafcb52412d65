/*
 * Plays the game's jobs on the emulated phone, as a player would, with one test for each job. Each
 * test starts from a fresh MIDlet on circuit 1. Commands and menu items go through the helpers in
 * Partita, and keys go through the race's own key handler. Most race checks stop the animation
 * thread so that each paint is one step, and private static counters of MotorboatsRace are read by
 * reflection.
 */
package bin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** The jobs of the game, one test each, as a player does them. */
public class SeaRaceTest extends Partita {

	/**
	 * The item must be a StringItem; its text is one row of a form.
	 */
	static String riga(Displayable form, int i) {
		return ((StringItem) ((Form) form).get(i)).getText();
	}

	@Test
	public void j1_avvioMostraIlTitolo() throws Exception {
		// The first screen is IntroCanvas. Start opens the race, Exit goes back to the title, and
		// Opzioni opens the Menu.
		assertTrue(schermata() instanceof IntroCanvas);
		((IntroCanvas) schermata()).paint(schermo);
		assertTrue(comando("Start") instanceof MotorboatsRace);
		assertTrue(comando("Exit") instanceof IntroCanvas);
		assertTrue(comando("Opzioni") instanceof Menu);
	}

	@Test
	public void j2_startAvviaLaGara() throws Exception {
		comando("Start");
		assertEquals(0, statico("idLap"));
		assertTrue(sea.tem.attivo);
		// Gives the animation thread time to move the boat and start the timer.
		Thread.sleep(1300);
		// heading 1: every step of the animation thread raises the boat's upward counter
		assertTrue(gara.grigliaMot.getIdStato1() >= 3 || gara.grigliaMot.getQualeY() < 9);
		assertTrue(sea.tem.inizio > 0);
	}

	@Test
	public void j3_guida() throws Exception {
		comando("Start");
		passoAPasso();
		// Five speed-ups bring intervallo to 180, and one more through KEY_NUM2 leaves it there.
		// One DOWN plus KEY_NUM8 takes it from 180 to 240.
		for (int i = 0; i < 5; i++) tasto(Canvas.UP);
		assertEquals(180, statico("intervallo"));
		gara.keyPressed(Canvas.KEY_NUM2);
		assertEquals(180, statico("intervallo"));
		tasto(Canvas.DOWN);
		gara.keyPressed(Canvas.KEY_NUM8);
		assertEquals(240, statico("intervallo"));
		tasto(Canvas.LEFT);
		// LEFT from heading 1 gives 8, two right turns give 2, and KEY_NUM4 gives 1. Steering
		// alone raises intervallo from 240 to 300, where DOWN leaves it.
		assertEquals(8, gara.grigliaMot.getStato());
		gara.keyPressed(Canvas.KEY_NUM6);
		tasto(Canvas.RIGHT);
		assertEquals(2, gara.grigliaMot.getStato());
		gara.keyPressed(Canvas.KEY_NUM4);
		assertEquals(1, gara.grigliaMot.getStato());
		assertEquals(300, statico("intervallo"));
		tasto(Canvas.DOWN);
		assertEquals(300, statico("intervallo"));
		vai(6, 8);
		// heading 8 shows the panorama's last 65 px step
		Image panorama = Image.createImage(520, 20);
		Graphics pennello = panorama.getGraphics();
		pennello.setColor(0xFF0000);
		pennello.fillRect(0, 0, 520, 20);
		// A red 520 px background, 8 steps of 65 px, is put in by reflection. The test then reads
		// the pixel at x 0, y 20 of a 176 by 176 paint.
		Field sfondo = MotorboatsRace.class.getDeclaredField("imgSfondo");
		sfondo.setAccessible(true);
		sfondo.set(gara, panorama);
		tasto(Canvas.LEFT);
		Image vista = Image.createImage(176, 176);
		gara.paint(vista.getGraphics());
		int[] pixel = new int[1];
		vista.getRGB(pixel, 0, 1, 0, 20, 1, 1);
		assertEquals(0xFF0000, pixel[0] & 0xFFFFFF);
	}

	@Test
	public void j4_treGiriFinoAlGameOver() throws Exception {
		comando("Start");
		passoAPasso();
		// Key code 20 does nothing while the race runs. After GAME OVER it opens the name form.
		gara.keyPressed(20);
		assertSame(gara, schermata());
		treGiri();
		assertFalse(gara.running);
		assertFalse(sea.tem.attivo);
		// Three laps of four buoys give 12, and the boat stops in row 9.
		assertEquals(12, statico("idLap"));
		assertEquals(9, gara.grigliaMot.getQualeY());
	}

	@Test
	public void j5_nomeInClassifica() throws Exception {
		comando("Start");
		passoAPasso();
		treGiri();
		gara.keyPressed(20);
		// The name form's first item is the TextField for the name.
		Displayable nome = attendi(gara);
		((TextField) ((Form) nome).get(0)).setString("Mario");
		Displayable classifica = comando("OK");
		assertEquals(10, ((Form) classifica).size());
		assertEquals("1) Mario " + sea.tem.getSecondi() + "\n", riga(classifica, 0));
		assertEquals("10) _______________ 10:00\n", riga(classifica, 9));
		// A new ControlloClassificaUno reads back the stored entry.
		assertEquals("Mario " + sea.tem.getSecondi(), new ControlloClassificaUno().getClassifica().elementAt(0));
		assertTrue(comando("Exit") instanceof IntroCanvas);
	}

	@Test
	public void j6_esciDallaGara() throws Exception {
		comando("Start");
		// Keeps the first Tempo to check that Exit stops it and that Start makes a new one with
		// heading, speed and laps back at their start values.
		Tempo tempo = sea.tem;
		tasto(Canvas.RIGHT);
		tasto(Canvas.UP);
		assertTrue(comando("Exit") instanceof IntroCanvas);
		assertFalse(gara.running);
		assertFalse(tempo.attivo);
		Thread.sleep(400);
		comando("Start");
		assertNotSame(tempo, sea.tem);
		assertEquals(1, gara.grigliaMot.getStato());
		assertEquals(300, statico("intervallo"));
		assertEquals(0, statico("idLap"));
		assertTrue(gara.running);
	}

	@Test
	public void j7_classifica() throws Exception {
		// With no scores, all ten rows are empty placeholders.
		Displayable score = menu(0);
		assertEquals(10, ((Form) score).size());
		for (int i = 0; i < 10; i++) assertEquals((i + 1) + ") _______________ 10:00\n", riga(score, i));
		// the blank command of the Score form, of the menu and of OptionCanvas
		assertEquals("Score", comando("").getTitle());
		IntroCanvas intro = (IntroCanvas) comando("Exit");
		// OptionCanvas is shown directly; its OK and blank commands both lead to Score.
		Display.getDisplay(sea).setCurrent(new OptionCanvas(intro, sea, null));
		attendi(intro);
		assertEquals("Score", comando("OK").getTitle());
		assertEquals("Score", comando("").getTitle());
	}

	@Test
	public void j8_circuito2() throws Exception {
		// The second menu item picks circuit 2. Its buoys sit at 3,7, 4,3, 8,5 and 7,7.
		assertEquals("Circuito 2", ((List) comando("Opzioni")).getString(1));
		comando("Exit");
		assertTrue(menu(1) instanceof MotorboatsRace);
		assertEquals(2, SeaRace.qualeCircuito);
		int[] boe = {gara.grigliaBoa.getQualeX(), gara.grigliaBoa.getQualeY(), gara.grigliaBoa2.getQualeX(), gara.grigliaBoa2.getQualeY(),
				gara.grigliaBoa3.getQualeX(), gara.grigliaBoa3.getQualeY(), gara.grigliaBoa4.getQualeX(), gara.grigliaBoa4.getQualeY()};
		assertEquals("[3, 7, 4, 3, 8, 5, 7, 7]", java.util.Arrays.toString(boe));
		passoAPasso();
		rotta(7);
		vai(3, 9);
		rotta(1);
		// Reaching 3,7 with heading 1 and doing one step counts the first buoy.
		vai(3, 7);
		gara.paint(schermo);
		assertEquals(1, statico("idLap"));
	}

	@Test
	public void j8_garaDalMenuRegistraIlSuoTempo() throws Exception {
		// Reads the race's own private Tempo. Leaving a menu race stops it, and the next race's
		// time, nonzero after 3.2 s, must be what the score shows.
		Field campo = MotorboatsRace.class.getDeclaredField("tem");
		campo.setAccessible(true);
		menu(1);
		Tempo prima = (Tempo) campo.get(gara);
		comando("Exit");
		assertFalse(prima.attivo);
		menu(1);
		Tempo tempo = (Tempo) campo.get(gara);
		passoAPasso();
		Thread.sleep(3200);
		treGiri();
		gara.keyPressed(20);
		((TextField) ((Form) attendi(gara)).get(0)).setString("Mario");
		assertFalse(tempo.attivo);
		assertFalse("00".equals(tempo.getSecondi()));
		assertEquals("1) Mario " + tempo.getSecondi() + "\n", riga(comando("OK"), 0));
	}

	@Test
	public void j9_aiuto() throws Exception {
		// The third menu item opens Help.
		Displayable aiuto = menu(2);
		assertEquals("Help", aiuto.getTitle());
		assertTrue(riga(aiuto, 0).startsWith("Premi FrecciaSu per accelerare"));
		assertTrue(comando("Exit") instanceof IntroCanvas);
	}

	@Test
	public void j10_fine() throws Exception {
		comando("Opzioni");
		assertTrue(comando("Exit") instanceof IntroCanvas);
		List menu = (List) comando("Opzioni");
		// The fourth item, chosen through SELECT_COMMAND, ends the MIDlet.
		menu.setSelectedIndex(3, true);
		MIDletBridge.getMIDletAccess(sea).getDisplayAccess().commandAction(List.SELECT_COMMAND, menu);
		Thread.sleep(200);
		assertNotSame(sea, MIDletBridge.getCurrentMIDlet());
	}
}
