package bin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

import org.junit.After;
import org.junit.Before;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/**
 * Starts SeaRace in MicroEmulator's headless runtime, as the phone does, and works its screens:
 * commands go through the listener of the screen shown, the race steps through paint.
 */
abstract class Partita {

	SeaRace sea;
	MotorboatsRace gara;
	Graphics schermo;

	@Before
	public void avvia() throws Exception {
		Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "--device", System.getProperty("device"), "bin.SeaRace"});
		sea = (SeaRace) MIDletBridge.getCurrentMIDlet();
		SeaRace.qualeCircuito = 1;
		schermo = Image.createImage(176, 176).getGraphics();
		attendi(null);
	}

	@After
	public void ferma() {
		if (gara != null) gara.running = false;
		sea.tem.attivo = false;
	}

	Displayable schermata() {
		return Display.getDisplay(sea).getCurrent();
	}

	/** Waits until the screen shown is no longer prima; returns it. */
	Displayable attendi(Displayable prima) throws InterruptedException {
		for (int i = 0; i < 250 && (schermata() == null || schermata() == prima); i++) Thread.sleep(20);
		assertTrue("la schermata non cambia", schermata() != null && schermata() != prima);
		if (schermata() instanceof MotorboatsRace) gara = (MotorboatsRace) schermata();
		return schermata();
	}

	/** Gives the command with this label on the screen shown, as its soft key does. */
	Displayable comando(String etichetta) throws InterruptedException {
		Displayable prima = schermata();
		Vector comandi = MIDletBridge.getMIDletAccess(sea).getDisplayAccess().getCurrentUI().getCommandsUI();
		for (int i = 0; i < comandi.size(); i++) {
			Command c = ((CommandUI) comandi.elementAt(i)).getCommand();
			if (c.getLabel().equals(etichetta)) {
				MIDletBridge.getMIDletAccess(sea).getDisplayAccess().commandAction(c, prima);
				return attendi(prima);
			}
		}
		throw new AssertionError("nessun comando " + etichetta);
	}

	/** Opzioni, then item voce of the menu and OK. */
	Displayable menu(int voce) throws InterruptedException {
		List menu = (List) comando("Opzioni");
		menu.setSelectedIndex(voce, true);
		return comando("OK");
	}

	/**
	 * Stops the race's animation thread and gives the flag back, so that the race goes on and
	 * each paint is one step of it.
	 */
	void passoAPasso() throws InterruptedException {
		gara.running = false;
		Thread.sleep(700);
		gara.running = true;
	}

	static int statico(String nome) throws Exception {
		Field f = MotorboatsRace.class.getDeclaredField(nome);
		f.setAccessible(true);
		return f.getInt(null);
	}

	/** Presses the device's key for this game action. */
	void tasto(int azione) {
		gara.keyPressed(gara.getKeyCode(azione));
	}

	void rotta(int stato) {
		for (int i = 0; i < 8 && gara.grigliaMot.getStato() != stato; i++) tasto(Canvas.RIGHT);
	}

	void vai(int x, int y) {
		for (int i = 0; i < 200 && (gara.grigliaMot.getQualeX() != x || gara.grigliaMot.getQualeY() != y); i++) gara.paint(schermo);
		assertEquals("colonna", x, gara.grigliaMot.getQualeX());
		assertEquals("riga", y, gara.grigliaMot.getQualeY());
	}

	/**
	 * Three circuits clockwise from the buoy on the left, on a route that rounds both circuits'
	 * buoys, checking the lap count at each buoy; then down into the finish zone until GAME OVER.
	 */
	void treGiri() throws Exception {
		rotta(7);
		vai(3, 9);
		for (int giro = 0; giro < 3; giro++) {
			rotta(1);
			vai(3, 2);
			assertEquals(giro * 4 + 1, statico("idLap"));
			rotta(3);
			vai(10, 2);
			assertEquals(giro * 4 + 2, statico("idLap"));
			rotta(5);
			vai(10, 8);
			assertEquals(giro * 4 + 3, statico("idLap"));
			rotta(7);
			vai(giro == 2 ? 6 : 3, 8);
			assertEquals(giro * 4 + 4, statico("idLap"));
		}
		rotta(5);
		for (int i = 0; i < 30 && gara.running; i++) gara.paint(schermo);
	}
}
