/*
 * Plays carousel sub-modes with real frames: each draw moves the top-row cards, so shownMatch
 * redraws until a live card with the target's id is fully on screen, and the test then drags it
 * onto its match in the bottom row.
 */
package iec.touchxtreme.en.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Carousel mode: drag a card of the moving carousel onto its match below. */
public class CarouselTest extends GameHost {

	Pairs pairs;

	/** Draws frames (which move the carousel) until a top-row card matching target is fully shown. */
	Pairs.Pair shownMatch(Pairs.Pair target) {
		// Twenty seconds of real time for a match to come round; the sleeps let the logic thread
		// move the cards between frames.
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			draw();
			for (Pairs.Pair card : pairs.pairs1) {
				if (card != null && !card.die && card.id == target.id && card.sx > pairs.cardW
						&& card.sx < Set.width - pairs.cardW) {
					return card;
				}
			}
			sleep(50);
		}
		throw new AssertionError("no match came round");
	}

	@Test
	public void dragOntoTheMatchPairsItAndMinusPlusSetTheSpeed() {
		startAtMainMenu();
		startGame(2, 1, 1);
		pairs = xtremeApp.sc.pairs;
		assertEquals(Pairs.CAROUSEL_MODE1, pairs.curMode);
		rightKey();
		assertTrue(pairs.gameReady && MainCanvas.startCount);

		int speed = SetValues.moveSpeed, keyY = Set.height / 2 + SetValues.plusOffY + 10;
		tap(10, keyY);
		assertEquals(speed - 1, SetValues.moveSpeed);
		tap(Set.width - 10, keyY);
		tap(Set.width - 10, keyY);
		assertEquals(speed + 1, SetValues.moveSpeed);

		Pairs.Pair target = pairs.pairs3[0];
		Pairs.Pair card = shownMatch(target);
		drag(card.sx, card.sy, target.sx, target.sy);
		assertTrue(card.die && target.die);
	}

	@Test
	public void aFaceDownCardIsNotTakenUntilTappedOpen() {
		startAtMainMenu();
		startGame(2, 2, 0);
		pairs = xtremeApp.sc.pairs;
		assertEquals(Pairs.SUB_MODE13, pairs.curMode);
		rightKey();
		Pairs.Pair target = pairs.pairs3[0];
		Pairs.Pair card = shownMatch(target);
		// Cell (2,0) deals face-down cards, and the drag below must leave both cards alive.
		assertTrue(card.back);
		drag(card.sx, card.sy, target.sx, target.sy);
		assertFalse(card.die || target.die);

		card = shownMatch(target);
		// A tap turns the card face up; only then does the same drag pair it.
		tap(card.sx, card.sy);
		assertFalse(card.back);
		drag(card.sx, card.sy, target.sx, target.sy);
		assertTrue(card.die && target.die);
	}
}
