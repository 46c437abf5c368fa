package iec.touchxtreme.en.hd;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The music volume screen, and the volume the game music plays at. */
public class MusicTest extends GameHost {

	// five 24-pixel cells centred at mid-height
	int cellsX = (Set.width - 120) / 2, y = Set.height / 2 + 12;

	@Test
	public void cellSetsTheVolumeThatTheGameMusicPlaysAt() {
		startAtMainMenu();
		openMenuItem(Menu.Music);
		assertEquals(Menu.Music, Menu.status);
		tap(cellsX + 3 * 24 + 12, y);
		assertEquals(4, xtremeApp.sc.menu.Vol);
		// the left key goes back to the menu
		tap(10, Set.height - 10);
		assertEquals(Menu.MainMenu, Menu.status);
		startGame(1, 0, 0);
		waitFor(() -> MusicPlayer.curVol == 4 * 100 / 5, 3000);
	}

	@Test
	public void minusAndPlusStepWithinZeroToFive() {
		startAtMainMenu();
		openMenuItem(Menu.Music);
		Menu menu = xtremeApp.sc.menu;
		tap(cellsX / 2, y);
		assertEquals(1, menu.Vol);
		tap(cellsX / 2, y);
		tap(cellsX / 2, y);
		assertEquals(0, menu.Vol);
		for (int i = 0; i < 6; i++) {
			tap(Set.width - cellsX / 2, y);
		}
		assertEquals(5, menu.Vol);
	}
}
