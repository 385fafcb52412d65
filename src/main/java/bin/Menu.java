/*
 * Main menu list. Score shows the saved table, the second entry switches circuit and starts a
 * race, Help shows instructions, and Fine closes the application. The forms it opens use this same
 * object as their listener, so Exit on any of them, or on the list, returns to the intro canvas.
 */
package bin;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;

public class Menu extends List implements  CommandListener {

	Command mOkCommand, mCancCommand;
	private Command blankCommand = new Command("", Command.SCREEN, 1);
	IntroCanvas intro;
	SeaRace mob;
	MotorboatsRace gara;
	
	public Menu(IntroCanvas inizio, SeaRace sea, MotorboatsRace gara) {		
		super("Menu", List.IMPLICIT);
		intro = inizio;
		mob = sea;
		this.gara = gara;
		append("Score", null);
		// The label names the circuit not currently selected and is read only once, when the menu
		// is built.
		if (SeaRace.qualeCircuito == 1) {
			append("Circuito 2", null);
		} else {
			append("Circuito 1", null);
		}
		append("Help", null);
		append("Fine", null);
		mOkCommand = new Command("OK", Command.OK, 2);
		mCancCommand = new Command("Exit", Command.CANCEL, 1);
		addCommand(mOkCommand);
		addCommand(mCancCommand);
		setCommandListener(this);
	}
	
	public void commandAction(Command c, Displayable d) {
		if (c == mCancCommand) {
			Display.getDisplay(mob).setCurrent(intro);
			return; 
		} 
		
		switch (getSelectedIndex()) { 
		case 0:
			Form emetti = new Form("Score");
			emetti.setCommandListener(this);
	        // Reading the table seeds ten placeholder rows if the store is empty; each row is then
	        // numbered from 1, as in "1) _______________ 10:00".
	        Vector vec_t = new ControlloClassificaUno().getClassifica();
	        for (int i = 0; i < vec_t.size(); i++) {
	        	emetti.append("" + (i + 1) + ") " + vec_t.elementAt(i) + "\n");
	        }
	        emetti.addCommand(blankCommand);
			emetti.addCommand(mCancCommand);
			Display.getDisplay(mob).setCurrent(emetti);
			break;
		case 1: 
			if (SeaRace.qualeCircuito == 1) {
				SeaRace.qualeCircuito = 2;
			} else {
				SeaRace.qualeCircuito = 1;
			}
			// The timer runs on its own thread and is handed to clean before the race screen is
			// shown and its thread started. It is also SeaRace's tem, which the score and Exit
			// read.
			Tempo tempo = new Tempo();
			mob.tem = tempo;
			new Thread(tempo).start();
			gara.clean(tempo);
			Display.getDisplay(mob).setCurrent(gara);
			new Thread(gara).start();
			break;
		case 2:
			Form emetti2 = new Form("Help"); 			
	        emetti2.append("Premi FrecciaSu per accelerare e FrecciaGiù " +
	        		"per decellerare. Muovi la moto d'acqua con le frecce sinistra-destra .\n" +
	        		"Completati tre giri in senso orario a partire dalla boa che ti trovi sulla sinistra, potrai inserire il tuo nome nella classifica. " +
	        		"Buon divertimento.");
	        emetti2.addCommand(blankCommand);	        
	        emetti2.addCommand(mCancCommand);  
			emetti2.setCommandListener(this);
			Display.getDisplay(mob).setCurrent(emetti2);
			break;
		case 3:
			// notifyDestroyed ends the MIDlet directly, without a call to destroyApp.
			Display.getDisplay(mob).setCurrent(null);
			mob.notifyDestroyed();
			break;
		}
		
	}

}
