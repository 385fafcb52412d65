/*
 * Runs a one-player boat race on a MIDP canvas. A background thread in run() steps two animation
 * counters, asks for a repaint and then sleeps for intervallo milliseconds, while keyPressed
 * changes intervallo and the boat's stato from the event thread. Each paint both draws a frame and
 * moves the race on: it draws a minimap of blinking buoy cells and the boat's cell, counts buoys
 * passed in order into idLap, steps grigliaMot through Griglia, plays a buoy-approach sequence
 * when Griglia reports a buoy in view, and draws the boat, background, dinghy and timer.
 * clean(tem) must run before the first paint, since paint dereferences tem and the four buoy cells
 * that only clean creates. After 12 counted buoys, keeping the boat on row 9 in columns 5 to 7
 * counts idGommone2 down to a GAME OVER frame that stops the thread, and after that the joystick
 * key opens the name-entry form.
 */
package bin;

import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;

/**
 * Nearly all race state is static, so every instance shares it and it carries over from one race
 * to the next; clean resets most of it, but idTac and idTac2 are left alone, so the tachometer
 * bounce resumes where the last race stopped.
 */
public class MotorboatsRace extends Canvas implements Runnable{
	
	/**
	 * These game-action constants from Canvas are compared with getGameAction(key) in keyPressed;
	 * KEY_JOYSTICK is instead compared with the raw key code.
	 */
	private static final int KEY_UP = Canvas.UP;
	private static final int KEY_DOWN = Canvas.DOWN;
	private static final int KEY_RIGHT = Canvas.RIGHT;
	private static final int KEY_LEFT = Canvas.LEFT;
	private static final int KEY_JOYSTICK = 20;
	/**
	 * Last buoy gate counted, cycling 4, 1, 2, 3, 4; the value 4 makes grigliaBoa the next gate to
	 * count, which is why clean starts it there.
	 */
	private static int qualeBoaPasso = 4;
	/**
	 * Step of the opening dinghy run drawn in paint: 0 to 11 each draw one step and advance, and
	 * 12 draws nothing and stays, so the run plays once after each clean.
	 */
	private static int idGommone = 0;
	/**
	 * Countdown that starts at 12 and drops by one per frame while the finish condition holds; 11
	 * to 3 draw the dinghy and hold stato at 5, and 2 draws GAME OVER.
	 */
	private static  int idGommone2 = 12;
	/**
	 * Number of buoy gates counted so far, four per full circuit; paint shows it, and it must
	 * reach 12, three circuits, before the finish countdown can start.
	 */
	private static int idLap = 0;
	/**
	 * Foam counter for the straight-ahead boat: values 1 to 3 draw the outer foam and advance, and
	 * any other value draws the inner foam and resets to 1, giving a four-frame cycle.
	 */
	private static int idSchiuma = 1;
	/**
	 * Tachometer level 1 to 7, stepped by run() on each tick; idTac2 holds the direction, 1 rising
	 * and 2 falling, so the level bounces from 1 up to 7 and back.
	 */
	private static int idTac = 1;
	private static int idTac2 = 1;
	/**
	 * Toggles between 1 and 2 on each run() tick; paint uses it to blink the buoy cells and to
	 * alternate the two sprites of the boat cell.
	 */
	private static int idPic = 1;
	
	/**
	 * Screen x of the buoy sprite; it is reset to 110 on every frame with a buoy in view, so a
	 * doveBoa shift moves it at most 10 pixels from 110.
	 */
	private static int xBoa = 110;
	private static int stato = 1;
	private static boolean quando = false;
	
	/**
	 * The four buoy cells of the circuit, created only by clean; the lap gates must be passed in
	 * the order grigliaBoa, grigliaBoa2, grigliaBoa3, grigliaBoa4.
	 */
	Griglia grigliaBoa2;
	Griglia grigliaBoa;
	Griglia grigliaBoa3;
	Griglia grigliaBoa4;
	/**
	 * The player's cell and stato; the last three constructor arguments are column, row and stato
	 * (the rebuild in paint passes getQualeX, getQualeY and getStato in that order), so a race
	 * starts at column 6, row 9, stato 1, inside the cells the finish check tests.
	 */
	Griglia grigliaMot = new Griglia(0,0,0,0,0,0,0,0,6,9,1);
	
	/**
	 * Step of the buoy-approach sequence: 0 when no buoy is in view, then 1 to 11 draw buoy
	 * sprites that sit lower on each frame, and 12 or more draw nothing.
	 */
	private static int idBoa = 1;
	/**
	 * When 1 or 2, the next buoy frame shifts xBoa 10 pixels left or right; paint resets it to 0
	 * after each buoy frame.
	 */
	private static int doveBoa = 0;
	/**
	 * Picks which of the three sea-strip images the next frame draws, cycling 1, 2, 3.
	 */
	private static int idSea = 1;
	/**
	 * Boat sprite frame: 1 to 4 draw the bobbing sprite and advance, 5 draws the raised sprite,
	 * and 6 or 7, set by steering, draw the left or right sprite for one frame; 5, 6 and 7 all go
	 * back to 1.
	 */
	private static int id = 1;
	private final SeaRace sea;
	private static boolean primaBoa = false;
	private static boolean secondaBoa = false;
	private Thread animationThread;
	private Random random = new Random(System.currentTimeMillis());
	/**
	 * Milliseconds run() sleeps between frames, kept between 180 and 300 in steps of 30 by
	 * keyPressed; paint moves the boat once per frame, so a lower value means a faster boat, e.g.
	 * 300 gives about 3.3 frames a second and 180 about 5.5.
	 */
	private static int intervallo = 300;
	static final int BIANCO_COLOUR = 0xffffff;
	static final int VERDE_COLOUR = 0x00CC33;
	static final int ROSSO_COLOUR = 0xCC0000;
	static final int CYAN_COLOUR = 0x003366;
	static final int NERO_COLOUR = 0x000000;
	static final int CIELO_COLOUR = 0xC0C0C0;
	static final int GRIGIO_COLOUR = 0x666666;
	/**
	 * Loop condition of run(); clearing it lets the thread finish after its current sleep, and
	 * keyPressed opens the name-entry form only while it is false.
	 */
	public boolean running = true;
	/**
	 * Small plain font for the lap count; font2, the bold one, is used for the timer.
	 */
	private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	private Font font2 = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
	/**
	 * Sprites loaded once by the constructor and reused by every race.
	 */
	private Image imgFumo1, imgTachimetro, imgBoa0, imgBoa1, imgBoa2, imgBoa3, imgBoa4, imgBoa5, imgBoa6, imgBoa7, imgMotoGiu, 
	imgMotoSu, imgMotoSin, imgMotoDes, imgM2, imgM3, imgM4, imgSfondo, img1, img2, img3, img4, img5, img6,
	img7, img8, img1R, img2R, img3R, img4R, img5R, img6R, img7R, img8R, imgNum5, imgNum10, imgNum25, imgNum40,
	imgNum55, imgSchiumaSin, imgGommone, imgGommone2, imgSchiumaDes, imgRadar, imgPic1, imgPic2, imgZero;
	private IntroCanvas intro = null;
	private TextField text;
	private Command inserimentoNome, exit;
	Form inserimento;
	/**
	 * Race timer handed over by clean; paint shows getSecondi() on every frame and clears attivo
	 * on the game-over frame.
	 */
	private Tempo tem;
	
	/**
	 * Loads every sprite. The TextField caps the player's name at 15 characters.
	 */
	MotorboatsRace(Form inserimento, SeaRace sea){
		this.sea = sea;
		this.inserimento = inserimento;
		text = new TextField("Inserisci il nome", "", 15, TextField.ANY);
	    inserimentoNome = new Command("OK", Command.SCREEN, 1);
		exit = new Command("Exit", Command.SCREEN , 2);
		try{
			// All createImage calls run in order inside one try, so an IOException skips every
			// image after the failing one and leaves those fields null; drawImage throws
			// NullPointerException on a null image, so paint would then fail.
			this.imgTachimetro = Image.createImage("/image/barra1.png");
			this.imgMotoDes = Image.createImage("/image/donnades.png");
			this.imgMotoGiu = Image.createImage("/image/donna1.png");
			this.imgMotoSin = Image.createImage("/image/donnasin.png");
			this.imgMotoSu = Image.createImage("/image/donna3.png");
			this.imgM2 = Image.createImage("/image/m2.png");
			this.imgM3 = Image.createImage("/image/m3.png");
			this.imgM4 = Image.createImage("/image/m4.png");
			this.imgSfondo = Image.createImage("/image/sfondo.png");
			this.imgBoa0 = Image.createImage("/image/boa0.png");
			this.imgBoa1 = Image.createImage("/image/boa1_b.png");
			this.imgBoa2 = Image.createImage("/image/boa2_a.png");
			this.imgBoa3 = Image.createImage("/image/boa3_a.png");
			this.imgBoa4 = Image.createImage("/image/boa4_b.png");
			this.imgBoa5 = Image.createImage("/image/boa5_a.png");
			this.imgBoa6 = Image.createImage("/image/boa6_b.png");
			this.imgBoa7 = Image.createImage("/image/boa7_a.png");
			this.img1 = Image.createImage("/image/stato1.png");
			this.img2 = Image.createImage("/image/stato2.png");
			this.img3 = Image.createImage("/image/stato3.png");
			this.img4 = Image.createImage("/image/stato4.png");
			this.img5 = Image.createImage("/image/stato5.png");
			this.img6 = Image.createImage("/image/stato6.png");
			this.img7 = Image.createImage("/image/stato7.png");
			this.img8 = Image.createImage("/image/stato8.png");
			this.img1R = Image.createImage("/image/stato1R.png");
			this.img2R = Image.createImage("/image/stato2R.png");
			this.img3R = Image.createImage("/image/stato3R.png");
			this.img4R = Image.createImage("/image/stato4R.png");
			this.img5R = Image.createImage("/image/stato5R.png");
			this.img6R = Image.createImage("/image/stato6R.png");
			this.img7R = Image.createImage("/image/stato7R.png");
			this.img8R = Image.createImage("/image/stato8R.png");
			this.imgSchiumaSin = Image.createImage("/image/schiumaSin.png");
			this.imgGommone = Image.createImage("/image/gommone1.png");
			this.imgGommone2 = Image.createImage("/image/gommone2.png");
			this.imgSchiumaDes= Image.createImage("/image/schiumaDes.png");
			this.imgPic1 = Image.createImage("/image/pic1.png");
			this.imgPic2 = Image.createImage("/image/pic2.png");
			this.imgNum5 = Image.createImage("/image/5.png");
			this.imgNum10 = Image.createImage("/image/10.png");
			this.imgNum25 = Image.createImage("/image/25.png");
			this.imgNum40 = Image.createImage("/image/40.png");
			this.imgNum55 = Image.createImage("/image/55.png");
			this.imgFumo1 = Image.createImage("/image/fumo1.png");
			this.imgRadar = Image.createImage("/image/radar.png");
		} catch (IOException e) {
			System.out.println("eccezione " + e.getMessage()); 
		}
	}
	
	/**
	 * Resets the per-race statics, stores the timer and builds the four buoy cells for the circuit
	 * chosen now, before a new race. paint reads tem on every frame, so this must run before the
	 * first repaint.
	 */
	public void clean(Tempo tem){
		this.tem = tem;
		// The circuit chosen in SeaRace picks the buoy layout: 1 uses the first set and any other
		// value the second; grigliaBoa4 is the same in both.
		if(SeaRace.qualeCircuito == 1){
			grigliaBoa = new Griglia(3,6);
			grigliaBoa2 = new Griglia(6,3);
			grigliaBoa3 = new Griglia(9,5);
			grigliaBoa4 = new Griglia(7,7);
		}
		else{
			grigliaBoa = new Griglia(3,7);
			grigliaBoa2 = new Griglia(4,3);
			grigliaBoa3 = new Griglia(8,5);
			grigliaBoa4 = new Griglia(7,7);
		}
		qualeBoaPasso = 4;
		idSchiuma = 1;
		idPic = 1;
		xBoa = 110;
		stato = 1;
		quando = false;
		// A fresh Griglia puts the boat back at column 6, row 9 with stato 1, clearing whatever
		// the old one held.
		grigliaMot = new Griglia(0,0,0,0,0,0,0,0,6,9,1);
		idBoa = 1;
		doveBoa = 0;
		idSea = 1;
		id = 1;
		intervallo = 300;
		running = true;
		primaBoa = false;
		secondaBoa = false;
		// Resetting idLap, idGommone and idGommone2 restarts the gate count, the opening dinghy
		// run and the finish countdown.
		idLap = 0;
		idGommone = 0;
		idGommone2 = 12;
	}
	
	/**
	 * Accelerating lowers intervallo by 30 down to 180, and braking raises it by 30 up to 300.
	 * Steering turns the heading by one step and also costs one speed step. The keypad keys 2, 8,
	 * 4 and 6 repeat the up, down, left and right actions.
	 */
	public void keyPressed(int key){
		System.out.println(key);
		// Keys whose game action is UP, DOWN, RIGHT or LEFT take the first four branches; the
		// KEY_NUM branches are reached only when the key has none of those actions.
		int azione = getGameAction(key);
		if(azione == KEY_UP)
		{
			// At 180 the boat is at top speed and further presses do nothing; steps of 30 keep
			// intervallo on the five values paint has a speed image for.
			if(intervallo > 180)intervallo  -= 30;
		}
		else if(azione == KEY_DOWN)
		{
			if(intervallo < 300) intervallo += 30;
		}
		else if(azione == KEY_RIGHT)
		{
			// stato wraps from 8 to 1, so eight presses make a full turn; e.g. stato 8 plus one
			// gives 9, which is stored as 1.
			int nuovoStato = grigliaMot.getStato() + 1;
			if(nuovoStato == 9) nuovoStato = 1;
			grigliaMot.setStato(nuovoStato);
			// id 7 makes the next paint draw the right-turn sprite for one frame, then the
			// straight cycle resumes at 1.
			id = 7;
			if(intervallo < 300) intervallo += 30;
		}
		else if(azione == KEY_LEFT)
		{
			// stato wraps from 1 down to 8, the mirror of the right turn.
			int nuovoStato = grigliaMot.getStato() - 1;
			if(nuovoStato == 0) nuovoStato = 8;
			grigliaMot.setStato(nuovoStato);
			id = 6;
			if(intervallo < 300) intervallo += 30;
		}
		else if(key == KEY_NUM2)
		{
			if(intervallo > 180)intervallo  -= 30;
		}
		else if(key == KEY_NUM8)
		{
			if(intervallo < 300) intervallo += 30;
		}
		else if(key == KEY_NUM4)
		{
			int nuovoStato = grigliaMot.getStato() - 1;
			if(nuovoStato == 0) nuovoStato = 8;
			grigliaMot.setStato(nuovoStato);
			id = 6;
			if(intervallo < 300) intervallo += 30;
		}
		else if(key == KEY_NUM6)
		{
			int nuovoStato = grigliaMot.getStato() + 1;
			if(nuovoStato == 9) nuovoStato = 1;
			grigliaMot.setStato(nuovoStato);
			id = 7;
			if(intervallo < 300) intervallo += 30;
		}
		else if(key == KEY_JOYSTICK)
		{
			// This has an effect only after the game-over frame has cleared running;
			// Display.getDisplay takes a MIDlet, so sea is the application's MIDlet.
			if(running == false) Display.getDisplay(sea).setCurrent(inserimento);	
		}
	}
	
	/**
	 * Held keys repeat through keyPressed, so holding a direction turns again and costs another
	 * speed step on each repeat event the device sends.
	 */
	protected void keyRepeated(int key)
    {
        keyPressed(key);
    }
	
	/**
	 * Draws one frame and moves the race on by one step, so every call, including those the
	 * platform makes on its own, changes game state. Later draws cover earlier ones, so reordering
	 * these blocks changes what shows on top.
	 */
	public void paint(Graphics graphics){
		
    graphics.drawImage(this.imgRadar, 137, 1, Graphics.TOP | Graphics.LEFT);
	// The minimap walks columns 1 to 11 and rows 1 to 13 in 4-pixel cells starting at x = width -
	// 40; column 12 is never drawn, because reaching it wraps to the next row.
	int colonna = 1; int riga = 1;
	int x = getWidth() - 40 ;
	int y = 0;
	
	while (colonna < 13){
			// A fixed marker drawn 2 pixels lower at column 7, row 9, within the cells the finish
			// check tests.
			if(colonna == 7 && riga == 9) graphics.drawImage(this.imgPic1, x, y + 2, Graphics.TOP| Graphics.LEFT);
		// Any cell that matches one of the four buoys blinks between imgPic1 and imgPic2 with
		// idPic.
		if(colonna == grigliaBoa.getQualeX() && riga == grigliaBoa.getQualeY() || colonna == grigliaBoa2.getQualeX() && riga == grigliaBoa2.getQualeY()
				 ||colonna == grigliaBoa3.getQualeX() && riga == grigliaBoa3.getQualeY() || colonna == grigliaBoa4.getQualeX() && riga == grigliaBoa4.getQualeY())
	        {
	         if(idPic == 1)graphics.drawImage(this.imgPic1, x, y, Graphics.TOP| Graphics.LEFT);else graphics.drawImage(this.imgPic2, x, y, Graphics.TOP| Graphics.LEFT);
	        }
		// The boat cell shows one of eight sprites chosen by stato, switching to its R variant
		// whenever idPic is 2.
		if(colonna == grigliaMot.getQualeX() && riga == grigliaMot.getQualeY()){
		   graphics.setColor(NERO_COLOUR);  
		  if(grigliaMot.getStato() == 1)
		  {
		  if(idPic == 1) graphics.drawImage(this.img1, x, y, Graphics.TOP | Graphics.LEFT); else graphics.drawImage(this.img1R, x, y, Graphics.TOP | Graphics.LEFT);
		  }
		  else if(grigliaMot.getStato() == 2)
		  {
		  if(idPic == 1) graphics.drawImage(this.img2, x, y, Graphics.TOP | Graphics.LEFT); else graphics.drawImage(this.img2R, x, y, Graphics.TOP | Graphics.LEFT);
		  }
		  else if(grigliaMot.getStato() == 3)
		  {
		  if(idPic == 1) graphics.drawImage(this.img3, x, y, Graphics.TOP | Graphics.LEFT); else graphics.drawImage(this.img3R, x, y, Graphics.TOP | Graphics.LEFT);
		  }
		  else if(grigliaMot.getStato() == 4)
		  {
		  if(idPic == 1) graphics.drawImage(this.img4, x, y, Graphics.TOP | Graphics.LEFT); else graphics.drawImage(this.img4R, x, y, Graphics.TOP | Graphics.LEFT);
		  }
		  else if(grigliaMot.getStato() == 5)
		  {
		  if(idPic == 1) graphics.drawImage(this.img5, x, y, Graphics.TOP | Graphics.LEFT); else graphics.drawImage(this.img5R, x, y, Graphics.TOP | Graphics.LEFT);
		  }
		  else if(grigliaMot.getStato() == 6)
		  {
		  if(idPic == 1) graphics.drawImage(this.img6, x, y, Graphics.TOP | Graphics.LEFT); else graphics.drawImage(this.img6R, x, y, Graphics.TOP | Graphics.LEFT);
		  }
		  else if(grigliaMot.getStato() == 7)
		  {
		  if(idPic == 1) graphics.drawImage(this.img7, x, y, Graphics.TOP | Graphics.LEFT); else graphics.drawImage(this.img7R, x, y, Graphics.TOP | Graphics.LEFT);
		  }
		  else if(grigliaMot.getStato() == 8)
		  {
		  if(idPic == 1) graphics.drawImage(this.img8, x, y, Graphics.TOP | Graphics.LEFT); else graphics.drawImage(this.img8R, x, y, Graphics.TOP | Graphics.LEFT);
		  }
		} 
		x += 4;
		colonna++;
		// Reaching column 12 starts the next row 4 pixels lower at the left edge of the minimap.
		if (colonna == 12){
			colonna = 1;
			riga++;
			x = getWidth() - 40;
			y += 4;
		}
		// Once row 13 (y = 48) wraps, y becomes 52 and setting colonna to 13 ends the loop, so 11
		// columns by 13 rows are drawn.
		if(y > 48){
			colonna = 13;
		}
		}
	
	// each buoy passed in order with a matching heading advances idLap
	if(grigliaMot.getQualeY() == grigliaBoa.getQualeY() && grigliaMot.getQualeX() == 1 || grigliaMot.getQualeY() == grigliaBoa.getQualeY() && grigliaMot.getQualeX() == 2 || grigliaMot.getQualeY() == grigliaBoa.getQualeY() && grigliaMot.getQualeX() == 3)
	if(grigliaMot.getStato() == 1 || grigliaMot.getStato() == 2 || grigliaMot.getStato() == 8)
	if(qualeBoaPasso == 4)
	{
		// Example: if the boat is on grigliaBoa's row in column 2 with stato 1 while qualeBoaPasso
		// is 4, idLap goes from 0 to 1 and grigliaBoa2 becomes the next gate to count.
		idLap ++;
		qualeBoaPasso = 1;
	}
	
	// Gate 2 needs the boat in grigliaBoa2's column, on its row or up to two rows above it, with
	// stato 2, 3 or 4, and counts only right after gate 1.
	if(grigliaMot.getQualeY() == grigliaBoa2.getQualeY() || grigliaMot.getQualeY() == grigliaBoa2.getQualeY() - 1 || grigliaMot.getQualeY() == grigliaBoa2.getQualeY() - 2)
	if(grigliaMot.getQualeX() == grigliaBoa2.getQualeX())
	if(grigliaMot.getStato() == 2 || grigliaMot.getStato() == 3 || grigliaMot.getStato() == 4)
	if(qualeBoaPasso == 1) 
	{
		qualeBoaPasso = 2;
		idLap++;
	}
	
	// Gate 3 needs the boat on grigliaBoa3's row, in its column or up to two columns to the right,
	// with stato 4, 5 or 6, right after gate 2.
	if(grigliaMot.getQualeY() == grigliaBoa3.getQualeY())
	if(grigliaMot.getQualeX() == grigliaBoa3.getQualeX() || grigliaMot.getQualeX() == grigliaBoa3.getQualeX() + 1 || grigliaMot.getQualeX() == grigliaBoa3.getQualeX() + 2)
	if(grigliaMot.getStato() == 4 || grigliaMot.getStato() == 5 || grigliaMot.getStato() == 6)
	if(qualeBoaPasso == 2)
	{
		qualeBoaPasso = 3;
		idLap ++;
	}
	
	// Gate 4 needs the boat in grigliaBoa4's column, on its row or up to two rows below, with
	// stato 6, 7 or 8; it sets qualeBoaPasso back to 4, so gate 1 counts next. Each gate needs the
	// one before it, so passing gates out of order adds nothing.
	if(grigliaMot.getQualeY() == grigliaBoa4.getQualeY() || grigliaMot.getQualeY() == grigliaBoa4.getQualeY() + 1 || grigliaMot.getQualeY() == grigliaBoa4.getQualeY() + 2)
	if(grigliaMot.getQualeX() == grigliaBoa4.getQualeX())
	if(grigliaMot.getStato() == 6 || grigliaMot.getStato() == 7 || grigliaMot.getStato() == 8)
	if(qualeBoaPasso == 3 )
	{
		qualeBoaPasso = 4;
		idLap ++;
	}
	
		// The tachometer panel goes down first; the lap count, speed image and bars are drawn over
		// it.
		graphics.drawImage(this.imgTachimetro, 0, 0, Graphics.TOP | Graphics.LEFT);	
		graphics.setFont(this.font);
		graphics.setColor(VERDE_COLOUR);
		// The count is centred on x = 97.
		graphics.drawString(idLap + "", 97, 20, Graphics.TOP | Graphics.HCENTER);
		// intervallo only takes 300, 270, 240, 210 or 180, so exactly one speed image is drawn;
		// 300 shows imgNum5 and 180 shows imgNum55.
		if(this.intervallo == 300) 	graphics.drawImage(imgNum5, 28, 7, Graphics.TOP | Graphics.LEFT);
		else if (this.intervallo == 270) graphics.drawImage(imgNum10, 28, 7, Graphics.TOP | Graphics.LEFT);
		else if (this.intervallo == 240) graphics.drawImage(imgNum25, 28, 7, Graphics.TOP | Graphics.LEFT);
		else if (this.intervallo == 210) graphics.drawImage(imgNum40, 28, 7, Graphics.TOP | Graphics.LEFT);
		else if (this.intervallo == 180) graphics.drawImage(imgNum55, 28, 7, Graphics.TOP | Graphics.LEFT);
		
		 // Each idTac level fills a fixed set of 2 by 1 dashes in two groups starting at x 15 and
		 // x 50, on rows 22, 26 and 30; levels 1 and 2 are green only, and from level 3 red dashes
		 // follow the green ones.
		 if(this.idTac == 1){graphics.setColor(VERDE_COLOUR); graphics.fillRect(15, 22, 2, 1); graphics.fillRect(18, 22, 2, 1); graphics.fillRect(21, 22, 2, 1); 
		 graphics.fillRect(15, 26, 2, 1); graphics.fillRect(18, 26, 2, 1); graphics.fillRect(21, 26, 2, 1); 
		 graphics.fillRect(15, 30, 2, 1); graphics.fillRect(18, 30, 2, 1); graphics.fillRect(50, 22, 2, 1); graphics.fillRect(53, 22, 2, 1);
		 graphics.fillRect(56, 22, 2, 1); graphics.fillRect(50, 26, 2, 1); graphics.fillRect(50, 30, 2, 1); graphics.fillRect(53, 30, 2, 1);}
		else if(this.idTac == 2){graphics.setColor(VERDE_COLOUR); graphics.fillRect(15, 22, 2, 1); graphics.fillRect(18, 22, 2, 1); graphics.fillRect(21, 22, 2, 1); 
		 graphics.fillRect(24, 22, 2, 1); graphics.fillRect(15, 26, 2, 1); graphics.fillRect(18, 26, 2, 1); graphics.fillRect(21, 26, 2, 1); 
		 graphics.fillRect(24, 26, 2, 1); graphics.fillRect(15, 30, 2, 1); graphics.fillRect(18, 30, 2, 1); graphics.fillRect(21, 30, 2, 1); graphics.fillRect(50, 22, 2, 1); 
		 graphics.fillRect(53, 22, 2, 1); graphics.fillRect(56, 22, 2, 1); graphics.fillRect(59, 22, 2, 1); graphics.fillRect(50, 26, 2, 1); graphics.fillRect(53, 26, 2, 1);
		 graphics.fillRect(50, 30, 2, 1); graphics.fillRect(53, 30, 2, 1); graphics.fillRect(56, 30, 2, 1);}
		else if(this.idTac == 3){graphics.setColor(VERDE_COLOUR); graphics.fillRect(15, 22, 2, 1); graphics.fillRect(18, 22, 2, 1); graphics.fillRect(21, 22, 2, 1); 
		 graphics.fillRect(24, 22, 2, 1); graphics.fillRect(15, 26, 2, 1); graphics.fillRect(18, 26, 2, 1); graphics.fillRect(21, 26, 2, 1); 
		 graphics.fillRect(24, 26, 2, 1); graphics.fillRect(15, 30, 2, 1); graphics.fillRect(18, 30, 2, 1); graphics.fillRect(21, 30, 2, 1); 
		 graphics.fillRect(24, 30, 2, 1); graphics.fillRect(50, 22, 2, 1); graphics.fillRect(53, 22, 2, 1); graphics.fillRect(56, 22, 2, 1); graphics.fillRect(59, 22, 2, 1);
		 graphics.fillRect(50, 26, 2, 1); graphics.fillRect(53, 26, 2, 1); graphics.fillRect(56, 26, 2, 1); graphics.fillRect(50, 30, 2, 1); graphics.fillRect(53, 30, 2, 1);
		 graphics.fillRect(56, 30, 2, 1); graphics.fillRect(59, 30, 2, 1); graphics.setColor(ROSSO_COLOUR); graphics.fillRect(27, 26, 2, 1); 
		 graphics.fillRect(62, 22, 2, 1); graphics.fillRect(27, 22, 2, 1);}
		else if(this.idTac == 4){graphics.setColor(VERDE_COLOUR); graphics.fillRect(15, 22, 2, 1); graphics.fillRect(18, 22, 2, 1); graphics.fillRect(21, 22, 2, 1); 
		 graphics.fillRect(24, 22, 2, 1); graphics.fillRect(15, 26, 2, 1); graphics.fillRect(18, 26, 2, 1); graphics.fillRect(21, 26, 2, 1); 
		 graphics.fillRect(24, 26, 2, 1); graphics.fillRect(15, 30, 2, 1); graphics.fillRect(18, 30, 2, 1); graphics.fillRect(21, 30, 2, 1); 
		 graphics.fillRect(24, 30, 2, 1); graphics.fillRect(50, 22, 2, 1); graphics.fillRect(53, 22, 2, 1); graphics.fillRect(56, 22, 2, 1); graphics.fillRect(59, 22, 2, 1);
		 graphics.fillRect(50, 26, 2, 1); graphics.fillRect(53, 26, 2, 1); graphics.fillRect(56, 26, 2, 1); graphics.fillRect(59, 26, 2, 1); graphics.fillRect(50, 30, 2, 1); 
		 graphics.fillRect(53, 30, 2, 1); graphics.fillRect(56, 30, 2, 1); graphics.fillRect(59, 30, 2, 1); graphics.setColor(ROSSO_COLOUR); graphics.fillRect(27, 26, 2, 1); 
		 graphics.fillRect(30, 26, 2, 1); graphics.fillRect(27, 30, 2, 1); graphics.fillRect(62, 22, 2, 1); graphics.fillRect(65, 22, 2, 1); 
		 graphics.fillRect(27, 22, 2, 1); graphics.fillRect(30, 22, 2, 1); graphics.fillRect(62, 30, 2, 1);}
		else if(this.idTac == 5){graphics.setColor(VERDE_COLOUR); graphics.fillRect(15, 22, 2, 1); graphics.fillRect(18, 22, 2, 1); graphics.fillRect(21, 22, 2, 1); 
		 graphics.fillRect(24, 22, 2, 1); graphics.fillRect(15, 26, 2, 1); graphics.fillRect(18, 26, 2, 1); graphics.fillRect(21, 26, 2, 1); 
		 graphics.fillRect(24, 26, 2, 1); graphics.fillRect(15, 30, 2, 1); graphics.fillRect(18, 30, 2, 1); graphics.fillRect(21, 30, 2, 1); 
		 graphics.fillRect(24, 30, 2, 1); graphics.fillRect(50, 22, 2, 1); graphics.fillRect(53, 22, 2, 1); graphics.fillRect(56, 22, 2, 1); graphics.fillRect(59, 22, 2, 1);
		 graphics.fillRect(50, 26, 2, 1); graphics.fillRect(53, 26, 2, 1); graphics.fillRect(56, 26, 2, 1); graphics.fillRect(59, 26, 2, 1); graphics.fillRect(50, 30, 2, 1); 
		 graphics.fillRect(53, 30, 2, 1); graphics.fillRect(56, 30, 2, 1); graphics.fillRect(59, 30, 2, 1); graphics.setColor(ROSSO_COLOUR); graphics.fillRect(27, 22, 2, 1); 
		 graphics.fillRect(30, 22, 2, 1); graphics.fillRect(33, 22, 2, 1); graphics.fillRect(27, 26, 2, 1); graphics.fillRect(30, 26, 2, 1); graphics.fillRect(33, 26, 2, 1); 
		 graphics.fillRect(27, 30, 2, 1); graphics.fillRect(30, 30, 2, 1); graphics.fillRect(62, 22, 2, 1); graphics.fillRect(65, 22, 2, 1); graphics.fillRect(68, 22, 2, 1); 
		 graphics.fillRect(62, 26, 2, 1); graphics.fillRect(62, 30, 2, 1); graphics.fillRect(65, 30, 2, 1);}
		else if(this.idTac == 6){graphics.setColor(VERDE_COLOUR); graphics.fillRect(15, 22, 2, 1); graphics.fillRect(18, 22, 2, 1); graphics.fillRect(21, 22, 2, 1); 
		 graphics.fillRect(24, 22, 2, 1); graphics.fillRect(15, 26, 2, 1); graphics.fillRect(18, 26, 2, 1); graphics.fillRect(21, 26, 2, 1); 
		 graphics.fillRect(24, 26, 2, 1); graphics.fillRect(15, 30, 2, 1); graphics.fillRect(18, 30, 2, 1); graphics.fillRect(21, 30, 2, 1); 
		 graphics.fillRect(24, 30, 2, 1); graphics.fillRect(50, 22, 2, 1); graphics.fillRect(53, 22, 2, 1); graphics.fillRect(56, 22, 2, 1); graphics.fillRect(59, 22, 2, 1);
		 graphics.fillRect(50, 26, 2, 1); graphics.fillRect(53, 26, 2, 1); graphics.fillRect(56, 26, 2, 1); graphics.fillRect(59, 26, 2, 1); graphics.fillRect(50, 30, 2, 1); 
		 graphics.fillRect(53, 30, 2, 1); graphics.fillRect(56, 30, 2, 1); graphics.fillRect(59, 30, 2, 1); graphics.setColor(ROSSO_COLOUR); graphics.fillRect(27, 26, 2, 1); 
		 graphics.fillRect(30, 26, 2, 1); graphics.fillRect(27, 30, 2, 1); graphics.fillRect(62, 22, 2, 1); graphics.fillRect(65, 22, 2, 1); graphics.fillRect(27, 22, 2, 1); 
		 graphics.fillRect(30, 22, 2, 1); graphics.fillRect(62, 30, 2, 1);}
		else if(this.idTac == 7){graphics.setColor(VERDE_COLOUR); graphics.fillRect(15, 22, 2, 1); graphics.fillRect(18, 22, 2, 1); graphics.fillRect(21, 22, 2, 1); 
		 graphics.fillRect(24, 22, 2, 1); graphics.fillRect(15, 26, 2, 1); graphics.fillRect(18, 26, 2, 1); graphics.fillRect(21, 26, 2, 1); 
		 graphics.fillRect(24, 26, 2, 1); graphics.fillRect(15, 30, 2, 1); graphics.fillRect(18, 30, 2, 1); graphics.fillRect(21, 30, 2, 1); 
		 graphics.fillRect(24, 30, 2, 1); graphics.fillRect(50, 22, 2, 1); graphics.fillRect(53, 22, 2, 1); graphics.fillRect(56, 22, 2, 1); graphics.fillRect(59, 22, 2, 1);
		 graphics.fillRect(50, 26, 2, 1); graphics.fillRect(53, 26, 2, 1); graphics.fillRect(56, 26, 2, 1); graphics.fillRect(59, 26, 2, 1); graphics.fillRect(50, 30, 2, 1); 
		 graphics.fillRect(53, 30, 2, 1); graphics.fillRect(56, 30, 2, 1); graphics.fillRect(59, 30, 2, 1); graphics.setColor(ROSSO_COLOUR); graphics.fillRect(62, 26, 2, 1); 
		 graphics.fillRect(62, 22, 2, 1); graphics.fillRect(65, 22, 2, 1); graphics.fillRect(68, 22, 2, 1); graphics.fillRect(27, 30, 2, 1); 
		 graphics.fillRect(30, 30, 2, 1); graphics.fillRect(27, 22, 2, 1); graphics.fillRect(30, 22, 2, 1); graphics.fillRect(33, 22, 2, 1); 
		 graphics.fillRect(27, 26, 2, 1); graphics.fillRect(30, 26, 2, 1); graphics.fillRect(33, 26, 2, 1); graphics.fillRect(62, 30, 2, 1); graphics.fillRect(65, 30, 2, 1);}
		
		// The sea strip is aligned to the bottom using each image's own height and changes image
		// on every frame.
		if(idSea == 1) {graphics.drawImage(imgM2, 0, this.getHeight()- imgM2.getHeight(), Graphics.TOP | Graphics.LEFT); idSea = 2;}
		else if(idSea == 2){graphics.drawImage(imgM3, 0, this.getHeight()- imgM3.getHeight(), Graphics.TOP | Graphics.LEFT); idSea = 3;}
		else if(idSea == 3){graphics.drawImage(imgM4, 0, this.getHeight()- imgM4.getHeight(), Graphics.TOP | Graphics.LEFT); idSea = 1;}
		
		// The boat moves here, once per frame, so the frame delay intervallo sets its speed;
		// aggiungiStato and getNuovaGriglia return the Griglia to use, and grigliaMot is
		// reassigned to it each time.
		grigliaMot = grigliaMot.aggiungiStato(grigliaMot);
		if(grigliaMot.cambioGriglia(grigliaMot)) grigliaMot = grigliaMot.getNuovaGriglia(grigliaMot);
		// The buoys are tested in order and evaluation stops at the first isVedoBoa that returns
		// true; if none does, idBoa drops to 0 so the next sighting starts the sequence again.
		if (!grigliaMot.isVedoBoa(grigliaMot, grigliaBoa, 1) && !grigliaMot.isVedoBoa(grigliaMot, grigliaBoa2, 2) && !grigliaMot.isVedoBoa(grigliaMot, grigliaBoa3, 3) && !grigliaMot.isVedoBoa(grigliaMot, grigliaBoa4, 4))	{ idBoa = 0;}
		else
				{
				// xBoa restarts at 110 on each buoy frame, so shifts do not add up across frames.
				xBoa = 110;
				// idBoa 0 falls to the last else and becomes 1 without drawing, so this rebuild,
				// which keeps only column, row and stato and passes 0 for the other eight
				// arguments, and imgBoa0 come on the second frame of a sighting.
				if(idBoa == 1){ grigliaMot = new Griglia(0, 0,0 ,0, 0, 0,0,0, grigliaMot.getQualeX(), grigliaMot.getQualeY(), grigliaMot.getStato()); 
				 graphics.drawImage(imgBoa0, xBoa, this.getHeight() - 120, Graphics.TOP | Graphics.LEFT); idBoa = 2;} 
				else if(idBoa == 2){ if(doveBoa == 1) {xBoa -=10; graphics.drawImage(imgBoa1, xBoa, 93, Graphics.TOP | Graphics.LEFT); } 
				 else if(doveBoa == 2) {xBoa += 10; graphics.drawImage(imgBoa1, xBoa, 93, Graphics.TOP | Graphics.LEFT); }
				 else { graphics.drawImage(imgBoa1, xBoa, 93, Graphics.TOP | Graphics.LEFT); }
				 idBoa = 3;} 
				else if(idBoa == 3)
				{ if(doveBoa == 1) {xBoa -=10; graphics.drawImage(imgBoa2, xBoa, 98, Graphics.TOP | Graphics.LEFT); }
				else if(doveBoa == 2) {xBoa += 10; graphics.drawImage(imgBoa2, xBoa, 98, Graphics.TOP | Graphics.LEFT); }
				else {graphics.drawImage(imgBoa2, xBoa, 98, Graphics.TOP | Graphics.LEFT); }
				idBoa = 4;
				}
				else if(idBoa == 4)
				{ if(doveBoa == 1) {xBoa -=10; graphics.drawImage(imgBoa3, xBoa, 108, Graphics.TOP | Graphics.LEFT); }
				else if(doveBoa == 2) {xBoa += 10; graphics.drawImage(imgBoa3, xBoa, 108, Graphics.TOP | Graphics.LEFT); }
				else {graphics.drawImage(imgBoa3, xBoa, 108, Graphics.TOP | Graphics.LEFT); }
				idBoa = 5; 
				}
				else if(idBoa == 5)
				{ if(doveBoa == 1) {xBoa -=10; graphics.drawImage(imgBoa4, xBoa, 118, Graphics.TOP | Graphics.LEFT); }
				else if(doveBoa == 2) {xBoa += 10; graphics.drawImage(imgBoa4, xBoa, 118, Graphics.TOP | Graphics.LEFT); }
				else {graphics.drawImage(imgBoa4, xBoa, 118, Graphics.TOP | Graphics.LEFT); }
				idBoa = 6; 
				}
				else if(idBoa == 6)
				{ if(doveBoa == 1) {xBoa -=10; graphics.drawImage(imgBoa5, xBoa, 128, Graphics.TOP | Graphics.LEFT); }
				else if(doveBoa == 2) {xBoa += 10; graphics.drawImage(imgBoa5, xBoa, 128, Graphics.TOP | Graphics.LEFT); }
				else {graphics.drawImage(imgBoa5, xBoa, 128, Graphics.TOP | Graphics.LEFT); }
				idBoa = 7;
				}
				else if(idBoa == 7)
				{ if(doveBoa == 1) {xBoa -=10; graphics.drawImage(imgBoa6, xBoa, 138, Graphics.TOP | Graphics.LEFT); }
				else if(doveBoa == 2) {xBoa += 10; graphics.drawImage(imgBoa6, xBoa, 138, Graphics.TOP | Graphics.LEFT); }
				else {graphics.drawImage(imgBoa6, xBoa, 138, Graphics.TOP | Graphics.LEFT); }
				idBoa = 8;
				}
				else if(idBoa == 8)
				{ 
				 System.out.println("stato:" + grigliaMot.getStato());
				 if(doveBoa == 1) {xBoa -=10; graphics.drawImage(imgBoa7, xBoa, 148, Graphics.TOP | Graphics.LEFT);}
				 else if(doveBoa == 2) {xBoa += 10; graphics.drawImage(imgBoa7, xBoa, 148, Graphics.TOP | Graphics.LEFT); }
				 else {graphics.drawImage(imgBoa7, xBoa, 148, Graphics.TOP | Graphics.LEFT); }
				 idBoa = 9;
				}
				else if(idBoa == 9)
				{
				// From step 8 the same imgBoa7 sprite is reused, 10 pixels lower on each frame,
				// from y 148 to 178.
				if(doveBoa == 1){xBoa -=10; graphics.drawImage(imgBoa7, xBoa, 158, Graphics.TOP | Graphics.LEFT); }
				else if(doveBoa == 2) {xBoa +=10; graphics.drawImage(imgBoa7, xBoa, 158, Graphics.TOP | Graphics.LEFT); }
				else {graphics.drawImage(imgBoa7, xBoa, 158, Graphics.TOP | Graphics.LEFT); }
				idBoa = 10;
				}
				else if(idBoa == 10)
				{
				 if(doveBoa == 1){xBoa -=10; graphics.drawImage(imgBoa7, xBoa, 168, Graphics.TOP | Graphics.LEFT); }
				 else if(doveBoa == 2) {xBoa += 10; graphics.drawImage(imgBoa7, xBoa, 168, Graphics.TOP | Graphics.LEFT); }
				 else {graphics.drawImage(imgBoa7, xBoa, 168, Graphics.TOP | Graphics.LEFT); }
				idBoa = 11;
				}
				else if(idBoa == 11)
				{
				if(doveBoa == 1) {xBoa -=10; graphics.drawImage(imgBoa7, xBoa, 178, Graphics.TOP | Graphics.LEFT); }
				else if(doveBoa == 2) {xBoa +=10; graphics.drawImage(imgBoa7, xBoa, 178, Graphics.TOP | Graphics.LEFT); }
				else {graphics.drawImage(imgBoa7, xBoa, 178, Graphics.TOP | Graphics.LEFT); }
				idBoa = 12;
				}
				else idBoa ++;
				// doveBoa applies to a single buoy frame and is cleared here.
				doveBoa = 0;
				}
				
				// Straight-ahead cycle: frames 1 to 4 draw imgMotoGiu while the foam runs its own
				// four-frame idSchiuma cycle, three frames at the outer positions and one at the
				// inner, and frame 5 draws imgMotoSu.
				if(id < 5){ 
					if(idSchiuma != 1 && idSchiuma != 2 && idSchiuma != 3) {
						graphics.drawImage(imgSchiumaDes, 114, this.getHeight() - imgMotoGiu.getHeight() + 57, Graphics.TOP | Graphics.LEFT); 
						graphics.drawImage(imgSchiumaSin, 33, this.getHeight()- imgMotoGiu.getHeight() + 57, Graphics.TOP | Graphics.LEFT); 
						idSchiuma = 1;
					}
						else {graphics.drawImage(imgSchiumaDes, 119, this.getHeight()- imgMotoGiu.getHeight() + 57, Graphics.TOP | Graphics.LEFT); 
							graphics.drawImage(imgSchiumaSin, 28, this.getHeight()- imgMotoGiu.getHeight() + 57, Graphics.TOP | Graphics.LEFT); 
							idSchiuma ++;}
							graphics.drawImage(imgMotoGiu, 44, this.getHeight()- imgMotoGiu.getHeight(), Graphics.TOP | Graphics.LEFT); id ++;
							}
							else if (id == 5){ graphics.drawImage(imgSchiumaDes, 117, this.getHeight()- imgMotoGiu.getHeight() + 60, Graphics.TOP | Graphics.LEFT); 
							graphics.drawImage(imgSchiumaSin, 30, this.getHeight()- imgMotoGiu.getHeight() + 60, Graphics.TOP | Graphics.LEFT); 
							graphics.drawImage(imgMotoSu, 44, this.getHeight()- imgMotoSu.getHeight(), Graphics.TOP | Graphics.LEFT); id = 1;}
							else if (id == 6){ graphics.drawImage(imgSchiumaDes, 115, this.getHeight()- imgMotoGiu.getHeight() + 53, Graphics.TOP | Graphics.LEFT); 
							graphics.drawImage(imgMotoSin, 44, this.getHeight()- imgMotoSin.getHeight(), Graphics.TOP | Graphics.LEFT); id = 1;}
							else if (id == 7){ graphics.drawImage(imgSchiumaSin, 28, this.getHeight()- imgMotoGiu.getHeight() + 53, Graphics.TOP | Graphics.LEFT); 
							graphics.drawImage(imgMotoDes, 44, this.getHeight()- imgMotoDes.getHeight(), Graphics.TOP | Graphics.LEFT); id = 1;}
		
		// The background slice follows stato with x offset -65 × (stato - 1), e.g. stato 3 draws
		// at -130, and the image sits just below the tachometer panel.
		if(grigliaMot.getStato() == 1) graphics.drawImage(this.imgSfondo, 0, this.imgTachimetro.getHeight(), Graphics.TOP | Graphics.LEFT);
		else if(grigliaMot.getStato() == 2) graphics.drawImage(this.imgSfondo, -65, this.imgTachimetro.getHeight(), Graphics.TOP | Graphics.LEFT);
		else if(grigliaMot.getStato() == 3) graphics.drawImage(this.imgSfondo, -130, this.imgTachimetro.getHeight(), Graphics.TOP | Graphics.LEFT);
		else if(grigliaMot.getStato() == 4) graphics.drawImage(this.imgSfondo, -195, this.imgTachimetro.getHeight(), Graphics.TOP | Graphics.LEFT);
		else if(grigliaMot.getStato() == 5) graphics.drawImage(this.imgSfondo, -260, this.imgTachimetro.getHeight(), Graphics.TOP | Graphics.LEFT);
		else if(grigliaMot.getStato() == 6) graphics.drawImage(this.imgSfondo, -325, this.imgTachimetro.getHeight(), Graphics.TOP | Graphics.LEFT);
		else if(grigliaMot.getStato() == 7) graphics.drawImage(this.imgSfondo, -390, this.imgTachimetro.getHeight(), Graphics.TOP | Graphics.LEFT);
		else if(grigliaMot.getStato() == 8) graphics.drawImage(this.imgSfondo, -455, this.imgTachimetro.getHeight(), Graphics.TOP | Graphics.LEFT);
		
		
				// Opening dinghy run: one step per frame from (120, height - 130) down and right
				// to (170, height - 80), with smoke on steps 2 and 3; then idGommone stays at 12
				// and nothing more is drawn.
				if(idGommone == 0) {graphics.drawImage(imgGommone, 120, this.getHeight()- 130, Graphics.TOP | Graphics.LEFT); idGommone = 1;}
				else if(idGommone == 1) {graphics.drawImage(imgGommone2, 121, this.getHeight()- 130, Graphics.TOP | Graphics.LEFT); idGommone = 2;}
				else if(idGommone == 2) {graphics.drawImage(imgGommone, 130, this.getHeight()- 120, Graphics.TOP | Graphics.LEFT); graphics.drawImage(imgFumo1, 125, this.getHeight()- 130, Graphics.TOP | Graphics.LEFT); 
				idGommone = 3;}
				else if(idGommone == 3) {graphics.drawImage(imgGommone2, 131, this.getHeight()- 120, Graphics.TOP | Graphics.LEFT); graphics.drawImage(imgFumo1, 125, this.getHeight()- 130, Graphics.TOP | Graphics.LEFT); 
				idGommone = 4;}
				else if (idGommone == 4) 	{graphics.drawImage(imgGommone, 140, this.getHeight()- 110, Graphics.TOP | Graphics.LEFT); idGommone = 5;}
				else if(idGommone == 5) {graphics.drawImage(imgGommone2, 141, this.getHeight()- 110, Graphics.TOP | Graphics.LEFT); idGommone =6;}
			    else if(idGommone == 6) {graphics.drawImage(imgGommone2, 141, this.getHeight()- 110, Graphics.TOP | Graphics.LEFT); idGommone = 7;}
				else if(idGommone == 7)  {graphics.drawImage(imgGommone, 150, this.getHeight()- 100, Graphics.TOP | Graphics.LEFT); idGommone = 8;}	
				else if(idGommone == 8) {graphics.drawImage(imgGommone2, 151, this.getHeight()- 100, Graphics.TOP | Graphics.LEFT); idGommone = 9;}
				else if(idGommone == 9) {graphics.drawImage(imgGommone, 160, this.getHeight()- 90, Graphics.TOP | Graphics.LEFT); idGommone = 10;}
				else if(idGommone == 10) {graphics.drawImage(imgGommone2, 161, this.getHeight()- 90, Graphics.TOP | Graphics.LEFT); idGommone = 11;}
				else if(idGommone == 11) {graphics.drawImage(imgGommone, 170, this.getHeight()- 80, Graphics.TOP | Graphics.LEFT); idGommone = 12;}
				
				// The finish countdown retraces the opening run in reverse; each step from 11 to 3
				// forces stato to 5, which overrides steering and fixes the background slice and
				// the gate checks on the next frame.
				if(idGommone2 == 2)
				{
          			graphics.drawImage(imgGommone, 130, this.getHeight()- 105, Graphics.TOP | Graphics.LEFT); graphics.drawImage(imgFumo1, 125, this.getHeight()- 115, Graphics.TOP | Graphics.LEFT);
          			graphics.setColor(BIANCO_COLOUR); graphics.fillRect(this.getWidth() / 2 - 50, this.getHeight() / 2 - 5, 100, 20); graphics.fillRect(this.getWidth() / 2 - 80, this.getHeight() / 2 + 15, 160, 20);
          			graphics.fillRect(this.getWidth()/2 - 80, this.getHeight() / 2 + 35, 160, 20);  
          			graphics.setColor(ROSSO_COLOUR); graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));	graphics.drawString("GAME OVER", this.getWidth() / 2, this.getHeight() / 2, Graphics.TOP | Graphics.HCENTER);
          			graphics.drawString("Premi il joystick ", this.getWidth() / 2, this.getHeight() / 2 + 19, Graphics.TOP | Graphics.HCENTER); graphics.drawString("per la classifica", this.getWidth() / 2, this.getHeight() / 2 + 38, Graphics.TOP | Graphics.HCENTER);
          			// Clearing running ends run() after its current sleep, which makes the
          			// joystick key go to the name-entry form. tem.attivo is cleared in the same
          			// frame.
          			this.running = false;
          			tem.attivo = false;
        }
				else if (idGommone2 == 3) {graphics.drawImage(imgGommone2, 131, this.getHeight()- 110, Graphics.TOP | Graphics.LEFT); graphics.drawImage(imgFumo1, 125, this.getHeight()- 90, Graphics.TOP | Graphics.LEFT); 
				grigliaMot.setStato(5); }
				else if (idGommone2 == 4) {graphics.drawImage(imgGommone, 140, this.getHeight()- 110, Graphics.TOP | Graphics.LEFT); grigliaMot.setStato(5);}
				else if(idGommone2 == 5) {graphics.drawImage(imgGommone2, 141, this.getHeight()- 115, Graphics.TOP | Graphics.LEFT); grigliaMot.setStato(5);}
			    else if(idGommone2 == 6) {graphics.drawImage(imgGommone2, 141, this.getHeight()- 115, Graphics.TOP | Graphics.LEFT); grigliaMot.setStato(5);}
				else if(idGommone2 == 7)  {graphics.drawImage(imgGommone, 150, this.getHeight()- 120, Graphics.TOP | Graphics.LEFT); grigliaMot.setStato(5);}	
				else if(idGommone2 == 8) {graphics.drawImage(imgGommone2, 151, this.getHeight()- 120, Graphics.TOP | Graphics.LEFT); grigliaMot.setStato(5);}
				else if(idGommone2 == 9) {graphics.drawImage(imgGommone, 160, this.getHeight()- 125, Graphics.TOP | Graphics.LEFT); grigliaMot.setStato(5);}
				else if(idGommone2 == 10) {graphics.drawImage(imgGommone2, 161, this.getHeight()- 125, Graphics.TOP | Graphics.LEFT); grigliaMot.setStato(5);}
				else if(idGommone2 == 11) {graphics.drawImage(imgGommone, 170, this.getHeight()- 130, Graphics.TOP | Graphics.LEFT); grigliaMot.setStato(5);}
				
				// idGommone2 drops only while idLap is at least 12 and the boat is on row 9 in
				// column 5, 6 or 7, and it drops after this frame's drawing; so starting from 12,
				// the game-over frame comes on the eleventh frame in a row inside that area, and
				// leaving the area pauses the countdown.
				if(idLap >= 12) if(grigliaMot.getQualeY() == 9)	if(grigliaMot.getQualeX() == 5 || grigliaMot.getQualeX() == 6 || grigliaMot.getQualeX() == 7)
				{
					--idGommone2;
				}
				  
			
			graphics.setColor(GRIGIO_COLOUR);
			graphics.fillRect(0, this.getHeight(), this.getWidth(), 16);
			graphics.setFont(font2);
			graphics.setColor(BIANCO_COLOUR);
			// Elapsed time from the Tempo object, drawn in white bold at (1, 42) over the
			// tachometer panel.
			graphics.drawString(tem.getSecondi(), 1, 42, Graphics.TOP | Graphics.LEFT);
			
		
	} 
	/**
	 * Animation loop on its own thread: it steps idTac and idPic, asks for a repaint and sleeps
	 * intervallo milliseconds. repaint only queues a paint, so the race advances on the UI thread
	 * and the counters written here are read there.
	 */
	public void run(){
		while(running){
	// Bounce: idTac climbs to 7, flips idTac2 to 2, falls to 1 and flips back, e.g. 5, 6, 7, 6, 5.
	if(idTac2 == 1){idTac ++; if(idTac == 7) {idTac2 = 2;} }
	else if(idTac2 == 2) {idTac --; if(idTac == 1){ idTac2 = 1; }
	}
	idPic ++;
	if(idPic == 3) idPic = 1;
	repaint();
	// An interrupted or failed sleep is ignored, and the loop goes straight on to its next check
	// of running.
	try {Thread.sleep(intervallo);} 
	catch(Exception e){}}
	
	}
	/**
	 * Each call creates a new thread; running is set before the thread starts, so its first loop
	 * check passes.
	 */
	synchronized void start(){
	animationThread = new Thread(this);
	System.out.println("parte thread");
	running = true;
	animationThread.start();
}
	/**
	 * Nulling the reference does not stop the thread; clearing running does, once the current
	 * sleep ends.
	 */
	synchronized void stop(){
	animationThread = null;
	System.out.println("stop thread");
	running = false;
}
}
