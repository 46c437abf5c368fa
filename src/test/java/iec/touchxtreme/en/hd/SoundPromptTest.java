package iec.touchxtreme.en.hd;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The sound prompt after the intro. */
public class SoundPromptTest extends GameHost {

	// The prompt's picture is centred; its lower half is the two tap areas.
	int left = (Set.width - 200) / 2, top = (Set.height - 120) / 2;

	@Test
	public void leftHalfTurnsSoundOn() {
		startPastIntro();
		assertEquals(0xff1b7f1b, draw().getPixel(left + 50, top + 90));
		tap(left + 50, top + 90);
		assertEquals(Menu.MainMenu, Menu.status);
		assertEquals(2, xtremeApp.sc.menu.Vol);
	}

	@Test
	public void upperHalfIsNoButtonAndRightHalfTurnsSoundOff() {
		startPastIntro();
		tap(left + 50, top + 30);
		assertEquals(Menu.OpenSound, Menu.status);
		tap(left + 150, top + 90);
		assertEquals(Menu.MainMenu, Menu.status);
		assertEquals(0, xtremeApp.sc.menu.Vol);
	}
}
