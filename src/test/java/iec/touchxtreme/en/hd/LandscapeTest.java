/*
 * Lays the game view out with its width and height swapped and checks the notice to turn back:
 * black at the centre and over 200 light pixels of text.
 */
package iec.touchxtreme.en.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Turned sideways, the screen is covered with the notice to turn it back. */
public class LandscapeTest extends GameHost {

	@Test
	public void sidewaysScreenShowsTheNoticeInWhiteOnBlack() {
		startAtMainMenu();
		assertEquals(0xffd8e8c9, draw().getPixel(Set.width / 2, Set.height / 2));

		// Only the view's layout changes, not the device configuration.
		xtremeApp.sc.layout(0, 0, Set.height, Set.width);
		draw();
		assertEquals(0xff000000, screen.getPixel(Set.height / 2, Set.width / 2 - 20));
		int white = 0;
		for (int y = 0; y < Set.width; y++) {
			for (int x = 0; x < Set.height; x++) {
				white += (screen.getPixel(x, y) & 0xff) > 0xc0 ? 1 : 0;
			}
		}
		assertTrue(white > 200);
	}
}
