package iec.touchxtreme.en.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The help text: wrapped, headings underlined, scrolled by dragging. */
public class HelpTest extends GameHost {

	@Test
	public void helpScrollsWithinItsLimitsAndShowsUnderlinedHeadings() {
		startAtMainMenu();
		openMenuItem(Menu.Help);
		assertEquals(Menu.Help, Menu.status);
		Menu menu = xtremeApp.sc.menu;
		int heading = menu.s.indexOf("Pair Mode");
		assertTrue(heading > 0 && menu.s.contains("Carousel Mode") && menu.s.contains("Stack Mode"));

		int lineH = SetValues.f.getHeight();
		int max = menu.s.size() * lineH * 8 / 7 - menu.textH;
		drag(100, 300, 100, 150);
		assertTrue(menu.stringYOff > 0);
		// Scrolled until the heading's underline lies in the box, it shows there.
		while (SetValues.textY - menu.stringYOff + (heading + 1) * lineH > SetValues.textY + menu.textH - 5) {
			drag(100, 300, 100, 150);
		}
		int y = SetValues.textY - menu.stringYOff + (heading + 1) * lineH;
		// The line falls between two pixel rows and darkens both (the panel is light).
		draw();
		int underX = Set.width / 2 + SetValues.textOffX;
		assertTrue((screen.getPixel(underX, y - 1) & 0xff) < 0x80 && (screen.getPixel(underX, y) & 0xff) < 0x80);

		for (int i = 0; i < 30; i++) {
			drag(100, 300, 100, 150);
		}
		assertEquals(max, menu.stringYOff);
		for (int i = 0; i < 30; i++) {
			drag(100, 150, 100, 300);
		}
		assertEquals(0, menu.stringYOff);

		tap(Set.width - 10, Set.height - 10);
		assertEquals(Menu.MainMenu, Menu.status);
	}
}
