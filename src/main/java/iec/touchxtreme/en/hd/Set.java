/*
 * Holds the key code constants and the screen size; xtremeApp.sizeEvent overwrites width and
 * height at startup.
 */
package iec.touchxtreme.en.hd;

public class Set {
	static final int KEY_UP=-1;
	static final int KEY_DOWN= -2;
	static final int KEY_LEFT= -3;
	static final int KEY_RIGHT=-4;
	static final int KEY_FIRE =-5;
	static final int SOFT_L =-6;
	static final int SOFT_R=-7;
	static final int SOFT_C = -8;
	static final int SOFT_BACK = -11;
	static int width = 240;
	static int height = 400;
}
