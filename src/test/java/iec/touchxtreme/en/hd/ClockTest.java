/*
 * In the untimed cell (1,0,0) the right key starts tCount counting up, pauses it, and ends the
 * round at 5999; in the timed cell (1,1,0) the countdown in times[0] reaches zero and ends the
 * round with READY shown and the right key hidden.
 */
package iec.touchxtreme.en.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The ready overlay and the game clock. */
public class ClockTest extends GameHost {

	@Test
	public void rightKeyStartsAndPausesTheCountUpClock() {
		startAtMainMenu();
		startGame(1, 0, 0);
		Pairs pairs = xtremeApp.sc.pairs;
		assertTrue(MainCanvas.showReady);
		assertEquals(1, MainCanvas.readyId);
		// READY is drawn over the board's centre
		assertEquals(0xff1b7f1b, draw().getPixel(Set.width / 2 - 55, Set.height / 2 - 24));
		// The board must finish dealing, which sets gameReady, before the right key starts the
		// clock.
		waitFor(() -> pairs.gameReady, 8000);

		rightKey();
		assertTrue(MainCanvas.startCount);
		assertFalse(MainCanvas.showReady);
		assertEquals(4, MainCanvas.softId);
		waitFor(() -> MainCanvas.tCount >= 1, 2500);

		rightKey();
		assertFalse(MainCanvas.startCount);
		assertEquals(2, MainCanvas.readyId);
		int paused = MainCanvas.tCount;
		sleep(1300);
		assertEquals(paused, MainCanvas.tCount);

		// counting up ends at 99:59
		rightKey();
		// 5999 seconds is 99 minutes and 59 seconds, so the next tick ends the round instead of
		// passing 99:59.
		MainCanvas.tCount = 5999;
		waitFor(() -> MainCanvas.over, 2500);
		assertEquals(5999, MainCanvas.tCount);
	}

	@Test
	public void countdownRunsOutAndEndsTheRound() {
		startAtMainMenu();
		startGame(1, 1, 0);
		assertEquals(1, MainCanvas.countTime);
		Pairs pairs = xtremeApp.sc.pairs;
		waitFor(() -> pairs.gameReady, 8000);
		rightKey();
		waitFor(() -> MainCanvas.times[0] < MainCanvas.TIMES[0], 2500);
		MainCanvas.times[0] = 1;
		waitFor(() -> MainCanvas.over, 4000);
		assertEquals(0, MainCanvas.times[0]);
		assertEquals(0, MainCanvas.readyId);
		assertTrue(MainCanvas.showReady && MainCanvas.hideSoftRight);
	}
}
