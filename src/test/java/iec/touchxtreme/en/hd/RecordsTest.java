package iec.touchxtreme.en.hd;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The best results, kept in the records and shown on the grid. */
public class RecordsTest extends GameHost {

	/** Clears the board of Pair's first sub-mode through the game's own cards. */
	void clearBoard(int scoreAfter) {
		Pairs pairs = xtremeApp.sc.pairs;
		waitFor(() -> pairs.gameReady, 8000);
		for (Pairs.Pair card : pairs.pairs11) {
			card.die = true;
		}
		pairs.isCheck = true;
		waitFor(() -> MainCanvas.scores == scoreAfter && !pairs.gameReady, 5000);
	}

	@Test
	public void aWonRoundIsStoredKeptAndShownOnTheGrid() {
		startAtMainMenu();
		startGame(1, 0, 0);
		MainCanvas.tCount = 42;
		clearBoard(1);
		GameRMS kept = new GameRMS("GameDatas");
		assertEquals(1, kept.ReadInt(25));
		assertEquals(42, kept.ReadInt(1));

		// Settings' last row, tapped twice, goes back to the grid, which shows the score.
		MainCanvas sc = xtremeApp.sc;
		tap(10, Set.height - 10);
		int row4 = Set.height / 2 + SetValues.settingY + 24 * 8;
		tap(Set.width / 2, row4);
		tap(Set.width / 2, row4);
		waitFor(() -> sc.status == sc.subMode, 5000);
		int scoreX = Set.width / 2 + SetValues.subModeX + sc.modeW / 2 - sc.timeredW / 2;
		assertEquals(0xff8b0000, draw().getPixel(scoreX + 1, Set.height / 2 + SetValues.subModeY + 1));
	}

	@Test
	public void betterScoreReplacesBothEqualScoreOnlyAShorterTime() {
		startAtMainMenu();
		Menu.GameDatarms.setInt(1, 25);
		Menu.GameDatarms.setInt(100, 1);
		Menu.recordDatas[25] = 1;
		Menu.recordDatas[1] = 100;
		startGame(1, 0, 0);
		GameRMS kept = new GameRMS("GameDatas");

		MainCanvas.tCount = 50;
		clearBoard(1);
		assertEquals(1, kept.ReadInt(25));
		assertEquals(50, kept.ReadInt(1));

		MainCanvas.scores = 0;
		MainCanvas.tCount = 80;
		clearBoard(1);
		assertEquals(50, kept.ReadInt(1));

		MainCanvas.tCount = 90;
		clearBoard(2);
		assertEquals(2, kept.ReadInt(25));
		assertEquals(90, kept.ReadInt(1));
	}
}
