package iec.touchxtreme.en.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

/** The sub-mode grid with each sub-mode's best score and time. */
public class SubModeTest extends GameHost {

	@Test
	public void gridShowsStoredBestsAndACellStartsLoading() {
		startAtMainMenu();
		MainCanvas sc = xtremeApp.sc;
		// Best of Pair's first sub-mode: 7 points in 1:05.
		Menu.recordDatas[25] = 7;
		Menu.recordDatas[1] = 65;
		openMenuItem(Menu.Newgame);
		tap(Set.width / 2 + SetValues.modeX1, Set.height / 2 + SetValues.modeY1 + 10);
		assertEquals(sc.subMode, sc.status);

		int x = Set.width / 2 + SetValues.subModeX, y = Set.height / 2 + SetValues.subModeY;
		int scoreX = x + sc.modeW / 2 - sc.timeredW / 2;
		int second = scoreX + sc.modeW + SetValues.subMode1spacex;
		assertEquals(0xff8b0000, draw().getPixel(scoreX + 1, y + 1));
		// the time's separator, centred under the cell
		assertEquals(0xffa02020, screen.getPixel(scoreX + 1, y + sc.modeH + 1));
		assertNotEquals(0xff8b0000, screen.getPixel(second + 1, y + 1));

		tap(x + sc.modeW + SetValues.subMode1spacex + 10, y + 10);
		assertEquals(2, sc.submodeId);
		assertEquals(sc.Loading, sc.status);
	}
}
