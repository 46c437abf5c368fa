/*
 * Starts the game, where Robolectric's empty SIM country triggers the region notice, and checks
 * the notice's message, title and that it cannot be cancelled. It then shows that the notice's
 * positive button finishes the activity.
 */
package iec.touchxtreme.en.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Outside India (Robolectric's SIM country is empty) the game shows its notice. */
public class RegionTest extends GameHost {

	@Test
	public void noticeCannotBeCancelledAndExitFinishes() {
		start();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("The version is for India user only.", shadowOf(dialog).getMessage().toString());
		assertEquals("Touch Xtreme v1.0", shadowOf(dialog).getTitle().toString());
		assertFalse(shadowOf(dialog).isCancelable());
		// Checked before the click, so that the later finishing check can only come from the
		// button.
		assertFalse(game.isFinishing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(game.isFinishing());
	}
}
