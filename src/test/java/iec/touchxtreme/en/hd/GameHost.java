package iec.touchxtreme.en.hd;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.evsalin.sdk.lib.and.EvsalinAdStart;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.function.BooleanSupplier;

/**
 * The host's part, as Android would play it: starts the launcher, taps its ad, follows its intent
 * to the game activity, and sends the player's touches and keys. The game's logic thread runs in
 * real time, so steps wait for the state they need.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w240dp-h400dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameHost {

	/** The last frame drawn. */
	static Bitmap screen;

	EvsalinAdStart launcher;
	ActivityController<xtremeApp> controller;
	xtremeApp game;

	void start() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		launcher = Robolectric.buildActivity(EvsalinAdStart.class).setup().get();
		ViewGroup ad = (ViewGroup) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
		ad.getChildAt(0).performClick();
		idle();
		Intent next = shadowOf(launcher).getNextStartedActivity();
		controller = Robolectric.buildActivity(xtremeApp.class, next).setup();
		game = controller.get();
	}

	/** Starts the game and waits through the intro to the sound prompt. */
	void startPastIntro() {
		start();
		waitFor(() -> Menu.status == Menu.OpenSound, 20000);
	}

	/** Starts the game, turns the sound on and waits for the main menu strip to settle. */
	void startAtMainMenu() {
		startPastIntro();
		Menu menu = xtremeApp.sc.menu;
		tap(Set.width / 2 - 50, Set.height / 2 + 30);
		waitFor(() -> Menu.status == Menu.MainMenu && menu.menuOff == 0, 3000);
	}

	/** From the main menu, taps the right arrow until item id is centred, then opens it. */
	void openMenuItem(int id) {
		Menu menu = xtremeApp.sc.menu;
		while (menu.menuId != id) {
			tap(Set.width - 5, menu.menuStrY + 10);
			waitFor(() -> menu.menuOff == 0, 3000);
		}
		tap(Set.width / 2, menu.menuStrY + 10);
	}

	/** From the main menu: New game, the mode, then the sub-mode cell, and waits for the game. */
	void startGame(int mode, int col, int row) {
		MainCanvas sc = xtremeApp.sc;
		openMenuItem(Menu.Newgame);
		int[] modeXY = { SetValues.modeX1, SetValues.modeY1, SetValues.modeX2, SetValues.modeY2,
				SetValues.modeX3, SetValues.modeY3 };
		tap(Set.width / 2 + modeXY[mode * 2 - 2], Set.height / 2 + modeXY[mode * 2 - 1] + 10);
		assertTrue(sc.status == sc.subMode && sc.modeId == mode);
		int[] gridX = { SetValues.subModeX, SetValues.subMode2X, SetValues.subMode3X };
		int[] spaceX = { SetValues.subMode1spacex, SetValues.subMode2spacex, SetValues.subMode2spacex };
		int[] gridY = { SetValues.subModeY, SetValues.subMode2Y, SetValues.subMode3Y };
		int[] spaceY = { SetValues.subMode1spacey, SetValues.subMode2spacey, SetValues.subMode2spacey };
		tap(Set.width / 2 + gridX[mode - 1] + (sc.modeW + spaceX[mode - 1]) * col + sc.modeW / 2,
				Set.height / 2 + gridY[mode - 1] + (sc.modeH + spaceY[mode - 1]) * row + sc.modeH / 2);
		waitFor(() -> sc.status == sc.START, 10000);
	}

	/** Taps the game's right key: start or pause. */
	void rightKey() {
		tap(Set.width - 10, Set.height - 10);
	}

	void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	void drag(int x1, int y1, int x2, int y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		for (int k = 1; k <= 10; k++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * k / 10, y1 + (y2 - y1) * k / 10);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
	}

	void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		game.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
		idle();
	}

	void key(int code) {
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		idle();
	}

	/**
	 * Draws the game's view on a new Canvas, as a frame of a hardware-accelerated view is drawn,
	 * and returns the picture.
	 */
	Bitmap draw() {
		screen = Bitmap.createBitmap(xtremeApp.sc.getWidth(), xtremeApp.sc.getHeight(), Bitmap.Config.ARGB_8888);
		xtremeApp.sc.draw(new Canvas(screen));
		return screen;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void waitFor(BooleanSupplier done, long ms) {
		long end = System.currentTimeMillis() + ms;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			sleep(20);
			idle();
		}
		assertTrue("waited " + ms + " ms", done.getAsBoolean());
	}

	static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * The logic thread of this test's game ends only when its activity is destroyed, which a test
	 * leaves undone; a screen whose logic is empty parks it, so that it leaves the next test's
	 * game (and the state that they share) alone.
	 */
	@After
	public void parkGame() {
		if (xtremeApp.sc != null) {
			xtremeApp.sc.status = xtremeApp.sc.Setting;
		}
		Menu.GameDatarms = null;
		Menu.recordDatas = new int[49];
		MainCanvas.mp = null;
	}
}
