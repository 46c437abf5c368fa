/*
 * Drives the launcher activity on its own through its lifecycle controller: a click on the shown
 * ad starts the game, a restart shows an end ad whose click finishes the launcher, a server error
 * still starts the game, and no network brings up a dialog whose OK finishes it. Each check runs
 * after idle, so the work the launcher posts has run.
 */
package iec.touchxtreme.en.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.evsalin.sdk.lib.and.EvsalinAdStart;
import com.evsalin.sdk.lib.and.EvsalinView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The launcher's ad screen before and after the game. */
public class AdStartTest extends GameHost {

	/**
	 * Built but not yet created; each test calls setup itself, so it can act between the lifecycle
	 * steps.
	 */
	ActivityController<EvsalinAdStart> ad = Robolectric.buildActivity(EvsalinAdStart.class);

	View shownAd() {
		// The ad, if any, is the first child of the layout put in the content frame; an empty
		// layout gives null.
		ViewGroup layout = (ViewGroup) ((ViewGroup) ad.get().findViewById(android.R.id.content)).getChildAt(0);
		return layout.getChildCount() == 0 ? null : layout.getChildAt(0);
	}

	void assertStarted(Class<?> activity) {
		Intent next = shadowOf(ad.get()).getNextStartedActivity();
		assertEquals(activity.getName(), next.getComponent().getClassName());
		// Masking checks that CLEAR_TOP is set while other flags may be set alongside it.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
	}

	@Test
	public void adThenGameThenEndAdThenExit() {
		ad.setup();
		assertTrue(shownAd() instanceof EvsalinView);
		shownAd().performClick();
		idle();
		assertStarted(xtremeApp.class);
		assertFalse(ad.get().isFinishing());

		// The game ends: the launcher comes back with the end ad, whose completion exits.
		ad.pause().stop().restart().start().resume();
		assertTrue(shownAd() instanceof EvsalinView);
		shownAd().performClick();
		idle();
		assertTrue(ad.get().isFinishing());
	}

	@Test
	public void adServerErrorStillStartsTheGame() {
		ad.setup();
		ad.get().onAdmIllegalHttpStatusCode(500, "error");
		idle();
		assertStarted(xtremeApp.class);
	}

	@Test
	public void noNetworkWithMandatoryAdAsksForOneAndOkExits() {
		ad.setup();
		ad.get().onAdmErrorNoNetwork();
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(" Touch Xtreme requires a valid internet connection",
				shadowOf(dialog).getMessage().toString());
		assertFalse(shadowOf(dialog).isCancelable());
		assertFalse(ad.get().isFinishing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(ad.get().isFinishing());
	}

	@Test
	public void vRetFEBringsTheAdScreenBack() {
		ad.setup();
		assertTrue(EvsalinAdStart.vRetFE(false));
		assertStarted(EvsalinAdStart.class);
	}
}
