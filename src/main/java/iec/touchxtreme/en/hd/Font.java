package iec.touchxtreme.en.hd;

import android.graphics.Paint;

/**
 * The MIDP font the game was written against, on an Android Paint. Graphics draws text with
 * myPaint, so its text size is the font's size and its colour the current colour.
 */
public class Font {

	static final int STYLE_PLAIN = 0;

	public Paint myPaint = new Paint();

	static Font getFont(int face, int style, int size) {
		Font f = new Font();
		f.myPaint.setAntiAlias(true);
		// size 1 is for 240- and 320-wide screens, 2 for 480-wide ones (in pixels: 13 and 22)
		f.myPaint.setTextSize(size == 2 ? 22 : 13);
		return f;
	}

	int stringWidth(String s) {
		return (int) Math.ceil(myPaint.measureText(s));
	}

	int getHeight() {
		Paint.FontMetricsInt m = myPaint.getFontMetricsInt();
		return m.descent - m.ascent;
	}
}
