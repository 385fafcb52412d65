/*
 * Runs the game's screen flow: the constructor loads the splash image, builds the intro canvas,
 * the name-entry form and the race canvas, then shows the intro. commandAction routes every
 * command, using the shared fields tem (the current timer) and gara (the race). Start begins a new
 * timer and race thread, and the exit commands clear both run flags and go back to the intro. OK
 * on the name form builds a ranked score list from the typed name and the timer text.
 */
package bin;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

public class SeaRace extends MIDlet implements CommandListener {
	private Thread myThread;
	public static int qualeCircuito=1;
	/**
	 * The name field accepts at most 10 characters of any kind.
	 */
	private TextField text=new TextField("Inserisci il nome","",10,TextField.ANY);
	private Command insertNameCommand=new Command("OK",Command.SCREEN,1);
	private Command titleInsertCommand=new Command("Exit",Command.SCREEN,2);
	/**
	 * No branch in commandAction matches this empty-label command, so selecting it does nothing.
	 */
	private Command blankCommand=new Command("",Command.SCREEN,1);
	private static final Command startCommand=new Command ("Start", Command.SCREEN, 1); 
	private static final Command optionCommand=new Command ("Opzioni", Command.SCREEN, 2);
	private static final Command titleCommand=new Command ("Exit", Command.SCREEN, 1);
	private static final Command exitCommand=new Command ("Exit", Command.SCREEN, 2);
	private static final Command chiamoText=new Command ("OK", Command.SCREEN, 2);
	private Display display;
	private MotorboatsRace gara; 
	Tempo tem=new Tempo();
	private Image bandiere;
	private Form formRec,formRecDue,formSpiego;
	public Form inserimento;
	private IntroCanvas intro;

	public SeaRace(){
		try{

			try{
				bandiere= Image.createImage("/image/splash.png");
			}catch (IOException e) {
				System.out.println("eccezione "+e.getMessage());
			}
			display=Display.getDisplay(this);
			intro= new IntroCanvas(bandiere);
			intro.addCommand(startCommand);
			intro.addCommand(optionCommand);
			intro.setCommandListener(this);
			inserimento=new Form("Score");
			inserimento.append(text);
			inserimento.addCommand(insertNameCommand);
			inserimento.addCommand(titleInsertCommand);
			inserimento.setCommandListener(this);
			gara= new MotorboatsRace(inserimento,this);

			gara.addCommand(blankCommand);
			gara.addCommand(titleInsertCommand);
			gara.setCommandListener(this);
			display.setCurrent(intro);
		}
		catch(NullPointerException e){
			System.out.print("NullPointerException caught:"+ e.getMessage()+"\n\r");
		}
		catch(IllegalArgumentException e){
			System.out.print("IllegalArgumentException caught:" + e.getMessage()+"\n\r");
		}
		catch(Exception e){
			System.out.print("Exception caught:"+ e.getMessage()+"\n\r");
		}
	}
	/**
	 * Nothing to do here because the constructor already set the intro screen.
	 */
	public void startApp(){}
	public void pauseApp(){}
	public void destroyApp(boolean unconditional){
		display.setCurrent(null);
		notifyDestroyed();
	}
	public void commandAction(Command c, Displayable d){
		if (c==startCommand){
			// Each start makes a fresh timer and hands it to gara.clean before the race thread
			// runs, so the score reads this run's time.
			tem= new Tempo();
			new Thread(tem).start();
			gara.clean(tem);
			display.setCurrent(gara);
			myThread= new Thread(gara);
			myThread.start();

		}
		if (c==optionCommand){
			Menu menu=new Menu(intro,this,gara);
			display.setCurrent(menu);	
		}
		// Clearing gara.running and tem.attivo lets both loops stop; the timer notices within one
		// second of sleep.
		if (c==titleCommand){
			gara.running=false;
			tem.attivo=false;
			display.setCurrent(intro);

		}


		if (c==exitCommand){
			display.setCurrent(null);
			notifyDestroyed();
		}

		if (c==titleInsertCommand){
			gara.running=false;

			tem.attivo=false;
			display.setCurrent(intro);
		}
		if (c==insertNameCommand){
			Form formClassifica1=new Form("Score");
			formClassifica1.setCommandListener(this);
			// The time passed is the text form, e.g. "02:05" for 125 seconds, or "-1" if stopped
			// during the timer's first ticks.
			ControlloClassificaUno controlloClassifica1=new ControlloClassificaUno(text,tem.getSecondi());
			Vector classifica1 =controlloClassifica1.getClassifica();
			
			// Ranks are shown from 1, so index 0 prints as "1) ".
			for (int i=0;i<classifica1.size();i++)
			   formClassifica1.append(""+(i+1)+") "+classifica1.elementAt(i)+"\n");
			
			formClassifica1.addCommand(blankCommand);
			formClassifica1.addCommand(titleCommand);
			display.setCurrent(formClassifica1);

			return;
			 
		}
	}

}
