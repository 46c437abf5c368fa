/*
 * Static layout and tuning values shared across the game. xtremeApp.sizeEvent reassigns many of
 * them from the screen height before MainCanvas is created, so later reads see the per-screen
 * values. Fields it does not touch, such as loadSpeed and FrameRate, keep these defaults.
 */
package iec.touchxtreme.en.hd;

public class SetValues {
	/**
	 * sizeEvent keeps size argument 1 for the three shorter height bands and switches to 2 for the
	 * two tallest.
	 */
	static Font f = Font.getFont(0, Font.STYLE_PLAIN, 1);
	static boolean scoreVersion = true;
	static int offH = 0;
	static int stringRate = 25;
	static int textY = 115; // y-pos of text block.
	static int textW = 160;
	static int textH = 210;
	static int menuStrY = 350; // y-pos of menu bar
	static int titleY = 25; // y-pos of title.
	static int LogoCol = 19;
	static int LogoRow = 15;
	static int aTitle = 35;
	static int textOffX = 8;
	static int loadSpeed = 8;
	static int menuArrowOffX = 6;
	static int menuArrowOffY = 4;
	static int buttonspeed = 2;

	static int modeX1 = -50;
	static int modeY1 = -70;
	static int modeX2 = 45;
	static int modeY2 = -70;
	static int modeX3 = -50;
	static int modeY3 = 20;

	static int subModeX = -95;
	static int subModeY = -100;
	static int subMode1spacex = 20;
	static int subMode1spacey = 40;

	static int subMode2Y = -100;
	static int subMode2X = -95;
	static int subMode2spacex = 21;
	static int subMode2spacey = 45;
	static int subMode3X = -95;
	static int subMode3Y = -95;

	static int moveSpeedForMode1 = 15;
	static int moveSpeedForMode24 = 8;
	/**
	 * Both start at 0 as Java statics. sizeEvent sets offXCarousel in every band but offXpair1 in
	 * only two, so other heights keep 0.
	 */
	static int offXpair1,offXCarousel;
	static int offYCarousel = 10;
	static int offYpair1 = 0;
	static int offXpair2 = 0;
	/**
	 * Never reassigned by sizeEvent, so it stays 0.
	 */
	static int offYpair2;
	static int exitY = 15;
	static int obY = 15;
	static int mbY = 15;
	static int stopCount = 3;
	static int loadSpeaceW = 15;
	static int timeoffx = 0, timeoffY = 0;
	static int scoreoffX = 0, scoreoffY = 0;
	static int moveSpeed = 6;
	static int plusOffX = 0;
	static int plusOffY = -20;
	static int readyX = 0;
	static int readyY = -6;
	static int settingY = -115;
	static int arrowoffy = 4;
	static int softSpeed = 2;
	static int loadH = 1;
	static int byoff = 3;
	static boolean lowerVersion = false;
	static boolean midMusic = true;
	static int FrameRate=10;
	static boolean RComfirm=false;
}
