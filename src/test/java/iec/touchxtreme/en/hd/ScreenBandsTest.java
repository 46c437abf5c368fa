/*
 * Checks how the display height picks the layout band, read back through the static values in Set
 * and SetValues. The first test keeps the 400-pixel default display. The second sets each height
 * in a table, lets the display cache expire, calls sizeEvent, and reads back the band's width and
 * text top.
 */
package iec.touchxtreme.en.hd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;

import java.time.Duration;

/** The display height picks the layout band. */
public class ScreenBandsTest extends GameHost {

	@Test
	public void tallPhoneTakesThe240BandAndItsBackgrounds() {
		start();
		assertEquals(400, Set.height);
		assertEquals(240, Set.width);
		assertEquals(130, SetValues.textY);
		assertEquals(350, SetValues.menuStrY);
		// All three backgrounds match the display's 400-pixel height.
		assertEquals(400, xtremeApp.sc.menu.back.getHeight());
		assertEquals(400, xtremeApp.sc.menu.mainBack.getHeight());
		assertEquals(400, xtremeApp.sc.loadBack.getHeight());
		assertEquals(13f, SetValues.f.myPaint.getTextSize(), 0f);
	}

	@Test
	public void bandEdgesLieMidwayBetweenTheHeights() {
		start();
		// height, then the width and text top that its band gives
		int[][] bands = { { 359, 240, 95 }, { 360, 240, 130 }, { 439, 240, 130 }, { 440, 320, 150 },
				{ 639, 320, 150 }, { 640, 480, 210 }, { 826, 480, 210 }, { 827, 480, 240 } };
		for (int[] band : bands) {
			// Each pair of rows in the table falls on either side of one band edge. For example,
			// 439 gives width 240 and 440 gives width 320.
			shadowOf(game.getWindowManager().getDefaultDisplay()).setHeight(band[0]);
			// Display caches its size for 20 ms of the (paused) clock.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
			// If the cache had not expired, sizeEvent would still see the previous height and test
			// the wrong band.
			assertEquals(band[0], game.getWindowManager().getDefaultDisplay().getHeight());
			game.sizeEvent();
			assertEquals("width at " + band[0], band[1], Set.width);
			assertEquals("text top at " + band[0], band[2], SetValues.textY);
		}
		// The last height in the table, 827, leaves a text size of 22, against 13 at 400.
		assertEquals(22f, SetValues.f.myPaint.getTextSize(), 0f);
	}
}
