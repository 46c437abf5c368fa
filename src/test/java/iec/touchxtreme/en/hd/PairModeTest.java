/*
 * Plays pair mode's first sub-mode by taps: a mismatched pair opens and then closes by itself,
 * each matching pair stays open, and a cleared board scores one and is dealt again.
 */
package iec.touchxtreme.en.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Pair mode: tap cards open; pairs stay, others close; a cleared board scores. */
public class PairModeTest extends GameHost {

	void tapCard(Pairs.Pair card) {
		tap(card.sx - Pairs.mode1PairsOffX, card.sy);
	}

	@Test
	public void pairsStayOpenOthersCloseAndAClearedBoardScoresAndIsRebuilt() {
		startAtMainMenu();
		startGame(1, 0, 0);
		Pairs pairs = xtremeApp.sc.pairs;
		assertEquals(Pairs.SUB_MODE1, pairs.curMode);
		waitFor(() -> pairs.gameReady, 8000);
		rightKey();
		// Copied, so the dealt cards stay in hand after the board is rebuilt with new ones.
		Pairs.Pair[] cards = pairs.pairs11.clone();

		int other = 1;
		while (cards[other].id == cards[0].id) {
			other++;
		}
		tapCard(cards[0]);
		tapCard(cards[other]);
		assertTrue(cards[0].open && cards[other].open);
		int closing = other;
		waitFor(() -> !cards[0].open && !cards[closing].open, 3000);

		for (int i = 0; i < cards.length; i++) {
			for (int j = i + 1; j < cards.length; j++) {
				if (cards[i].id == cards[j].id) {
					tapCard(cards[i]);
					tapCard(cards[j]);
					assertTrue(cards[i].open && cards[j].open);
				}
			}
		}
		waitFor(() -> MainCanvas.scores == 1, 5000);
		assertTrue(cards[0].die);
		// A new board replaces the array's cards, and its first card is alive again.
		waitFor(() -> pairs.pairs11[0] != cards[0], 1000);
		assertFalse(pairs.pairs11[0].die);
	}
}
