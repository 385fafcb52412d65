/*
 * Canvas that draws the image passed to its constructor, anchored at the top-left corner and
 * unscaled; the font and colour fields are prepared alongside it.
 */
package bin;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class IntroCanvas extends Canvas {
	
	private Image intro;
	static final int GIALLO2_COLOUR = 0xffd700;
	private Font fontStart;
	
	public IntroCanvas(Image icon) {
		fontStart = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
		intro = icon;
	}
	
	public void paint(Graphics g) {		
		g.drawImage(intro, 0, 0, Graphics.LEFT | Graphics.TOP);
	}

}
