package iec.touchxtreme.en.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The loading bar, then the board and the music. */
public class LoadingTest extends GameHost {

	@Test
	public void barFillsThenBoardAndMusicAreMade() {
		startAtMainMenu();
		MainCanvas sc = xtremeApp.sc;
		openMenuItem(Menu.Newgame);
		tap(Set.width / 2 + SetValues.modeX1, Set.height / 2 + SetValues.modeY1 + 10);
		int x = Set.width / 2 + SetValues.subModeX, y = Set.height / 2 + SetValues.subModeY;
		tap(x + 10, y + 10);
		assertEquals(sc.Loading, sc.status);
		waitFor(() -> sc.loadStep > -Set.width / 2, 5000);
		assertEquals(sc.Loading, sc.status);
		// Half way the bar's left half is filled in the light colour, its right half still dark.
		int barY = Set.height / 2 + SetValues.loadH + 1;
		draw();
		assertEquals(0xffc0c0c0, screen.getPixel(SetValues.loadSpeaceW + 1, barY));
		assertEquals(0xff808a87, screen.getPixel(Set.width - SetValues.loadSpeaceW - 2, barY));

		waitFor(() -> sc.status == sc.START, 5000);
		assertEquals(Pairs.SUB_MODE1, sc.pairs.curMode);
		assertNotNull(sc.time);
		assertNull(sc.mode);
		assertNotNull(MainCanvas.mp);
		waitFor(() -> MusicPlayer.curVol == 2 * 100 / 5, 1000);
		assertTrue(MainCanvas.mp.getPlayState() == MusicPlayer.STARTED);
	}
}
