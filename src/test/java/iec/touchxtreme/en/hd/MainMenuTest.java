package iec.touchxtreme.en.hd;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The main menu's sliding strip. */
public class MainMenuTest extends GameHost {

	@Test
	public void arrowsSlideTheStripWithWrapAndTheCentreOpens() {
		startAtMainMenu();
		Menu menu = xtremeApp.sc.menu;
		int y = menu.menuStrY + 10;
		// ids after each tap: right, left, left (wraps to Exit), right (wraps to New game), right
		int[] xs = { Set.width - 5, 5, 5, Set.width - 5, Set.width - 5 };
		int[] ids = { 2, 1, 5, 1, 2 };
		for (int i = 0; i < xs.length; i++) {
			tap(xs[i], y);
			assertEquals(ids[i], menu.menuId);
			assertEquals(xs[i] < 100 ? menu.menuW : -menu.menuW, menu.menuOff);
			waitFor(() -> menu.menuOff == 0, 3000);
		}
		// Music's strip row shows in the centre; a tap there opens it.
		assertEquals(0xff0b6e4f, draw().getPixel(Set.width / 2 - 50, y));
		tap(Set.width / 2, y);
		assertEquals(Menu.Music, Menu.status);
	}
}
