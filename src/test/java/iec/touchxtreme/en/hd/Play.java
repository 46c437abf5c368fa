package iec.touchxtreme.en.hd;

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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.FileOutputStream;

/**
 * Starts the game as its host does, under Robolectric, and plays the steps given in the system
 * property "steps", writing a screenshot after each into target/. Run it with the README's start
 * command; the plain test command leaves it out. Steps, separated by spaces:
 * tap:X,Y  drag:X1,Y1,X2,Y2  back  menu  wait:MS. The property "size" picks the display
 * (240x320, 240x400, 320x480, 480x800 or 480x854; 240x400 by default).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {

	xtremeApp game;

	@Test
	public void play() throws Exception {
		String[] size = System.getProperty("size", "240x400").split("x");
		RuntimeEnvironment.setQualifiers("w" + size[0] + "dp-h" + size[1] + "dp-mdpi");
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));

		// The launcher shows the ad; a tap on it starts the game activity.
		EvsalinAdStart launcher = Robolectric.buildActivity(EvsalinAdStart.class).setup().get();
		ViewGroup ad = (ViewGroup) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
		ad.getChildAt(0).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(launcher).getNextStartedActivity();
		game = Robolectric.buildActivity(xtremeApp.class, next).setup().get();

		Bitmap screen = Bitmap.createBitmap(Integer.parseInt(size[0]), Integer.parseInt(size[1]),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(screen);
		String[] steps = System.getProperty("steps", "wait:6000").trim().split("\\s+");
		for (int i = 0; i < steps.length; i++) {
			step(steps[i]);
			Thread.sleep(300);
			shadowOf(Looper.getMainLooper()).idle();
			xtremeApp.sc.draw(canvas);
			String name = String.format("target/play-%02d-%s.png", i + 1, steps[i].replaceAll("[^a-z0-9]+", "_"));
			try (FileOutputStream out = new FileOutputStream(name)) {
				screen.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println(name);
		}
	}

	void step(String step) throws InterruptedException {
		String[] p = step.split("[:,]");
		switch (p[0]) {
		case "tap":
			touch(MotionEvent.ACTION_DOWN, p[1], p[2]);
			touch(MotionEvent.ACTION_UP, p[1], p[2]);
			break;
		case "drag":
			touch(MotionEvent.ACTION_DOWN, p[1], p[2]);
			for (int k = 1; k <= 10; k++) {
				float x = Float.parseFloat(p[1]) + (Float.parseFloat(p[3]) - Float.parseFloat(p[1])) * k / 10;
				float y = Float.parseFloat(p[2]) + (Float.parseFloat(p[4]) - Float.parseFloat(p[2])) * k / 10;
				Thread.sleep(30);
				touch(MotionEvent.ACTION_MOVE, "" + x, "" + y);
			}
			touch(MotionEvent.ACTION_UP, p[3], p[4]);
			break;
		case "back":
		case "menu":
			int code = p[0].equals("back") ? KeyEvent.KEYCODE_BACK : KeyEvent.KEYCODE_MENU;
			game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
			game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
			break;
		case "wait":
			Thread.sleep(Long.parseLong(p[1]));
			break;
		default:
			throw new IllegalArgumentException("unknown step " + step);
		}
	}

	void touch(int action, String x, String y) {
		long now = SystemClock.uptimeMillis();
		game.dispatchTouchEvent(MotionEvent.obtain(now, now, action, Float.parseFloat(x), Float.parseFloat(y), 0));
		shadowOf(Looper.getMainLooper()).idle();
	}
}
