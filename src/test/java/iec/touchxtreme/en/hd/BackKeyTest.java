/*
 * Presses Back at the main menu and answers the exit dialog twice: No clears the pause flag and
 * keeps the activity, Yes finishes it.
 */
package iec.touchxtreme.en.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The Back key asks before the game ends. */
public class BackKeyTest extends GameHost {

	@Test
	public void noResumesAndYesEnds() {
		startAtMainMenu();
		key(KeyEvent.KEYCODE_BACK);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you want to exit?", shadowOf(dialog).getMessage().toString());
		// While the dialog waits for an answer, the game stays paused.
		assertTrue(xtremeApp.pause);
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(xtremeApp.pause);
		assertFalse(game.isFinishing());

		key(KeyEvent.KEYCODE_BACK);
		// The second Back shows a new dialog, so the latest one is fetched again.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(game.isFinishing());
	}
}
