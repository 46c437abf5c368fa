/*
 * Opens Exit from the main menu, backs out with the bottom-right key, reopens it from the strip's
 * centre and finishes the activity with the bottom-left key.
 */
package iec.touchxtreme.en.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The menu's Exit screen. */
public class ExitTest extends GameHost {

	@Test
	public void rightKeyGoesBackAndLeftKeyFinishes() {
		startAtMainMenu();
		openMenuItem(Menu.Exit);
		assertEquals(Menu.Exit, Menu.status);
		tap(Set.width - 10, Set.height - 10);
		assertEquals(Menu.MainMenu, Menu.status);
		assertFalse(game.isFinishing());
		tap(Set.width / 2, xtremeApp.sc.menu.menuStrY + 10);
		assertEquals(Menu.Exit, Menu.status);
		tap(10, Set.height - 10);
		assertTrue(game.isFinishing());
	}
}
