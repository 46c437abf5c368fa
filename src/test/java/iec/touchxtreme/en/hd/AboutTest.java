package iec.touchxtreme.en.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;

/** The about text, wrapped to its box and drawn in the game font. */
public class AboutTest extends GameHost {

	@Test
	public void aboutTextIsWrappedAndDrawnInTheBox() {
		startAtMainMenu();
		openMenuItem(Menu.About);
		assertEquals(Menu.About, Menu.status);
		Menu menu = xtremeApp.sc.menu;
		assertEquals("Touch Xtreme v1.0.0", menu.s.elementAt(0));
		assertEquals("All rights reserved.", menu.s.elementAt(5));
		for (Object line : menu.s) {
			assertTrue((String) line, SetValues.f.stringWidth((String) line) <= menu.textW);
		}
		// The text is black, and only inside the text box.
		Bitmap screen = draw();
		int inside = 0, outside = 0;
		for (int y = 0; y < Set.height; y += 1) {
			for (int x = 0; x < Set.width; x++) {
				boolean box = y >= SetValues.textY && y < SetValues.textY + menu.textH
						&& x >= (Set.width - menu.textW) / 2 && x < (Set.width + menu.textW) / 2;
				if (screen.getPixel(x, y) == 0xff000000) {
					if (box) inside++; else outside++;
				}
			}
		}
		assertTrue(inside > 200);
		assertEquals(0, outside);
	}
}
