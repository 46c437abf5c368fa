package iec.touchxtreme.en.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;

/** The two logos, and the records made empty on the first run. */
public class IntroTest extends GameHost {

	@Test
	public void logosRevealThenRecordsAreCreated() {
		start();
		assertEquals(Menu.Logo1, Menu.status);
		assertNull(Menu.GameDatarms);
		Menu menu = xtremeApp.sc.menu;
		waitFor(() -> menu.top == 15, 5000);
		// Fully revealed, the logo's own colour shows at its centre.
		assertEquals(0xff0b6e4f, draw().getPixel(Set.width / 2 - 60, Set.height / 2 - 50));

		// At the step to the second logo, 48 empty records are stored (and a count).
		waitFor(() -> Menu.status == Menu.Logo2, 8000);
		SharedPreferences stored = game.getSharedPreferences("GameDatas", Context.MODE_PRIVATE);
		waitFor(() -> stored.getAll().size() == 49, 3000);
		assertTrue(Menu.GameDatarms.isHaveRMS());
		assertEquals(0, stored.getInt("48", -1));

		waitFor(() -> Menu.status == Menu.OpenSound, 8000);
	}
}
