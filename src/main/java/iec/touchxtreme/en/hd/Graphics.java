/*
 * Wraps an Android Canvas behind a MIDP-like drawing API. The Paint tpa and the current Font are
 * static and shared by all instances. screenOffX/Y shift rectangles, clips and images, but not
 * text, lines, round rects or circles. The canvas is saved on construction, and most draw calls
 * restore and save again afterwards, so a setClip region lasts only until the next such call.
 */
package iec.touchxtreme.en.hd;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

public class Graphics {

	static int screenOffX = 0, screenOffY = 0;
	static Paint tpa = new Paint();
	static Font curFont = null;

	private android.graphics.Canvas g;
	
	Graphics(android.graphics.Canvas canvas) {
			
		g = canvas;		
		g.save();
	}
	
	void setColor(int r, int g, int b) {
		tpa.setColor(Color.WHITE);
		tpa.setColor(Color.rgb(r, g, b));
		
		if (curFont != null) {
			curFont.myPaint.setColor(Color.WHITE);
			curFont.myPaint.setColor(Color.rgb(r, g, b));
		}
	}
	void setColor(int color) {
		// As in MIDP, the top byte is ignored: every colour is opaque.
		color |= 0xff000000;
		tpa.setColor(Color.WHITE);
		tpa.setColor(color);
		
		if (curFont != null) {
			curFont.myPaint.setColor(Color.WHITE);
			curFont.myPaint.setColor(color);
		}
	}

	void fillRect(int x, int y, int w, int h) {
		// The style lives on the shared paint, so fills and outlines switch it back and forth.
		if(tpa.getStyle() != Paint.Style.FILL) {
			tpa.setStyle(Paint.Style.FILL);
		}
 
		g.drawRect(screenOffX + x, screenOffY + y, screenOffX + x + w, screenOffY + y + h, tpa);
		
		g.restore();
		g.save();		
	}	
		
	void drawRect(int x, int y, int w, int h) {
		if(tpa.getStyle() != Paint.Style.STROKE) {
			tpa.setStyle(Paint.Style.STROKE);
		}
		
		g.drawRect(screenOffX + x, screenOffY + y, screenOffX + x + w, screenOffY + y + h, tpa);	
		
		g.restore();
		g.save();			
	}
		
	void setClip(int x, int y, int w, int h) {
		g.clipRect(screenOffX + x, screenOffY + y, screenOffX + x + w, screenOffY + y + h);
	}	

	void drawImage(Image img, int x, int y, int style) {
		if (img!=null ) {			
			g.drawBitmap(img.bit, screenOffX+x, screenOffY+y, new Paint());
		}

		g.restore();
		g.save();				
	}
	
	void drawImage(Bitmap img, int x, int y, int style) {
		if (img!=null ) {			
			g.drawBitmap(img, screenOffX+x, screenOffY+y, new Paint());
		}

		g.restore();
		g.save();				
	}

	/**
	 * y is the top of the text: adding the text size minus 1 gives the baseline. setFont must have
	 * been called first.
	 */
	void drawString(String s, int x, int y, int style) {

		g.drawText(s, x, y+curFont.myPaint.getTextSize()-1f, curFont.myPaint);	

		g.restore();
		g.save();		
	}

	void drawLine(int x1, int y1, int x2, int y2) {				
		g.drawLine(x1, y1, x2, y2, tpa);	
		
		g.restore();
		g.save();		
	}	

	void setFont(Font f) {
		curFont = f;
	}

	public void fillArc(int x, int y, int w, int h, int startAngle, int arcAngle) {
	}

	/**
	 * Unlike the rect and image calls, this applies no screen offset and no restore, so an active
	 * clip persists past it.
	 */
	public void fillRoundRect(int x, int y, int w, int h, int rx, int ry) {
		tpa.setStyle(Paint.Style.FILL);
		g.drawRoundRect(new RectF(x, y, x + w, y + h), rx, ry, tpa);
	}

	public void fillCircle(int x, int y, int r) {
		tpa.setStyle(Paint.Style.FILL);
		g.drawCircle(x, y, r, tpa);
	}
}
