/*
 * Drives the in-game settings screen with taps, keys and activity pauses. A list row takes two
 * taps: the first stores its index in setId and the second acts on it. Music volume drops to 0
 * while settings are open and returns to 40 when play resumes. The last test restarts a finished
 * timed game and checks that the clock survives a rebuilt board.
 */
package iec.touchxtreme.en.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;

/** The in-game settings. */
public class SettingsTest extends GameHost {

	/**
	 * This is set only by startPlaying or by the test itself, so it must be assigned before any
	 * use.
	 */
	MainCanvas sc;
	/** the rows of the list, 2 row heights apart from its top */
	int listTop = Set.height / 2 + SetValues.settingY;

	/**
	 * Rows are 48 pixels apart, and the +12 lands inside the row. For example, row 1 is tapped at
	 * listTop + 60.
	 */
	void tapRow(int row) {
		tap(Set.width / 2, listTop + 48 * row + 12);
	}

	void startPlaying() {
		startAtMainMenu();
		startGame(1, 0, 0);
		sc = xtremeApp.sc;
		// Waiting for volume 40 first means the later 0 and 40 checks can only come from opening
		// settings and resuming.
		waitFor(() -> MusicPlayer.curVol == 40, 2000);
	}

	@Test
	public void leftKeyOpensSettingsMutedAndMusicRowReturnsThere() {
		startPlaying();
		tap(10, Set.height - 10);
		assertEquals(sc.Setting, sc.status);
		assertEquals(0, MusicPlayer.curVol);
		// This is the first tap, so it only selects row 1.
		tapRow(1);
		assertEquals(1, sc.setId);
		tapRow(1);
		assertEquals(sc.MainMenu, sc.status);
		assertEquals(Menu.Music, Menu.status);
		tap(10, Set.height - 10);
		assertEquals(sc.Setting, sc.status);
		// the right key resumes the game and its music
		tap(Set.width - 10, Set.height - 10);
		assertEquals(sc.START, sc.status);
		assertEquals(40, MusicPlayer.curVol);
	}

	@Test
	public void menuKeyAndLeavingTheAppOpenSettingsToo() {
		startPlaying();
		key(KeyEvent.KEYCODE_MENU);
		assertEquals(sc.Setting, sc.status);
		assertEquals(0, MusicPlayer.curVol);
		tap(Set.width - 10, Set.height - 10);
		assertEquals(sc.START, sc.status);
		// Pausing the activity opens settings and sets stopGame, and resuming leaves settings
		// open.
		controller.pause();
		assertEquals(sc.Setting, sc.status);
		assertTrue(MainCanvas.stopGame);
		controller.resume();
		assertEquals(sc.Setting, sc.status);
	}

	@Test
	public void restartReloadsTheGameAndTheLastRowGoesBackToTheGrid() {
		startPlaying();
		// The first Pairs is kept so the test can show that a restart builds a new one.
		Pairs first = sc.pairs;
		tap(10, Set.height - 10);
		assertEquals(0, sc.setId);
		tapRow(0);
		assertEquals(sc.Loading, sc.status);
		waitFor(() -> sc.status == sc.START, 5000);
		assertNotSame(first, sc.pairs);

		tap(10, Set.height - 10);
		tapRow(4);
		assertEquals(4, sc.setId);
		tapRow(4);
		waitFor(() -> sc.status == sc.subMode, 5000);
	}

	@Test
	public void restartAfterAGameIsOverKeepsTheClockAcrossRounds() {
		startAtMainMenu();
		startGame(3, 2, 0);
		sc = xtremeApp.sc;
		assertEquals(Pairs.SUB_MODE23, sc.pairs.curMode);
		waitFor(() -> sc.pairs.gameReady, 10000);
		rightKey();
		// The clock is pushed to 5999 so the round ends quickly, which is shown by hideSoftRight.
		MainCanvas.tCount = 5999;
		waitFor(() -> MainCanvas.hideSoftRight, 3000);
		tap(10, Set.height - 10);
		assertEquals(sc.Setting, sc.status);
		tapRow(0);
		waitFor(() -> sc.status == sc.START && sc.pairs.gameReady, 15000);
		// the first tap raises the button bar again
		waitFor(() -> {
			if (!MainCanvas.startCount) {
				rightKey();
			}
			return MainCanvas.startCount;
		}, 3000);
		// The clock must count at least once before the board is rebuilt. Only then does the check
		// after resetSubMode23 show the count was kept.
		waitFor(() -> MainCanvas.tCount >= 1, 2500);
		// a won round builds the board again; the clock runs on
		sc.pairs.resetSubMode23();
		assertTrue(MainCanvas.startCount);
		assertTrue(MainCanvas.tCount >= 1);
	}
}
