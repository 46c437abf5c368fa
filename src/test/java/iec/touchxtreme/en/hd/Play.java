package iec.touchxtreme.en.hd;

import android.graphics.Bitmap;
import android.view.KeyEvent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;

/**
 * Starts the game as its host does (GameHost), under Robolectric, and plays the steps given in
 * the system property "steps", writing a screenshot after each into target/. Run it with the
 * README's start command; the plain test command leaves it out. Steps, separated by spaces:
 * tap:X,Y  drag:X1,Y1,X2,Y2  back  menu  wait:MS. The property "size" picks the display
 * (240x320, 240x400, 320x480, 480x800 or 480x854; 240x400 by default).
 */
public class Play extends GameHost {

	@Test
	public void play() throws Exception {
		String size = System.getProperty("size", "240x400");
		RuntimeEnvironment.setQualifiers("w" + size.replace("x", "dp-h") + "dp-mdpi");
		start();
		String[] steps = System.getProperty("steps", "wait:6000").trim().split("\\s+");
		for (int i = 0; i < steps.length; i++) {
			String[] p = steps[i].split("[:,]");
			switch (p[0]) {
			case "tap":
				tap(Integer.parseInt(p[1]), Integer.parseInt(p[2]));
				break;
			case "drag":
				drag(Integer.parseInt(p[1]), Integer.parseInt(p[2]), Integer.parseInt(p[3]), Integer.parseInt(p[4]));
				break;
			case "back":
				key(KeyEvent.KEYCODE_BACK);
				break;
			case "menu":
				key(KeyEvent.KEYCODE_MENU);
				break;
			case "wait":
				sleep(Long.parseLong(p[1]));
				break;
			default:
				throw new IllegalArgumentException("unknown step " + steps[i]);
			}
			sleep(300);
			idle();
			String name = String.format("target/play-%02d-%s.png", i + 1, steps[i].replaceAll("[^a-z0-9]+", "_"));
			try (FileOutputStream out = new FileOutputStream(name)) {
				draw().compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println(name);
		}
	}
}
