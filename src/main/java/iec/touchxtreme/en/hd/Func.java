/*
 * Provides static helpers for the game: a bounded random number, a polling sleep, word wrapping
 * measured with a Font, bitmap loading and 180° rotation, and grey text drawing through Graphics.
 * The static rdCount and matrix are shared by every caller.
 */
package iec.touchxtreme.en.hd;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.util.Random;
import java.util.Vector;

public class Func {

	static int rdCount = 0;
	/**
	 * Seeds a fresh Random with the time plus rdCount*7; rdCount rises by 3 per call, so calls in
	 * the same millisecond get different seeds. The result is in [n1, n2] inclusive. For n1=3,
	 * n2=5 the span is 3, nextInt()=-7 gives -1, then 1, then 4. It returns 0 when n1 > n2.
	 */
	public static int getRandom(int n1, int n2) {
		
		rdCount += 2;
		Random rd = new Random(System.currentTimeMillis()+rdCount*7);
		int n = 0;
		if (n1 <= n2) {
			
			n = rd.nextInt() % (n2+1-n1);

			if (n <0) n = -n;
			
			n += n1;
			
		} 
		rdCount ++;
		
		return n;
	}
	/**
	 * Polls every 10 ms until t ms have passed. An interrupt ends the wait early and is swallowed,
	 * and t <= 0 returns at once.
	 */
	public static void slp(long t) {
		long cur;

		try {
			cur = System.currentTimeMillis();
			while (true) {
				if (System.currentTimeMillis() - cur >= t) break;
				Thread.sleep(10);
			}
		} catch (InterruptedException e) {
		}		
	}

	// Splits strSource into lines no wider than width, preferring breaks after a character in strSplit
	public static Vector getSubsection(String strSource, Font font, int width,
			String strSplit) {
		Vector vector = new Vector();

		try {
			String temp = strSource;

			// The previous line's length is the starting guess for the next width search.
			int LastLength = 1;
			while (!temp.equals("")) {
				// A newline at index 0 yields an empty line; the newline is then stripped below.
				int i = temp.indexOf("\n");

				// ignore the line break if the text before it is too wide
				if (i > 0) {

					if (font.stringWidth(temp.substring(0, i)) > width)
						i = -1;
				}

				// From the guess, the search steps back if that prefix is too wide, else forward,
				// until the prefix fits but one more character would not, or the end of the text
				// is reached.
				if (i == -1) {
					if (LastLength > temp.length())
						i = temp.length();
					else {
						i = LastLength;
						int step = 1;
						
						if (font.stringWidth(temp.substring(0, i)) > width) {
							step = -1;
						} 
						if (i < temp.length()) {
							do {
								if (font.stringWidth(temp.substring(0, i)) <= width &&
									font.stringWidth(temp.substring(0, i+1)) > width) {
									break;
								}
								i+=step;
							} while (i != temp.length());
						}
					}
					
					// Backs up to just after the nearest split character. For "ab cd" with split "
					// " and a width break at 4, 'c' is skipped and the line becomes "ab ". If it
					// reaches index 0 with no split character found, the width break is kept.
					if (!strSplit.equals(""))
					{
						int j = i;
						
						if (i < temp.length()) {
							do {				
								if (strSplit.indexOf(temp.substring(i - 1, i)) != -1) {
									break;
								}
								i--;

								if (i==0)
								{
									i = j;
									break;
								}
							} while (true);
						}	
					}				
				}
				LastLength = i;

				vector.addElement(temp.substring(0, i));
				if (i == temp.length())
					temp = "";
				else {
					temp = temp.substring(i);
					// A newline right after the break is dropped so the next line doesn't start
					// with it.
					if (temp.substring(0, 1).equals("\n"))
						temp = temp.substring(1);
				}
			}

		} catch (Exception e) {
			// On an exception, the lines gathered so far are returned.
			System.out.println("getSubsection:" + e);
		}

		return vector;
	}
	
	protected static Bitmap crtImg(Context context, int id) {
		return BitmapFactory.decodeResource(context.getResources(), id);
	}

	static Matrix matrix = new Matrix(); 
	/**
	 * Copies the top-left width×height region rotated 180° through the shared matrix, which is
	 * reset first. It returns null for a null img or when createBitmap throws, for example when
	 * the region exceeds the bitmap.
	 */
	public static Bitmap crtTransImg(Bitmap img, int width, int height) {
		Bitmap img2 = null;

		if (img != null) {
			try {
								
	       	    matrix.reset();      
	       	    matrix.postRotate(180);	       	     
	       	    img2 = Bitmap.createBitmap(img, 0, 0, width,
	       	                height, matrix,false);	          
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return img2;
	}
	
	public static void drawOutLineString(String s, int x, int y, int style, Graphics g) {
		// The grey stays as the current colour for later drawing, because the paints are static.
		g.setColor(125, 125, 125);
		g.drawString(s, x, y, style);
	}
	
}
