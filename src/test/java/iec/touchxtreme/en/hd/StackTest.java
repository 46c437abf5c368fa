package iec.touchxtreme.en.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Stack mode: drag cards out of the stack, then open a pair. */
public class StackTest extends GameHost {

	Pairs pairs;

	/** True when no live card but except has its touch area on x, y; above: only higher ones. */
	boolean clear(int x, int y, Pairs.Pair except, boolean above) {
		Pairs.Pair[] cards = pairs.pairs1;
		int from = above ? java.util.Arrays.asList(cards).indexOf(except) + 1 : 0;
		for (int i = from; i < cards.length; i++) {
			if (cards[i] != except && !cards[i].die && Math.abs(cards[i].sx - x) < pairs.cardW / 2 + 2
					&& Math.abs(cards[i].sy - y) < pairs.cardH / 2 + 2) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Drags card from a point where it lies on top to a free point, and returns that point. A card
	 * covered all over first has the card on top of its centre dragged aside.
	 */
	int[] dragAside(Pairs.Pair card) {
		int[] from = null, to = null;
		Pairs.Pair[] cards = pairs.pairs1;
		for (int i = cards.length - 1; !clear(card.sx, card.sy, card, true); i--) {
			if (cards[i] != card && !cards[i].die && Math.abs(cards[i].sx - card.sx) < pairs.cardW / 2 + 2
					&& Math.abs(cards[i].sy - card.sy) < pairs.cardH / 2 + 2) {
				dragAside(cards[i]);
			}
		}
		for (int dy = -pairs.cardH / 2 + 3; dy < pairs.cardH / 2 - 3 && from == null; dy += 3) {
			for (int dx = -pairs.cardW / 2 + 3; dx < pairs.cardW / 2 - 3 && from == null; dx += 3) {
				if (clear(card.sx + dx, card.sy + dy, card, true)) {
					from = new int[] { card.sx + dx, card.sy + dy };
				}
			}
		}
		for (int y = pairs.cardH / 2 + 2; y < Set.height * 3 / 4 && to == null; y += 4) {
			for (int x = pairs.cardW / 2 + 2; x < Set.width - pairs.cardW / 2 - 2 && to == null; x += 4) {
				if (clear(x, y, card, false)) {
					to = new int[] { x, y };
				}
			}
		}
		drag(from[0], from[1], to[0], to[1]);
		assertEquals(to[0], card.sx);
		assertEquals(to[1], card.sy);
		return to;
	}

	@Test
	public void draggedOutOfTheStackAPairOpensAndLeaves() {
		startAtMainMenu();
		startGame(3, 0, 0);
		pairs = xtremeApp.sc.pairs;
		assertEquals(Pairs.STACK_MODE1, pairs.curMode);
		waitFor(() -> pairs.gameReady, 10000);
		rightKey();

		Pairs.Pair[] cards = pairs.pairs1;
		Pairs.Pair top = cards[cards.length - 1], partner = null;
		for (Pairs.Pair card : cards) {
			if (card != top && card.id == top.id) {
				partner = card;
			}
		}
		int[] a = dragAside(top);
		int[] b = dragAside(partner);
		tap(a[0], a[1]);
		tap(b[0], b[1]);
		assertTrue(top.open && partner.open);
		Pairs.Pair other = partner;
		waitFor(() -> top.die && other.die, 3000);
	}

	@Test
	public void aCardLeftOverASideColumnStaysWhenAnotherGestureEnds() {
		startAtMainMenu();
		startGame(3, 0, 2);
		pairs = xtremeApp.sc.pairs;
		assertEquals(Pairs.SUB_MODE24, pairs.curMode);
		waitFor(() -> pairs.gameReady, 10000);

		// before the clock starts the side columns stand still
		Pairs.Pair column = null, resting = null;
		for (Pairs.Pair card : pairs.pairs55) {
			if (card.sy > pairs.cardH && card.sy < Set.height - pairs.cardH) {
				column = card;
			}
		}
		for (Pairs.Pair card : pairs.pairs1) {
			if (card.id != column.id) {
				resting = card;
			}
		}
		resting.sx = column.sx;
		resting.sy = column.sy;
		int x = pairs.cardW / 2 + 2, y = pairs.cardH / 2 + 2;
		while (!clear(x, y, null, false)) {
			x += 2;
		}
		tap(x, y);
		assertEquals(column.sx, resting.sx);
		assertEquals(column.sy, resting.sy);
	}
}
