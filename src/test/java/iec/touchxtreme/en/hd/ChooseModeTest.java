/*
 * Opens New game and checks the mode screen: the bottom-right key returns to the main menu, and
 * each of the three mode pictures, tapped 10 pixels below its offset, opens the sub-mode grid with
 * that modeId, whose own back key returns to the mode screen.
 */
package iec.touchxtreme.en.hd;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** New game opens the three modes. */
public class ChooseModeTest extends GameHost {

	@Test
	public void eachModeOpensItsGridAndBackLeads() {
		startAtMainMenu();
		MainCanvas sc = xtremeApp.sc;
		openMenuItem(Menu.Newgame);
		assertEquals(sc.CHOOSE_MODE, sc.status);
		// The Pair mode's picture is its sheet's top-left cell.
		assertEquals(0xff3050b0, draw().getPixel(Set.width / 2 + SetValues.modeX1, Set.height / 2 + SetValues.modeY1 + 5));
		tap(Set.width - 10, Set.height - 10);
		assertEquals(sc.MainMenu, sc.status);
		assertEquals(Menu.MainMenu, Menu.status);

		// The strip's centre still holds New game, so this tap reopens the mode screen.
		tap(Set.width / 2, sc.menu.menuStrY + 10);
		int[][] modes = { { SetValues.modeX1, SetValues.modeY1 }, { SetValues.modeX2, SetValues.modeY2 },
				{ SetValues.modeX3, SetValues.modeY3 } };
		for (int mode = 1; mode <= 3; mode++) {
			tap(Set.width / 2 + modes[mode - 1][0], Set.height / 2 + modes[mode - 1][1] + 10);
			assertEquals(sc.subMode, sc.status);
			assertEquals(mode, sc.modeId);
			tap(Set.width - 10, Set.height - 10);
			assertEquals(sc.CHOOSE_MODE, sc.status);
		}
	}
}
