/*
 * Checks Func.getSubsection's wrapping against widths measured in the size-1 game font, and the
 * inclusive bounds of Func.getRandom over many draws.
 */
package iec.touchxtreme.en.hd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The text wrapping and the random numbers that the screens and boards rest on. */
public class FuncTest extends GameHost {

	Font font = Font.getFont(0, Font.STYLE_PLAIN, 1);

	Object[] wrap(String text, int width) {
		return Func.getSubsection(text, font, width, " ").toArray();
	}

	@Test
	public void wrapsAfterSpacesHonoursBreaksAndCutsLongWords() {
		// Exactly the width of "one two ", so the first two words with their spaces fill one line
		// and "three" goes to the next.
		int width = font.stringWidth("one two ");
		assertArrayEquals(new Object[] { "one two ", "three" }, wrap("one two three", width));
		assertArrayEquals(new Object[] { "ab", "cd" }, wrap("ab\ncd", width));
		assertArrayEquals(new Object[0], wrap("", width));

		String word = "abcdefghijklmnopqrstuvwxyz";
		Object[] lines = wrap(word, font.stringWidth("abcdefgh"));
		assertTrue(lines.length > 2);
		StringBuilder joined = new StringBuilder();
		for (Object line : lines) {
			assertTrue(font.stringWidth((String) line) <= font.stringWidth("abcdefgh"));
			joined.append(line);
		}
		// Joined again, the pieces must give back the word, so the cutting neither drops nor
		// repeats a letter.
		assertEquals(word, joined.toString());
	}

	@Test
	public void randomStaysWithinItsBoundsAndReachesBoth() {
		boolean[] seen = new boolean[8];
		for (int i = 0; i < 500; i++) {
			int n = Func.getRandom(3, 7);
			assertTrue(n >= 3 && n <= 7);
			seen[n] = true;
		}
		assertTrue(seen[3] && seen[7]);
		// Reversed bounds give 0, and equal bounds give that bound.
		assertEquals(0, Func.getRandom(5, 4));
		assertEquals(9, Func.getRandom(9, 9));
	}
}
