/*
 * Runs the non-menu screens of a timed board game in one Android View, as a state machine on
 * status: mode choice, a per-mode grid of sub-modes, play, an in-game settings list, and a loading
 * bar between grid and play. A background thread calls logics() about every 50 ms to advance the
 * board, clock, sliding buttons and loading bar. onDraw repaints through drawBack, drawOther and
 * drawSoftkey and then asks for the next frame. onTouchEvent feeds pointerPressed, pointerDragged
 * and pointerReleased, and main-menu screens are handed to Menu. Clock, score, pause and music
 * state sit in static fields shared by the thread, drawing and touch code.
 */
package iec.touchxtreme.en.hd;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

public class MainCanvas extends View implements Runnable {
	/**
	 * Copied from Set once, when the class is first loaded. Most layout and hit tests in this
	 * class measure against these two copies, while the loading-bar arithmetic and paintHor read
	 * Set directly.
	 */
	static int width = Set.width;
	static int height = Set.height;
	/**
	 * hideNotify sets this and showNotify clears it. While it is true, the START branch of
	 * logics() does nothing, so the board, the buttons and the clock all freeze together.
	 */
	static boolean stopGame;
	/**
	 * Row of the three-row readyp sheet shown by drawReadyPause. It is set to 1 on loading and
	 * when the clock is resumed, and to 2 when the player pauses with the right button.
	 */
	static int readyId = 1;
	/**
	 * Current screen, holding one of the constants below. logics, drawBack, drawOther, drawSoftkey
	 * and every pointer handler switch on it, and onDraw tests it for the main menu.
	 */
	int status = 1;
	/**
	 * Screen ids stored in status. In the code here StageMode is only acted on by keyPressed.
	 * Loading is the bar shown while images are swapped between the sub-mode grid and a game.
	 */
	final int CHOOSE_MODE = 1;
	final int START = 2;
	final int subMode = 3;
	final int Setting = 4;
	/**
	 * Selected game family, 1 to 3, set by a tile on the mode-choice screen. submodeId is the grid
	 * cell chosen within that family, numbered row by row from 1.
	 */
	int modeId = 1;
	int submodeId = 1;
	final int MainMenu = 0;
	final int StageMode = 10;
	final int Loading = 12;
	/**
	 * Left edge of the loading bar's fill. It starts at minus the screen width and rises by
	 * SetValues.loadSpeed each tick. logics() fires its two loading stages only on exact multiples
	 * of that speed, so every entry to Loading must reset it to exactly -Set.width.
	 */
	int loadStep = -Set.width;
	int arrW;
	int arrH;
	Bitmap arrow;
	Bitmap loadStr;
	Bitmap mode;
	Bitmap modestring;
	int modeW;
	int modeH;
	int modestrW;
	int modestrH;
	Bitmap timered;
	int timeredW;
	int timeredH;
	Bitmap loadBack;
	Bitmap modeBack1;
	Bitmap modeBack2;
	Bitmap modeBack3;
	static Graphics ga;
	Menu menu = new Menu(this);
	static boolean showScore = false;
	static boolean hideSoftRight = false;
	static MusicPlayer mp;
	static boolean showReady = true;
	long timeT;
	long timeT1;
	static boolean over;
	static boolean startCount;
	boolean shine;
	int shineVa;
	int temp;
	static byte countTime = 1; // 0----up 1---down
	/**
	 * Direction of the next Loading pass. 0 builds a game from the grid choice; 1 drops the game
	 * and returns to the sub-mode grid.
	 */
	static byte loadIn;
	static Font f = SetValues.f;
	long cuTime;
	/**
	 * Elapsed seconds in count-up play. It is capped at 5999 so the two minute digits of drawTimes
	 * show at most 99:59.
	 */
	static int tCount;
	static int scores;
	/**
	 * Remaining seconds for each countdown length, indexed by timeLevels: 120, 180, 240 and 300
	 * are 2, 3, 4 and 5 minutes. Only the selected slot is decremented. Loading and the settings
	 * restart refill all four slots.
	 */
	static int[] times = { 120, 180, 240, 300 };
	static final int TIMES[] = { 120, 180, 240, 300 };
	static boolean stopTime;
	/**
	 * Which times[] slot the countdown uses, 0 to 3. In mode 2 the player can cycle it by tapping
	 * the clock digits while paused.
	 */
	byte timeLevels = 0;
	Pairs pairs;
	/**
	 * Gates for the mode 2 clock taps in pointerPressed: a count-up reset needs clockpiece 2, and
	 * a change of countdown length needs clockpi 3. The same numbers are the clock-strip frames
	 * the sub-mode grid draws for count-up and countdown cells.
	 */
	static byte clockpiece = 2;
	static byte clockpi = 3;
	Bitmap readyp;
	Bitmap time;
	int timeW;
	int timeH;
	static int softX;
	static int softY;
	/**
	 * Row of the soft-key sheet drawn for the right in-game button: 3 while paused, 4 while the
	 * clock runs.
	 */
	static int softId = 3;
	boolean showbutton = true;
	/**
	 * How far the in-game buttons stand above the bottom edge, from 0 (hidden) up to softlH +
	 * softlH / 10 (fully shown). pointerPressed acts on the buttons only at the fully shown value.
	 */
	static int buttonY;
	/**
	 * Size of one frame of the five-row soft-key sheet, measured in loadRes.
	 */
	static int softlW;
	static int softlH;
	/**
	 * Time the hide arrow appeared, or -1 when it is not showing. logics clears showTri 8 s later.
	 * isTri arms the arrow so that it appears once the buttons finish sliding away.
	 */
	long triTime = -1;
	boolean isTri;
	boolean showTri = false;
	Bitmap hidearrow;
	int hidearrowW;
	int hidearrowH;
	Bitmap clock;
	int clockW;
	int clockH;
	int setId;
	String modestr[] = { "PAIR MODE", "CAROUSEL MODE", "STACK MODE" };
	/**
	 * Time of the last tap that showed or started the buttons, or -1. 4 s later logics sets
	 * showbutton false and the buttons begin to slide down.
	 */
	long buttonTime = -1;
	/**
	 * Set when a game ends. While it is true in START, drags and releases are dropped and the mode
	 * 2 clock-digit taps are ignored.
	 */
	static boolean isTouch;
	boolean pressed = false;
	/**
	 * True while no finger is down. onTouchEvent uses it so that each touch delivers only one
	 * press.
	 */
	boolean booltouch = true;

	/**
	 * Starts in the main menu with Menu.status Logo1. The logic thread is started before the images
	 * below are loaded, and while status is MainMenu it only runs menu.Logic().
	 */
	protected MainCanvas(Activity act) {
		super(act);
		// Writes the copies taken at class load back into Set, so Set and the static fields here
		// agree.
		Set.width = width;
		Set.height = height;
		status = MainMenu;
		Menu.status = Menu.Logo1;
		Thread t = new Thread(this);
		t.start();
		loadRes();
		loadModeImages();
	}

	/**
	 * Routes key codes. In the main menu they go to Menu; during play only the left soft key is
	 * acted on; every other status ignores keys.
	 */
	protected void keyPressed(int keyCode) {

		switch (status) {
		case MainMenu:
			menu.menuKey(keyCode);
			break;
		case START:
		case StageMode:
			// The left soft key leaves the game for the sub-mode grid without a loading pass. The
			// piece arrays are cleared first, then the mode-specific reset runs.
			if (keyCode == Set.SOFT_L) {
				status = subMode;
				Pairs.onceIn = 0;
				loadStep = -width;
				// Each loop nulls every slot of one of the nine piece arrays, so the board holds
				// no pieces when the reset below runs.
				for (int i = 0; i < pairs.pairs1.length; i++) {
					if (pairs.pairs1[i] != null) {
						pairs.pairs1[i] = null;
						continue;
					}
				}
				for (int i = 0; i < pairs.pairs2.length; i++) {
					if (pairs.pairs2[i] != null) {
						pairs.pairs2[i] = null;
						continue;
					}
				}
				for (int i = 0; i < pairs.pairs43.length; i++) {
					if (pairs.pairs43[i] != null) {
						pairs.pairs43[i] = null;
						continue;
					}
				}
				for (int i = 0; i < pairs.pairs44.length; i++) {
					if (pairs.pairs44[i] != null) {
						pairs.pairs44[i] = null;
						continue;
					}
				}
				for (int i = 0; i < pairs.pairs45.length; i++) {
					if (pairs.pairs45[i] != null) {
						pairs.pairs45[i] = null;
						continue;
					}
				}
				for (int i = 0; i < pairs.pairs3.length; i++) {
					if (pairs.pairs3[i] != null) {
						pairs.pairs3[i] = null;
						continue;
					}
				}
				for (int i = 0; i < pairs.pairs55.length; i++) {
					if (pairs.pairs55[i] != null) {
						pairs.pairs55[i] = null;
						continue;
					}
				}
				for (int i = 0; i < pairs.pairs56.length; i++) {
					if (pairs.pairs56[i] != null) {
						pairs.pairs56[i] = null;
						continue;
					}
				}
				for (int i = 0; i < pairs.pairs11.length; i++) {
					if (pairs.pairs11[i] != null) {
						pairs.pairs11[i] = null;
						continue;
					}
				}
				// Picks the reset for the board's curMode. SUB_MODE1 shares resetPairMode1 with
				// PAIR_MODE1, and a curMode not listed here gets no reset.
				if (pairs != null) {
					if (pairs.curMode == Pairs.PAIR_MODE1) {
						pairs.resetPairMode1();
					} else if (pairs.curMode == Pairs.CAROUSEL_MODE1) {
						pairs.resetPairMode2();
					} else if (pairs.curMode == Pairs.STACK_MODE1) {
						pairs.resetPairMode3();
					} else if (pairs.curMode == Pairs.MAJONG_MODE1) {
						pairs.resetPairMode4();
					} else if (pairs.curMode == Pairs.SUB_MODE3) {
						pairs.resetSubMode3();
					} else if (pairs.curMode == Pairs.SUB_MODE13) {
						pairs.resetSubMode13();
					} else if (pairs.curMode == Pairs.SUB_MODE14) {
						pairs.resetSubMode14();
					} else if (pairs.curMode == Pairs.SUB_MODE23) {
						pairs.resetSubMode23();
					} else if (pairs.curMode == Pairs.SUB_MODE24) {
						pairs.resetSubMode24();
					} else if (pairs.curMode == Pairs.SUB_MODE25) {
						pairs.resetSubMode25();
					} else if (pairs.curMode == Pairs.SUB_MODE4) {
						pairs.resetSubMode4();
					} else if (pairs.curMode == Pairs.SUB_MODE5) {
						pairs.resetSubMode5();
					} else if (pairs.curMode == Pairs.SUB_MODE1) {
						pairs.resetPairMode1();
					}
				}
			}
			break;
		}
	}

	/**
	 * One tick of state, run about every 50 ms by run(). In START it advances the board, the
	 * slide-in buttons and the clock. In MainMenu it hands the tick to Menu. In Loading it moves
	 * the bar and does the image swap and board setup at fixed points. Other statuses have no
	 * per-tick work.
	 */
	void logics() {
		switch (status) {
		case START:
			if (stopGame) {
				break;
			}
			if (pairs != null)
				pairs.logic();
			// The buttons rise by SetValues.buttonspeed per tick and stop at softlH + softlH / 10.
			// Once hidden, they slide down only after play has started (showReady false). When
			// they reach 0, the hide arrow is shown once if isTri is armed.
			if (showbutton) {
				buttonY += SetValues.buttonspeed;
				if (buttonY > softlH + softlH / 10) {
					buttonY = softlH + softlH / 10;
				}
			} else {
				if (showReady == false) {
					buttonY -= SetValues.buttonspeed;
					if (buttonY < 0) {
						if (isTri) {
							triTime = System.currentTimeMillis();
							showTri = true;
							isTri = false;
						}
						buttonY = 0;
					}
				}
			}
			// Both timers are measured against the wall clock: the buttons hide 4 s after
			// buttonTime and the arrow 8 s after triTime. A value of -1 means the timer is not
			// running.
			if (buttonTime != -1) {
				if (System.currentTimeMillis() - buttonTime > 4000) {
					buttonTime = -1;
					showbutton = false;
				}
			}
			if (triTime != -1) {
				if (System.currentTimeMillis() - triTime > 8000) {
					triTime = -1;
					showTri = false;
				}
			}
			// The clock code is the same for all three families. Modes 1 and 3 return early until
			// the board reports gameReady, which also skips the game-over check after this switch;
			// mode 2 does not wait.
			switch (modeId) {
			case 1:
				if (pairs != null) {
					if (pairs.gameReady == false) {
						return;
					}
				}
				switch (submodeId) {
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
				case 7:
				case 8:
					if (stopTime) {
						break;
					}
					// The clock steps at most once per tick, and only after more than 1000 ms have
					// passed since cuTime. With 50 ms ticks, each displayed second therefore takes
					// slightly more than a real second.
					if (startCount) {
						if (countTime == 0) {
							if (System.currentTimeMillis() - cuTime > 1000) {
								cuTime = System.currentTimeMillis();
								// Count-up stops at 5999 s, which drawTimes shows as 99:59. The
								// next second ends the game, and the music player is silenced and
								// dropped.
								if (tCount < 5999) {
									tCount++;
								} else {
									over = true;
									if (mp != null) {
										mp.setlevel(0);
										mp = null;
									}
								}
							}
						} else {
							if (System.currentTimeMillis() - cuTime > 1000) {
								cuTime = System.currentTimeMillis();
								// Only the times[] slot chosen by timeLevels counts down. A slot
								// that goes below zero is clamped back to 0 and ends the game; for
								// example, times[0] ticks from 0 to -1, is set to 0, and over
								// becomes true.
								if (timeLevels == 0) {
									times[0]--;
								} else if (timeLevels == 1) {
									times[1]--;
								} else if (timeLevels == 2) {
									times[2]--;
								} else if (timeLevels == 3) {
									times[3]--;
								}
								if (times[0] < 0) {
									times[0] = 0;
									over = true;
									if (mp != null) {
										mp.setlevel(0);
										mp = null;
									}
								} else if (times[1] < 0) {
									times[1] = 0;
									over = true;
									if (mp != null) {
										mp.setlevel(0);
										mp = null;
									}
								} else if (times[2] < 0) {
									times[2] = 0;
									over = true;
									if (mp != null) {
										mp.setlevel(0);
										mp = null;
									}
								} else if (times[3] < 0) {
									times[3] = 0;
									over = true;
									if (mp != null) {
										mp.setlevel(0);
										mp = null;
									}
								}
							}
						}
					} else {
						// While paused, the digits blink. For the first 800 ms after timeT, shine
						// is true and drawTimes skips the digits; for the next 800 ms they show.
						// After that, timeT is reset and the 1600 ms cycle starts again.
						if (System.currentTimeMillis() - timeT < 800) {
							shine = true;
						} else if (System.currentTimeMillis() - timeT > 800
								&& System.currentTimeMillis() - timeT < 1600) {
							shine = false;
						} else {
							timeT = System.currentTimeMillis();
						}
					}
					break;
				}
				break;
			case 2:
				switch (submodeId) {
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
				case 7:
				case 8:
					if (stopTime) {
						break;
					}
					if (startCount) {
						if (countTime == 0) {
							if (System.currentTimeMillis() - cuTime > 1000) {
								cuTime = System.currentTimeMillis();
								if (tCount < 5999) {
									tCount++;
								} else {
									over = true;
									if (mp != null) {
										mp.setlevel(0);
										mp = null;
									}
								}
							}
						} else {
							if (System.currentTimeMillis() - cuTime > 1000) {
								cuTime = System.currentTimeMillis();
								if (timeLevels == 0) {
									times[0]--;
								} else if (timeLevels == 1) {
									times[1]--;
								} else if (timeLevels == 2) {
									times[2]--;
								} else if (timeLevels == 3) {
									times[3]--;
								}
								if (times[0] < 0) {
									times[0] = 0;
									over = true;
									if (mp != null) {
										mp.setlevel(0);
										mp = null;
									}
								} else if (times[1] < 0) {
									times[1] = 0;
									over = true;
									if (mp != null) {
										mp.setlevel(0);
										mp = null;
									}
								} else if (times[2] < 0) {
									times[2] = 0;
									over = true;
									if (mp != null) {
										mp.setlevel(0);
										mp = null;
									}
								} else if (times[3] < 0) {
									times[3] = 0;
									over = true;
									if (mp != null) {
										mp.setlevel(0);
										mp = null;
									}
								}
							}
						}
					} else {
						if (System.currentTimeMillis() - timeT < 800) {
							shine = true;
						} else if (System.currentTimeMillis() - timeT > 800
								&& System.currentTimeMillis() - timeT < 1600) {
							shine = false;
						} else {
							timeT = System.currentTimeMillis();
						}
					}
					break;
				}
				break;
			case 3:
				if (pairs != null) {
					if (pairs.gameReady == false) {
						return;
					}
				}
				switch (submodeId) {
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
				case 7:
				case 8:
					if (stopTime) {
						break;
					}
					if (startCount) {
						if (countTime == 0) {
							if (System.currentTimeMillis() - cuTime > 1000) {
								cuTime = System.currentTimeMillis();
								if (tCount < 5999) {
									tCount++;
								} else {
									over = true;
									if (mp != null) {
										mp.setlevel(0);
										mp = null;
									}
								}
							}
						} else {
							if (System.currentTimeMillis() - cuTime > 1000) {
								cuTime = System.currentTimeMillis();
								if (timeLevels == 0) {
									times[0]--;
								} else if (timeLevels == 1) {
									times[1]--;
								} else if (timeLevels == 2) {
									times[2]--;
								} else if (timeLevels == 3) {
									times[3]--;
								}
								if (times[0] < 0) {
									times[0] = 0;
									over = true;
									if (mp != null) {
										mp.setlevel(0);
										mp = null;
									}
								} else if (times[1] < 0) {
									times[1] = 0;
									over = true;
									if (mp != null) {
										mp.setlevel(0);
										mp = null;
									}
								} else if (times[2] < 0) {
									times[2] = 0;
									over = true;
									if (mp != null) {
										mp.setlevel(0);
										mp = null;
									}
								} else if (times[3] < 0) {
									times[3] = 0;
									over = true;
									if (mp != null) {
										mp.setlevel(0);
										mp = null;
									}
								}
							}
						}
					} else {
						if (System.currentTimeMillis() - timeT < 800) {
							shine = true;
						} else if (System.currentTimeMillis() - timeT > 800
								&& System.currentTimeMillis() - timeT < 1600) {
							shine = false;
						} else {
							timeT = System.currentTimeMillis();
						}
					}
					break;
				}
				break;
			}
			// Any of the clock branches above can raise over. From then on, pointerDragged and
			// pointerReleased drop input during play, and the clock stays stopped.
			if (over) {
				isTouch = true;
				stopTime = true;
			}
			break;
		case MainMenu:
			menu.Logic();
			break;
		// The bar advances each tick. Worked example with a 480-pixel width and a speed of 16:
		// loadStep goes -480, -464, and so on. At -320 (10 steps) the old image set is freed and
		// the new one loaded; at -160 (20 steps) the board is built or the menu reloaded; at 0 the
		// status switches. Both stages run only if the width exceeds 19 steps, because the status
		// changes as soon as loadStep reaches 0.
		case Loading:
			loadStep += SetValues.loadSpeed;
			if (loadStep == -Set.width + SetValues.loadSpeed * 10) {
				// With loadIn 0 the menu and grid images are released and the game images loaded.
				// With loadIn 1 the game images and the board are dropped and the grid images
				// reloaded. Either way any music player is silenced and discarded, and a fresh one
				// is made in the next stage when a game is built.
				if (loadIn == 0) {
					if (menu != null) {
						menu.releaseRes();
					}
					realeseModeImages();
					loadGameImages();
					if (mp != null) {
						mp.setlevel(0);
						mp = null;
					}
				} else {
					realseGameImages();
					pairs = null;
					loadModeImages();
					if (mp != null) {
						mp.setlevel(0);
						mp = null;
					}
				}
			} else if (loadStep == -Set.width + SetValues.loadSpeed * 20) {
				// Second stage, building the board. For ids 1 to 8, each submodeId picks a Pairs
				// mode and whether the clock counts up (odd ids, countTime 0) or down (even ids,
				// countTime 1). Every game starts unstarted (startCount false) behind the ready
				// banner.
				if (loadIn == 0) {
					switch (modeId) {
					case 1:
						readyId = 1;
						showReady = true;
						hideSoftRight = false;
						scores = 0;
						switch (submodeId) {
						case 1:
							pairs = new Pairs(Pairs.SUB_MODE1);
							countTime = 0;
							startCount = false;
							break;
						case 2:
							pairs = new Pairs(Pairs.SUB_MODE1);
							countTime = 1;
							startCount = false;
							timeLevels = 0;
							break;
						case 3:
							pairs = new Pairs(Pairs.PAIR_MODE1);
							countTime = 0;
							startCount = false;
							break;
						case 4:
							pairs = new Pairs(Pairs.PAIR_MODE1);
							countTime = 1;
							startCount = false;
							timeLevels = 1;
							break;
						case 5:
							Pairs.layouts = 0;
							pairs = new Pairs(Pairs.SUB_MODE3);
							stopTime = false;
							over = false;
							isTouch = false;
							Pairs.waitCount = 0;
							showScore = false;
							startCount = false;
							countTime = 0;
							break;
						case 6:
							Pairs.layouts = 0;
							pairs = new Pairs(Pairs.SUB_MODE3);
							stopTime = false;
							over = false;
							isTouch = false;
							Pairs.waitCount = 0;
							showScore = false;
							startCount = false;
							countTime = 1;
							timeLevels = 0;
							break;
						case 7:
							pairs = new Pairs(Pairs.SUB_MODE5);
							countTime = 0;
							startCount = false;
							break;
						case 8:
							pairs = new Pairs(Pairs.SUB_MODE5);
							countTime = 1;
							startCount = false;
							timeLevels = 0;
							break;
						// Ids 41 and 51 build a board without setting countTime or startCount.
						// Their counter refills are repeated by the common reset after this
						// switch.
						case 41:
							pairs = new Pairs(Pairs.SUB_MODE4);
							tCount = 0;
							times[0] = 120;
							times[1] = 180;
							times[2] = 240;
							times[3] = 300;
							pairs.layouts1 = 0;
							break;
						case 51:
							pairs = new Pairs(Pairs.SUB_MODE5);
							tCount = 0;
							times[0] = 120;
							times[1] = 180;
							times[2] = 240;
							times[3] = 300;
							break;
						}
						break;
					// Mode 2 resets SetValues.moveSpeed to 6 each time; the speed buttons then
					// move it between 1 and 50. It also chooses a variant through Pairs.submodeid
					// (ids 1, 2, 5 and 6) or Pairs.submodeidforthriteen (ids 3, 4, 7 and 8), using
					// 0 for ids 1 to 4 and 1 for ids 5 to 8.
					case 2:
						SetValues.moveSpeed = 6;
						readyId = 1;
						showReady = true;
						hideSoftRight = false;
						switch (submodeId) {
						case 1:
							Pairs.submodeid = 0;
							pairs = new Pairs(Pairs.CAROUSEL_MODE1);
							scores = 0;
							countTime = 0;
							showScore = true;
							startCount = false;
							clockpiece = 2;
							break;
						case 2:
							Pairs.submodeid = 0;
							pairs = new Pairs(Pairs.CAROUSEL_MODE1);
							scores = 0;
							countTime = 1;
							startCount = false;
							showScore = true;
							timeLevels = 0;
							clockpi = 3;
							break;
						case 3:
							Pairs.submodeidforthriteen = 0;
							pairs = new Pairs(Pairs.SUB_MODE13);
							scores = 0;
							countTime = 0;
							startCount = false;
							showScore = true;
							clockpiece = 2;
							break;
						case 4:
							Pairs.submodeidforthriteen = 0;
							pairs = new Pairs(Pairs.SUB_MODE13);
							countTime = 1;
							scores = 0;
							startCount = false;
							showScore = true;
							clockpi = 3;
							timeLevels = 0;
							break;
						case 5:
							Pairs.submodeid = 1;
							pairs = new Pairs(Pairs.CAROUSEL_MODE1);
							scores = 0;
							countTime = 0;
							startCount = false;
							break;
						case 6:
							Pairs.submodeid = 1;
							pairs = new Pairs(Pairs.CAROUSEL_MODE1);
							scores = 0;
							countTime = 1;
							startCount = false;
							timeLevels = 0;
							break;
						case 7:
							Pairs.submodeidforthriteen = 1;
							pairs = new Pairs(Pairs.SUB_MODE13);
							scores = 0;
							countTime = 0;
							startCount = false;
							break;
						case 8:
							Pairs.submodeidforthriteen = 1;
							pairs = new Pairs(Pairs.SUB_MODE13);
							scores = 0;
							countTime = 1;
							startCount = false;
							timeLevels = 0;
							break;
						}
						break;
					// In mode 3, every countdown id uses timeLevels 1, the 180-second slot. That
					// is also the only countdown slot drawTimesOther reads.
					case 3:
						readyId = 1;
						showReady = true;
						hideSoftRight = false;
						scores = 0;
						switch (submodeId) {
						case 1:
							pairs = new Pairs(Pairs.STACK_MODE1);
							countTime = 0;
							startCount = false;
							break;
						case 2:
							pairs = new Pairs(Pairs.STACK_MODE1);
							countTime = 1;
							timeLevels = 1;
							startCount = false;
							timeLevels = 1;
							break;
						case 3:
							pairs = new Pairs(Pairs.SUB_MODE23);
							tCount = 0;
							countTime = 0;
							scores = 0;
							startCount = false;
							break;
						case 4:
							pairs = new Pairs(Pairs.SUB_MODE23);
							countTime = 1;
							scores = 0;
							timeLevels = 1;
							startCount = false;
							timeLevels = 1;
							break;
						case 5:
							pairs = new Pairs(Pairs.SUB_MODE25);
							scores = 0;
							countTime = 0;
							startCount = false;
							break;
						case 6:
							pairs = new Pairs(Pairs.SUB_MODE25);
							scores = 0;
							countTime = 1;
							startCount = false;
							timeLevels = 1;
							break;
						case 7:
							pairs = new Pairs(Pairs.SUB_MODE24);
							scores = 0;
							startCount = false;
							countTime = 0;
							break;
						case 8:
							pairs = new Pairs(Pairs.SUB_MODE24);
							timeLevels = 1;
							scores = 0;
							startCount = false;
							countTime = 1;
							timeLevels = 1;
							break;
						case 71:
							pairs = new Pairs(Pairs.SUB_MODE24);
							times[0] = 120;
							break;
						}
						break;
					}
					// Common reset for every mode. Counters and all four countdown lengths are
					// refilled, the buttons are shown at full height with the hide arrow armed,
					// game-over and the touch block are cleared, and the right button returns to
					// its paused frame. A looping music player is made only if none exists; its
					// volume is set when the bar completes.
					tCount = 0;
					times[0] = 120;
					times[1] = 180;
					times[2] = 240;
					times[3] = 300;
					showbutton = true;
					buttonY = softlH + softlH / 10;
					triTime = -1;
					isTri = true;
					showTri = false;
					stopTime = false;
					isTouch = false;
					over = false;
					softId = 3;
					if (mp == null) {
						mp = new MusicPlayer(xtremeApp.gm, R.raw.xtrememusic);
						mp.looping = true;
					}
					Pairs.mode1PairsOffX = 0;
				} else {
					if (menu != null) {
						menu.loadRes();
					}
				}
			}
			// The bar is complete: loadStep is clamped to 0 and the target screen entered. For a
			// game, the volume is set as a percentage, for example Vol 3 of maxVol 5 gives 60;
			// when Vol is 0 the level is left as it is. Mode 1 boards get resetAniMil set 2000 ms
			// ahead of now.
			if (loadStep >= 0) {
				loadStep = 0;
				if (loadIn == 0) {
					if(modeId==1){
						if(pairs!=null){
						pairs.resetAniMil =System.currentTimeMillis()+2000;
						}
					}
					status = START;
					stopTime = false;
					if (mp != null) {
						if (menu.Vol > 0) {
							mp.setlevel(menu.Vol * 100 / menu.maxVol);
						}
					}
				} else {
					status = subMode;
				}
			}
			break;
		}
	}

	public void run() {

		// The loop ends when this canvas's activity is destroyed. With a 50 ms sleep it runs about
		// 20 logic ticks per second, and the 1000 ms clock checks are measured against the wall
		// clock, not counted ticks.
		while (!((Activity) getContext()).isDestroyed()) {
			logics();
			Func.slp(50);

		}
	}

	@Override
	protected void onDraw(Canvas g) {
		// Each frame's wrapper is kept in ga, and every draw helper uses ga.
		ga = new Graphics(g);
		ga.setColor(0x00000000);
		ga.setClip(0, 0, width, height);
		ga.fillRect(0, 0, width, height);
		// Main-menu screens paint themselves. Every other status goes through drawBack, drawOther
		// and drawSoftkey in that order, so backgrounds lie under content and the buttons lie on
		// top.
		if (status == MainMenu) {
			menu.drawBack();
			menu.drawOther();
			menu.drawSoftkey();
		} else {
			drawBack(ga);
			drawOther(ga);
			drawSoftkey(ga);
		}

		// landscape orientation: cover the screen with a notice
		if (getHeight() == Set.width) {
			paintHor(ga);
		}
		// Requesting another frame at the end of every draw keeps the view repainting
		// continuously, separate from the logic thread's 50 ms tick.
		postInvalidate();
	}

	/**
	 * Covers the whole rotated screen, using Set.height as its width and Set.width as its height.
	 * The first line is placed so that a block five font heights tall is centred vertically, and
	 * each following line is two font heights lower.
	 */
	protected void paintHor(Graphics g) {

		String s1, s2, s3;
		g.setClip(0, 0, Set.height, Set.width);
		g.setColor(0);
		g.fillRect(0, 0, Set.height, Set.width);
		g.setFont(f);
		g.setColor(0xffffff);
		s1 = "This game does not support";
		s2 = "horizontal screen mode.Please";
		s3 = "change to vertical screen mode.";
		int x = (Set.height - SetValues.f.stringWidth(s1)) / 2;
		int y = (Set.width - SetValues.f.getHeight() * 5) / 2;
		g.drawString(s1, x, y, 0);
		x = (Set.height - SetValues.f.stringWidth(s2)) / 2;
		y += SetValues.f.getHeight() * 2;
		g.drawString(s2, x, y, 0);
		y += SetValues.f.getHeight() * 2;
		g.drawString(s3, x, y, 0);
	}

	/**
	 * Paints the backdrop for non-menu screens. Mode choice, the sub-mode grid and settings use
	 * the menu backgrounds, play uses the current family's background, and Loading uses loadBack.
	 */
	void drawBack(Graphics g) {
		g.setClip(0, 0, width, height);
		switch (status) {
		case CHOOSE_MODE:
			if (menu != null) {
				if (menu.back != null) {
					g.setClip(0, 0, width, height);
					g.drawImage(menu.back, 0, 0, 0);
				}
			}
			if (menu != null) {
				if (menu.mba != null) {
					g.setClip(0, 0, width, height);
					g.drawImage(menu.mba, (width - menu.mba.getWidth()) / 2,
							(height - menu.mba.getHeight()) / 2 + SetValues.mbY, 0);
				}
			}
			break;
		case START:
			switch (modeId) {

			case 1:
				g.setClip(0, 0, width, height);
				g.drawImage(modeBack1, 0, 0, 0);
				break;
			case 2:
				g.setClip(0, 0, width, height);
				g.drawImage(modeBack2, 0, 0, 0);
				break;
			case 3:
				g.setClip(0, 0, width, height);
				g.drawImage(modeBack3, 0, 0, 0);
				break;
			}

			break;
		case subMode:
		case Setting:
			if (menu != null) {
				if (menu.back != null) {
					g.setClip(0, 0, width, height);
					g.drawImage(menu.back, 0, 0, 0);
				}
			}
			break;
		case Loading:
			g.setClip(0, 0, width, height);
			g.drawImage(loadBack, 0, 0, 0);
			break;
		}
	}

	/**
	 * The soft-key sheet menu.softL has five rows, each softlH tall. A button is drawn by clipping
	 * to its box and shifting the sheet up so the wanted row lands inside the clip. The
	 * mode-choice and grid screens show row 2 in the bottom-right corner.
	 */
	void drawSoftkey(Graphics g) {
		switch (status) {
		case Loading:
			break;
		case CHOOSE_MODE:
			if (menu != null) {
				if (menu.softL != null) {
					g.setClip(width - softlW, height - softlH - softlH / 10,
							softlW, softlH);
					g.drawImage(menu.softL, width - softlW, height - softlH
							- softlH / 10 - softlH * 2, 0);
				}
			}
			break;
		// During play y is height - buttonY, so at buttonY 0 the buttons sit just below the
		// screen, and at full height they stand softlH + softlH / 10 up. The left button shows row
		// 1. The right button shows row softId and is left out while hideSoftRight is set.
		case START:
			int x = 0;
			int y = height - buttonY;
			if (menu != null) {
				if (menu.softL != null) {
					g.setClip(x, y - softlH / 10, softlW, softlH);
					g.drawImage(menu.softL, x, y - softlH / 10 - softlH, 0);
				}
			}
			if (menu != null) {
				if (menu.softL != null) {
					g.setClip(x, y - softlH / 10, softlW, softlH);
					g.drawImage(menu.softL, x, y - softlH / 10 - softlH, 0);
				}
			}
			if (hideSoftRight == false) {
				x = width - softlW;
				if (menu != null) {
					if (menu.softL != null) {
						g.setClip(x, y - softlH / 10, softlW, softlH);
						g.drawImage(menu.softL, x, y - softlH / 10 - softlH
								* softId, 0);
					}
				}
				// The hide arrow is drawn at a fixed spot near the bottom-left, whatever buttonY
				// is.
				if (showTri) {
					x = hidearrowW / 2;
					y = height - hidearrowH - hidearrowH / 2;
					g.setClip(x, y, hidearrowW, hidearrowH);
					g.drawImage(hidearrow, x, y, 0);
				}
			}
			break;
		case subMode:
			if (menu != null) {
				if (menu.softL != null) {
					g.setClip(width - softlW, height - softlH - softlH / 10,
							softlW, softlH);
					g.drawImage(menu.softL, width - softlW, height - softlH
							- softlH / 10 - softlH * 2, 0);
				}
			}
			break;
		// Settings shows soft-key row 2 at the right and row 0 at the left, both at the fixed
		// bottom position.
		case Setting:
			if (menu != null) {
				if (menu.softL != null) {
					g.setClip(width - softlW, height - softlH - softlH / 10,
							softlW, softlH);
					g.drawImage(menu.softL, width - softlW, height - softlH
							- softlH / 10 - softlH * 2, 0);
					g.setClip(0, height - softlH - softlH / 10, softlW, softlH);
					g.drawImage(menu.softL, 0, height - softlH - softlH / 10, 0);
				}
			}
			break;
		}
	}

	/**
	 * Paints each screen's foreground. Every sprite sheet is cut the same way: clip to one frame,
	 * then offset the drawImage position by whole frames so the wanted frame falls inside the
	 * clip.
	 */
	void drawOther(Graphics g) {
		int w, h;
		int x, y;
		switch (status) {
		// Three mode tiles, each with its label below it. Tile k takes row k of the mode sheet and
		// row k of the label sheet, which is why the second and third draws are shifted up by one
		// and two frame heights.
		case CHOOSE_MODE:
			w = modeW;
			h = modeH;
			x = width / 2;
			y = height / 2;
			g.setClip(x - modeW / 2 + SetValues.modeX1, y + SetValues.modeY1,
					w, h);
			g.drawImage(mode, x - modeW / 2 + SetValues.modeX1, y
					+ SetValues.modeY1, 0);
			g.setClip(x - modestrW / 2 + SetValues.modeX1, modeH + y
					+ SetValues.modeY1, modestrW, modestrH);
			g.drawImage(modestring, x - modestrW / 2 + SetValues.modeX1, modeH
					+ y + SetValues.modeY1, 0);
			g.setClip(x - modeW / 2 + SetValues.modeX2, y + SetValues.modeY2,
					w, h);
			g.drawImage(mode, x - modeW / 2 + SetValues.modeX2, y
					+ SetValues.modeY2 - h, 0);
			g.setClip(x - modestrW / 2 + SetValues.modeX2, modeH + y
					+ SetValues.modeY2, modestrW, modestrH);
			g.drawImage(modestring, x - modestrW / 2 + SetValues.modeX2, modeH
					+ y + SetValues.modeY2 - modestrH, 0);
			g.setClip(x - modeW / 2 + SetValues.modeX3, y + SetValues.modeY3,
					w, h);
			g.drawImage(mode, x - modeW / 2 + SetValues.modeX3, y
					+ SetValues.modeY3 - h * 2, 0);
			g.setClip(x - modestrW / 2 + SetValues.modeX3, modeH + y
					+ SetValues.modeY3, modestrW, modestrH);
			g.drawImage(modestring, x - modestrW / 2 + SetValues.modeX3, modeH
					+ y + SetValues.modeY3 - modestrH * 2, 0);
			break;
		case START:

			// Modes 1 and 3 paint the board before the clock, score and ready banner, so the HUD
			// sits above the board. Mode 2 paints the HUD, including the speed buttons, first and
			// the board over it.
			switch (modeId) {

			case 1:
				switch (submodeId) {
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
				case 7:
				case 8:
					if (pairs != null) {
						pairs.paint(ga);
					}
					drawTimes(false);
					drawScore();
					drawReadyPause();
					break;
				}
				break;
			case 2:
				switch (submodeId) {
				case 1:
				case 2:
				case 3:
				case 4:

				case 5:
				case 6:

				case 7:
				case 8:
					drawTimes(false);
					drawScore();
					drawSpeedCon();
					drawReadyPause();
					if (pairs != null) {
						pairs.paint(ga);
					}
					break;
				}
				break;
			// Mode 3 chooses the clock painter per sub-mode: drawTimes for ids 1 and 4, and
			// drawTimesOther, which reads times[1] when counting down, for the others.
			case 3:
				if (pairs != null) {
					pairs.paint(ga);
				}
				switch (submodeId) {
				case 1:
					drawTimes(false);
					drawScore();
					drawReadyPause();
					break;
				case 2:
				case 3:
					drawTimesOther(false);
					drawScore();
					drawReadyPause();
					break;
				case 4:
					drawTimes(false);
					drawScore();
					drawReadyPause();

					break;
				case 5:
				case 6:
				case 7:
				case 8:
					drawTimesOther(false);
					drawScore();
					drawReadyPause();
					break;
				}

				break;
			}
			break;
		case subMode: {
			g.setFont(f);
			switch (modeId) {
			case 1:
				x = width / 2 + SetValues.subModeX;
				y = height / 2 + SetValues.subModeY;
				// Grid index i maps to column i % 3 and row i / 3. For each cell, the mode
				// sheet and the clock strip are shifted by fixed frame offsets so that cell's
				// picture shows inside its clip.
				for (int i = 0; i < 8; i++) {
					if (i < 2) {
						g.setClip(modeW * i + x
								+ SetValues.subMode1spacex * i, y, modeW,
								modeH);
						g.drawImage(mode, modeW * i + x
								+ SetValues.subMode1spacex * i, y, 0);// 模式的图
						// In this grid each column of the mode sheet serves two cells: cells 0 and
						// 1 use column 0, cells 2 and 3 column 1, cells 4 and 5 column 2, and
						// cells 6 and 7 column 3. Mode 1 uses sheet row 0. The clock strip shows
						// frame 2 for even cells, which count up, and frame 3 for odd cells, which
						// count down.
						if (i == 0) {
							g.setClip(x - clockW / 2, y, clockW, clockH);
							g.drawImage(clock, x - clockW / 2 - clockW * 2, y, 0);
							// Records come from Menu.recordDatas. For mode 1, cell i reads its
							// score at index 25 + i and its time at index 1 + i. Nothing is drawn
							// until that score is above zero. The score sits at the cell's top and
							// the time one tile height lower.
							if (Menu.recordDatas[25] > 0) {
								int sx = x + modeW / 2 - timeredW / 2;
								int sy = y;
								int tx = x + modeW / 2 - timeredW / 2;
								int ty = y + modeH;
								drawHighScore(Menu.recordDatas[25], sx, sy);
								drawHighTimes(Menu.recordDatas[1], tx, ty);
							}
						}
						if (i == 1) {
							g.setClip(modeW + x + SetValues.subMode1spacex
									- clockW / 2, y, clockW, clockH);
							g.drawImage(clock, modeW + x
									+ SetValues.subMode1spacex - clockW / 2
									- clockW * 3, y, 0);
							if (Menu.recordDatas[26] > 0) {
								int sx = modeW + x + SetValues.subMode1spacex
										+ modeW / 2 - timeredW / 2;
								int sy = y;
								int tx = modeW + x + SetValues.subMode1spacex
										+ modeW / 2 - timeredW / 2;
								int ty = y + modeH;
								drawHighScore(Menu.recordDatas[26], sx, sy);
								drawHighTimes(Menu.recordDatas[2], tx, ty);
							}
						}

					} else if (i > 1 && i < 4) {
						if (i == 2) {
							g.setClip(modeW * 2 + x
									+ SetValues.subMode1spacex * 2, y, modeW,
									modeH);
							g.drawImage(mode, modeW * 2 + x
									+ SetValues.subMode1spacex * 2 - modeW, y,
									0);
							g.setClip(modeW * 2 + x
									+ SetValues.subMode1spacex * 2 - clockW / 2,
									y, clockW, clockH);
							g.drawImage(clock, modeW * 2 + x
									+ SetValues.subMode1spacex * 2 - clockW / 2
									- clockW * 2, y, 0);
							if (Menu.recordDatas[27] > 0) {
								int sx = modeW * 2 + x
										+ SetValues.subMode1spacex * 2 + modeW
										/ 2 - timeredW / 2;
								int sy = y;
								int tx = modeW * 2 + x
										+ SetValues.subMode1spacex * 2 + modeW
										/ 2 - timeredW / 2;
								int ty = y + modeH;
								drawHighScore(Menu.recordDatas[27], sx, sy);
								drawHighTimes(Menu.recordDatas[3], tx, ty);
							}
						}
						if (i == 3) {
							g.setClip(modeW * 0 + x + SetValues.subMode1spacex
									* 0, modeH + y + SetValues.subMode1spacey,
									modeW, modeH);
							g.drawImage(mode, modeW * 0 + x
									+ SetValues.subMode1spacex * 0 - modeW,
									modeH + y + SetValues.subMode1spacey, 0);
							g.setClip(x - clockW / 2, modeH * 1 + y
									+ SetValues.subMode1spacey * 1, clockW,
									clockH);
							g.drawImage(clock, x - clockW / 2 - clockW * 3,
									modeH * 1 + y + SetValues.subMode1spacey
											* 1, 0);
							if (Menu.recordDatas[28] > 0) {
								int sx = modeW * 0 + x
										+ SetValues.subMode1spacex * 0 + modeW
										/ 2 - timeredW / 2;
								int sy = modeH + y + SetValues.subMode1spacey;
								int tx = modeW * 0 + x
										+ SetValues.subMode1spacex * 0 + modeW
										/ 2 - timeredW / 2;
								int ty = modeH + y + SetValues.subMode1spacey
										+ modeH;
								drawHighScore(Menu.recordDatas[28], sx, sy);
								drawHighTimes(Menu.recordDatas[4], tx, ty);
							}
						}
					} else if (i > 3 && i < 6) {
						if (i == 4) {
							g.setClip(modeW * 1 + x + SetValues.subMode1spacex
									* 1, modeH * 1 + y + SetValues.subMode1spacey
									* 1, modeW, modeH);
							g.drawImage(mode, modeW * 1 + x
									+ SetValues.subMode1spacex * 1 - modeW * 2,
									modeH * 1 + y + SetValues.subMode1spacey
											* 1, 0);
							g.setClip(modeW + x + SetValues.subMode1spacex
									- clockW / 2, modeH + y
									+ SetValues.subMode1spacey, clockW, clockH);
							g.drawImage(clock, modeW + x
									+ SetValues.subMode1spacex - clockW / 2
									- clockW * 2, modeH + y
									+ SetValues.subMode1spacey, 0);
							if (Menu.recordDatas[29] > 0) {
								int sx = modeW * 1 + x + SetValues.subMode1spacex
										* 1 + modeW / 2 - timeredW / 2;
								int sy = modeH + y + SetValues.subMode1spacey;
								int tx = modeW * 1 + x + SetValues.subMode1spacex
										* 1 + modeW / 2 - timeredW / 2;
								int ty = modeH + y + SetValues.subMode1spacey
										+ modeH;
								drawHighScore(Menu.recordDatas[29], sx, sy);
								drawHighTimes(Menu.recordDatas[5], tx, ty);
							}
						}
						if (i == 5) {
							g.setClip(modeW * 2 + x + SetValues.subMode1spacex
									* 2, modeH * 1 + y + SetValues.subMode1spacey
									* 1, modeW, modeH);
							g.drawImage(mode, modeW * 2 + x
									+ SetValues.subMode1spacex * 2 - modeW * 2,
									modeH * 1 + y + SetValues.subMode1spacey
											* 1, 0);
							g.setClip(modeW * 2 + x + SetValues.subMode1spacex
									* 2 - clockW / 2, modeH + y
									+ SetValues.subMode1spacey, clockW, clockH);
							g.drawImage(clock, modeW * 2 + x
									+ SetValues.subMode1spacex * 2 - clockW / 2
									- clockW * 3, modeH + y
									+ SetValues.subMode1spacey, 0);
							if (Menu.recordDatas[30] > 0) {
								int sx = modeW * 2 + x + SetValues.subMode1spacex
										* 2 + modeW / 2 - timeredW / 2;
								int sy = modeH + y + SetValues.subMode1spacey;
								int tx = modeW * 2 + x + SetValues.subMode1spacex
										* 2 + modeW / 2 - timeredW / 2;
								int ty = modeH + y + SetValues.subMode1spacey
										+ modeH;
								drawHighScore(Menu.recordDatas[30], sx, sy);
								drawHighTimes(Menu.recordDatas[6], tx, ty);
							}
						}
					} else {
						if (i == 6) {
							g.setClip(modeW * 0 + x + SetValues.subMode1spacex
									* 0, modeH * 2 + y + SetValues.subMode1spacey
									* 2, modeW, modeH);
							g.drawImage(mode, modeW * 0 + x
									+ SetValues.subMode1spacex * 0 - modeW * 3,
									modeH * 2 + y + SetValues.subMode1spacey
											* 2, 0);
							g.setClip(x - clockW / 2, modeH * 2 + y
									+ SetValues.subMode1spacey * 2, clockW,
									clockH);
							g.drawImage(clock, x - clockW / 2 - clockW * 2,
									modeH * 2 + y + SetValues.subMode1spacey
											* 2, 0);
							if (Menu.recordDatas[31] > 0) {
								int sx = modeW * 0 + x + SetValues.subMode1spacex
										* 0 + modeW / 2 - timeredW / 2;
								int sy = y + modeH * 2 + SetValues.subMode1spacey
										* 2;
								int tx = modeW * 0 + x + SetValues.subMode1spacex
										* 0 + modeW / 2 - timeredW / 2;
								int ty = modeH * 2 + y + SetValues.subMode1spacey
										* 2 + modeH;
								drawHighScore(Menu.recordDatas[31], sx, sy);
								drawHighTimes(Menu.recordDatas[7], tx, ty);
							}
						}
						if (i == 7) {
							g.setClip(modeW * 1 + x + SetValues.subMode1spacex
									* 1, modeH * 2 + y + SetValues.subMode1spacey
									* 2, modeW, modeH);
							g.drawImage(mode, modeW * 1 + x
									+ SetValues.subMode1spacex * 1 - modeW * 3,
									modeH * 2 + y + SetValues.subMode1spacey
											* 2, 0);
							g.setClip(modeW + x + SetValues.subMode1spacex
									- clockW / 2, modeH * 2 + y
									+ SetValues.subMode1spacey * 2, clockW,
									clockH);
							g.drawImage(clock, modeW + x
									+ SetValues.subMode1spacex - clockW / 2
									- clockW * 3, modeH * 2 + y
									+ SetValues.subMode1spacey * 2, 0);
							if (Menu.recordDatas[32] > 0) {
								int sx = modeW * 1 + x + SetValues.subMode1spacex
										* 1 + modeW / 2 - timeredW / 2;
								int sy = y + modeH * 2 + SetValues.subMode1spacey
										* 2;
								int tx = modeW * 1 + x + SetValues.subMode1spacex
										* 1 + modeW / 2 - timeredW / 2;
								int ty = modeH * 2 + y + SetValues.subMode1spacey
										* 2 + modeH;
								drawHighScore(Menu.recordDatas[32], sx, sy);
								drawHighTimes(Menu.recordDatas[8], tx, ty);
							}
						}
					}
				}
				break;
			case 2:
				// Same cell layout as mode 1, but on sheet row 1 (images shifted up one modeH),
				// with its own origin and spacing. Records come from recordDatas 33 + i (score)
				// and 9 + i (time). The score is raised by timeredH / SetValues.offH, while the
				// time stays one tile height below the cell top.
				x = width / 2 + SetValues.subMode2X;
				y = height / 2 + SetValues.subMode2Y;
				for (int i = 0; i < 9; i++) {
					if (i < 2) {

						g.setClip(modeW * i + x
								+ SetValues.subMode2spacex * i, y, modeW, modeH);
						g.drawImage(mode, modeW * i + x
								+ SetValues.subMode2spacex * i, y - modeH, 0);// 模式的图
						if (i == 0) {
							g.setClip(x - clockW / 2, y, clockW, clockH);
							g.drawImage(clock, x - clockW / 2 - clockW * 2, y, 0);
							if (Menu.recordDatas[33] > 0) {
								int sx = x + modeW / 2 - timeredW / 2;
								int sy = y - timeredH / SetValues.offH;
								int tx = x + modeW / 2 - timeredW / 2;
								int ty = sy + modeH + (timeredH / SetValues.offH);
								drawHighScore(Menu.recordDatas[33], sx, sy);
								drawHighTimes(Menu.recordDatas[9], tx, ty);
							}
						}
						if (i == 1) {
							g.setClip(modeW + x + SetValues.subMode2spacex
									- clockW / 2, y, clockW, clockH);
							g.drawImage(clock, modeW + x
									+ SetValues.subMode2spacex - clockW / 2
									- clockW * 3, y, 0);
							if (Menu.recordDatas[34] > 0) {
								int sx = modeW * 1 + x + SetValues.subMode2spacex
										* 1 + modeW / 2 - timeredW / 2;
								int sy = y - timeredH / SetValues.offH;
								int tx = modeW * 1 + x + SetValues.subMode2spacex
										* 1 + modeW / 2 - timeredW / 2;
								int ty = sy + modeH + (timeredH / SetValues.offH);
								drawHighScore(Menu.recordDatas[34], sx, sy);
								drawHighTimes(Menu.recordDatas[10], tx, ty);
							}
						}
					} else if (i >= 2 && i < 4) {
						if (i == 2) {
							g.setClip(modeW * 2 + x
									+ SetValues.subMode2spacex * 2, y, modeW,
									modeH);
							g.drawImage(mode, modeW * 2 + x
									+ SetValues.subMode2spacex * 2 - modeW, y
									- modeH, 0);
							g.setClip(modeW * 2 + x
									+ SetValues.subMode2spacex * 2 - clockW / 2,
									y, clockW, clockH);
							g.drawImage(clock, modeW * 2 + x
									+ SetValues.subMode2spacex * 2 - clockW / 2
									- clockW * 2, y, 0);
							if (Menu.recordDatas[35] > 0) {
								int sx = modeW * 2 + x
										+ SetValues.subMode2spacex * 2 + modeW
										/ 2 - timeredW / 2;
								int sy = y - timeredH / SetValues.offH;
								int tx = modeW * 2 + x
										+ SetValues.subMode2spacex * 2 + modeW
										/ 2 - timeredW / 2;
								int ty = sy + modeH + (timeredH / SetValues.offH);
								drawHighScore(Menu.recordDatas[35], sx, sy);
								drawHighTimes(Menu.recordDatas[11], tx, ty);
							}
						}
						if (i == 3) {
							g.setClip(x, modeH + y + SetValues.subMode2spacey,
									modeW, modeH);
							g.drawImage(mode, x - modeW, modeH + y
									+ SetValues.subMode2spacey - modeH, 0);
							g.setClip(x - clockW / 2, modeH + y
									+ SetValues.subMode2spacey, clockW, clockH);
							g.drawImage(clock, x - clockW / 2 - clockW
									- clockW * 2, modeH + y
									+ SetValues.subMode2spacey, 0);
							if (Menu.recordDatas[36] > 0) {
								int sx = modeW * 0 + x + SetValues.subMode2spacex
										* 0 + modeW / 2 - timeredW / 2;
								int sy = modeH + y + SetValues.subMode2spacey
										- timeredH / SetValues.offH;
								int tx = modeW * 0 + x + SetValues.subMode2spacex
										* 0 + modeW / 2 - timeredW / 2;
								int ty = sy + modeH + (timeredH / SetValues.offH);
								drawHighScore(Menu.recordDatas[36], sx, sy);
								drawHighTimes(Menu.recordDatas[12], tx, ty);
							}
						}
					} else if (i > 3 && i < 6) {
						if (i == 4) {
							g.setClip(modeW * 1 + x + SetValues.subMode2spacex
									* 1, modeH + y + SetValues.subMode2spacey,
									modeW, modeH);
							g.drawImage(mode, modeW * 1 + x
									+ SetValues.subMode2spacex * 1 - modeW * 2,
									modeH + y + SetValues.subMode2spacey
											- modeH, 0);
							g.setClip(modeW + x + SetValues.subMode2spacex
									- clockW / 2, modeH + y
									+ SetValues.subMode2spacey, clockW, clockH);
							g.drawImage(clock, modeW + x
									+ SetValues.subMode2spacex - clockW / 2
									- clockW * 2, modeH + y
									+ SetValues.subMode2spacey, 0);
							if (Menu.recordDatas[37] > 0) {
								int sx = modeW * 1 + x + SetValues.subMode2spacex
										* 1 + modeW / 2 - timeredW / 2;
								int sy = modeH + y + SetValues.subMode2spacey
										- timeredH / SetValues.offH;
								int tx = modeW * 1 + x + SetValues.subMode2spacex
										* 1 + modeW / 2 - timeredW / 2;
								int ty = sy + modeH + (timeredH / SetValues.offH);
								drawHighScore(Menu.recordDatas[37], sx, sy);
								drawHighTimes(Menu.recordDatas[13], tx, ty);
							}
						}
						if (i == 5) {
							g.setClip(modeW * 2 + x + SetValues.subMode2spacex
									* 2, modeH + y + SetValues.subMode2spacey,
									modeW, modeH);
							g.drawImage(mode, modeW * 2 + x
									+ SetValues.subMode2spacex * 2 - modeW * 2,
									modeH + y + SetValues.subMode2spacey
											- modeH, 0);
							g.setClip(modeW * 2 + x + SetValues.subMode2spacex
									* 2 - clockW / 2, modeH + y
									+ SetValues.subMode2spacey, clockW, clockH);
							g.drawImage(clock, modeW * 2 + x
									+ SetValues.subMode2spacex * 2 - clockW / 2
									- clockW * 3, modeH + y
									+ SetValues.subMode2spacey, 0);
							if (Menu.recordDatas[38] > 0) {
								int sx = modeW * 2 + x + SetValues.subMode2spacex
										* 2 + modeW / 2 - timeredW / 2;
								int sy = modeH + y + SetValues.subMode2spacey
										- timeredH / SetValues.offH;
								int tx = modeW * 2 + x + SetValues.subMode2spacex
										* 2 + modeW / 2 - timeredW / 2;
								int ty = sy + modeH + (timeredH / SetValues.offH);
								drawHighScore(Menu.recordDatas[38], sx, sy);
								drawHighTimes(Menu.recordDatas[14], tx, ty);
							}
						}
					} else {
						if (i == 6) {
							g.setClip(modeW * 0 + x + SetValues.subMode2spacex
									* 0, modeH * 2 + y + SetValues.subMode2spacey
									* 2, modeW, modeH);
							g.drawImage(mode, modeW * 0 + x
									+ SetValues.subMode2spacex * 0 - modeW * 3,
									modeH * 2 + y + SetValues.subMode2spacey
											* 2 - modeH, 0);
							g.setClip(modeW * 0 + x + SetValues.subMode2spacex
									* 0 - clockW / 2, modeH * 2 + y
									+ SetValues.subMode2spacey * 2, clockW, clockH);
							g.drawImage(clock, modeW * 0 + x
									+ SetValues.subMode2spacex * 0 - clockW / 2
									- clockW * 2, modeH * 2 + y
									+ SetValues.subMode2spacey * 2, 0);
							if (Menu.recordDatas[39] > 0) {
								int sx = modeW * 0 + x + SetValues.subMode2spacex
										* 0 + modeW / 2 - timeredW / 2;
								int sy = modeH * 2 + y + SetValues.subMode2spacey
										* 2 - timeredH / SetValues.offH;
								int tx = modeW * 0 + x + SetValues.subMode2spacex
										* 0 + modeW / 2 - timeredW / 2;
								int ty = sy + modeH + (timeredH / SetValues.offH);
								drawHighScore(Menu.recordDatas[39], sx, sy);
								drawHighTimes(Menu.recordDatas[15], tx, ty);
							}
						}
						if (i == 7) {
							g.setClip(modeW * 1 + x + SetValues.subMode2spacex
									* 1, modeH * 2 + y + SetValues.subMode2spacey
									* 2, modeW, modeH);
							g.drawImage(mode, modeW * 1 + x
									+ SetValues.subMode2spacex * 1 - modeW * 3,
									modeH * 2 + y + SetValues.subMode2spacey
											* 2 - modeH, 0);
							g.setClip(modeW * 1 + x + SetValues.subMode2spacex
									* 1 - clockW / 2, modeH * 2 + y
									+ SetValues.subMode2spacey * 2, clockW, clockH);
							g.drawImage(clock, modeW * 1 + x
									+ SetValues.subMode2spacex * 1 - clockW / 2
									- clockW * 3, modeH * 2 + y
									+ SetValues.subMode2spacey * 2, 0);
							if (Menu.recordDatas[40] > 0) {
								int sx = modeW * 1 + x + SetValues.subMode2spacex
										* 1 + modeW / 2 - timeredW / 2;
								int sy = modeH * 2 + y + SetValues.subMode2spacey
										* 2 - timeredH / SetValues.offH;
								int tx = modeW * 1 + x + SetValues.subMode2spacex
										* 1 + modeW / 2 - timeredW / 2;
								int ty = sy + modeH + (timeredH / SetValues.offH);
								drawHighScore(Menu.recordDatas[40], sx, sy);
								drawHighTimes(Menu.recordDatas[16], tx, ty);
							}
						}
						if (i == 18) {
							g.setClip(modeW * 1 + x + SetValues.subMode2spacex
									* 1 - modeW / (4 + 2), modeH * 2
									+ y + SetValues.subMode2spacey * 2, modeW, modeH);
							g.drawImage(mode, modeW * 1 + x
									+ SetValues.subMode2spacex * 1 - modeW / (4 + 2) - modeW
									* (3 - 1), modeH * 2 + y
									+ SetValues.subMode2spacey * 2 - modeH, 0);
							g.setClip(modeW * 1 + x + SetValues.subMode2spacex
									* 1 - clockW / 2, modeH * 2 + y
									+ SetValues.subMode2spacey * 2, clockW, clockH);
							g.drawImage(clock, modeW * 1 + x
									+ SetValues.subMode2spacex * 1 - clockW / 2
									- clockW * 3, modeH * 2 + y
									+ SetValues.subMode2spacey * 2, 0);
						}
					}
				}
				break;
			case 3:
				// Mode 3 uses sheet row 2, its own origin and mode 2's spacing values, and reads
				// records at 41 + i and 17 + i.
				y = height / 2 + SetValues.subMode3Y;
				x = width / 2 + SetValues.subMode3X;
				for (int i = 0; i < 8; i++) {
					if (i < 2) {
						if (i == 0) {
							g.setClip(modeW * 0 + x + SetValues.subMode2spacex
									* 0, modeH * 0 + y + SetValues.subMode2spacey
									* 0, modeW, modeH);
							g.drawImage(mode, modeW * 0 + x
									+ SetValues.subMode2spacex * 0, modeH * 0 + y
									+ SetValues.subMode2spacey * 0 - modeH * 2, 0);
							g.setClip(modeW * 0 + x + SetValues.subMode2spacex
									* 0 - clockW / 2, modeH * 0 + y
									+ SetValues.subMode2spacey * 0, clockW, clockH);
							g.drawImage(clock, modeW * 0 + x
									+ SetValues.subMode2spacex * 0 - clockW / 2
									- clockW * 2, modeH * 0 + y
									+ SetValues.subMode2spacey * 0, 0);
							if (Menu.recordDatas[41] > 0) {
								int sx = modeW * 0 + x + SetValues.subMode2spacex
										* 0 + modeW / 2 - timeredW / 2;
								int sy = modeH * 0 + y + SetValues.subMode2spacey
										* 0 - timeredH / SetValues.offH;
								int tx = modeW * 0 + x + SetValues.subMode2spacex
										* 0 + modeW / 2 - timeredW / 2;
								int ty = sy + modeH + (timeredH / SetValues.offH);
								drawHighScore(Menu.recordDatas[41], sx, sy);
								drawHighTimes(Menu.recordDatas[17], tx, ty);
							}
						}
						if (i == 1) {
							g.setClip(modeW * 1 + x + SetValues.subMode2spacex
									* 1, modeH * 0 + y + SetValues.subMode2spacey
									* 0, modeW, modeH);
							g.drawImage(mode, modeW * 1 + x
									+ SetValues.subMode2spacex * 1, modeH * 0 + y
									+ SetValues.subMode2spacey * 0 - modeH * 2, 0);
							g.setClip(modeW * 1 + x + SetValues.subMode2spacex
									* 1 - clockW / 2, modeH * 0 + y
									+ SetValues.subMode2spacey * 0, clockW, clockH);
							g.drawImage(clock, modeW * 1 + x
									+ SetValues.subMode2spacex * 1 - clockW / 2
									- clockW * 3, modeH * 0 + y
									+ SetValues.subMode2spacey * 0, 0);
							if (Menu.recordDatas[42] > 0) {
								int sx = modeW * 1 + x + SetValues.subMode2spacex
										* 1 + modeW / 2 - timeredW / 2;
								int sy = modeH * 0 + y + SetValues.subMode2spacey
										* 0 - timeredH / SetValues.offH;
								int tx = modeW * 1 + x + SetValues.subMode2spacex
										* 1 + modeW / 2 - timeredW / 2;
								int ty = sy + modeH + (timeredH / SetValues.offH);
								drawHighScore(Menu.recordDatas[42], sx, sy);
								drawHighTimes(Menu.recordDatas[18], tx, ty);
							}
						}

					} else if (i > 1 && i < 4) {
						if (i == 2) {
							g.setClip(modeW * 2 + x
									+ SetValues.subMode2spacex * 2, modeH * 0 + y
									+ SetValues.subMode2spacey * 0, modeW, modeH);
							g.drawImage(mode, modeW * 2 + x
									+ SetValues.subMode2spacex * 2 - modeW * 1,
									modeH * 0 + y + SetValues.subMode2spacey
											* 0 - modeH * 2, 0);
							g.setClip(modeW * 2 + x
									+ SetValues.subMode2spacex * 2 - clockW / 2,
									modeH * 0 + y + SetValues.subMode2spacey
											* 0, clockW, clockH);
							g.drawImage(clock, modeW * 2 + x
									+ SetValues.subMode2spacex * 2 - clockW / 2
									- clockW * 2, modeH * 0 + y
									+ SetValues.subMode2spacey * 0, 0);
							if (Menu.recordDatas[43] > 0) {
								int sx = modeW * 2 + x
										+ SetValues.subMode2spacex * 2 + modeW
										/ 2 - timeredW / 2;
								int sy = modeH * 0 + y + SetValues.subMode2spacey
										* 0 - timeredH / SetValues.offH;
								int tx = modeW * 2 + x
										+ SetValues.subMode2spacex * 2 + modeW
										/ 2 - timeredW / 2;
								int ty = sy + modeH + (timeredH / SetValues.offH);
								drawHighScore(Menu.recordDatas[43], sx, sy);
								drawHighTimes(Menu.recordDatas[19], tx, ty);
							}
						}
						if (i == 3) {
							g.setClip(modeW * 0 + x + SetValues.subMode2spacex
									* 0, modeH * 1 + y + SetValues.subMode2spacey
									* 1, modeW, modeH);
							g.drawImage(mode, modeW * 0 + x
									+ SetValues.subMode2spacex * 0 - modeW * 1,
									modeH * 1 + y + SetValues.subMode2spacey
											* 1 - modeH * 2, 0);
							g.setClip(modeW * 0 + x + SetValues.subMode2spacex
									* 0 - clockW / 2, modeH * 1 + y
									+ SetValues.subMode2spacey * 1, clockW, clockH);
							g.drawImage(clock, modeW * 0 + x
									+ SetValues.subMode2spacex * 0 - clockW / 2
									- clockW * 3, modeH * 1 + y
									+ SetValues.subMode2spacey * 1, 0);
							if (Menu.recordDatas[44] > 0) {
								int sx = modeW * 0 + x + SetValues.subMode2spacex
										* 0 + modeW / 2 - timeredW / 2;
								int sy = modeH * 1 + y + SetValues.subMode2spacey
										* 1 - timeredH / SetValues.offH;
								int tx = modeW * 0 + x + SetValues.subMode2spacex
										* 0 + modeW / 2 - timeredW / 2;
								int ty = sy + modeH + (timeredH / SetValues.offH);
								drawHighScore(Menu.recordDatas[44], sx, sy);
								drawHighTimes(Menu.recordDatas[20], tx, ty);
							}
						}
					} else {
						if (i == 4) {
							g.setClip(modeW * 1 + x + SetValues.subMode2spacex
									* 1, modeH * 1 + y + SetValues.subMode2spacey
									* 1, modeW, modeH);
							g.drawImage(mode, modeW * 1 + x
									+ SetValues.subMode2spacex * 1 - modeW * 2,
									modeH * 1 + y + SetValues.subMode2spacey
											* 1 - modeH * 2, 0);
							g.setClip(modeW * 1 + x + SetValues.subMode2spacex
									* 1 - clockW / 2, modeH * 1 + y
									+ SetValues.subMode2spacey * 1, clockW, clockH);
							g.drawImage(clock, modeW * 1 + x
									+ SetValues.subMode2spacex * 1 - clockW / 2
									- clockW * 2, modeH * 1 + y
									+ SetValues.subMode2spacey * 1, 0);
							if (Menu.recordDatas[45] > 0) {
								int sx = modeW * 1 + x + SetValues.subMode2spacex
										* 1 + modeW / 2 - timeredW / 2;
								int sy = modeH * 1 + y + SetValues.subMode2spacey
										* 1 - timeredH / SetValues.offH;
								int tx = modeW * 1 + x + SetValues.subMode2spacex
										* 1 + modeW / 2 - timeredW / 2;
								int ty = sy + modeH + (timeredH / SetValues.offH);
								drawHighScore(Menu.recordDatas[45], sx, sy);
								drawHighTimes(Menu.recordDatas[21], tx, ty);
							}
						}
						if (i == 5) {
							g.setClip(modeW * 2 + x + SetValues.subMode2spacex
									* 2, modeH * 1 + y + SetValues.subMode2spacey
									* 1, modeW, modeH);
							g.drawImage(mode, modeW * 2 + x
									+ SetValues.subMode2spacex * 2 - modeW * 2,
									modeH * 1 + y + SetValues.subMode2spacey
											* 1 - modeH * 2, 0);
							g.setClip(modeW * 2 + x + SetValues.subMode2spacex
									* 2 - clockW / 2, modeH * 1 + y
									+ SetValues.subMode2spacey * 1, clockW, clockH);
							g.drawImage(clock, modeW * 2 + x
									+ SetValues.subMode2spacex * 2 - clockW / 2
									- clockW * 3, modeH * 1 + y
									+ SetValues.subMode2spacey * 1, 0);
							if (Menu.recordDatas[46] > 0) {
								int sx = modeW * 2 + x + SetValues.subMode2spacex
										* 2 + modeW / 2 - timeredW / 2;
								int sy = modeH * 1 + y + SetValues.subMode2spacey
										* 1 - timeredH / SetValues.offH;
								int tx = modeW * 2 + x + SetValues.subMode2spacex
										* 2 + modeW / 2 - timeredW / 2;
								int ty = sy + modeH + (timeredH / SetValues.offH);
								drawHighScore(Menu.recordDatas[46], sx, sy);
								drawHighTimes(Menu.recordDatas[22], tx, ty);
							}
						}
						if (i == 6) {
							g.setClip(modeW * 0 + x + SetValues.subMode2spacex
									* 0, modeH * 2 + y + SetValues.subMode2spacey
									* 2, modeW, modeH);
							g.drawImage(mode, modeW * 0 + x
									+ SetValues.subMode2spacex * 0 - modeW * 3,
									modeH * 2 + y + SetValues.subMode2spacey
											* 2 - modeH * 2, 0);
							g.setClip(modeW * 0 + x + SetValues.subMode2spacex
									* 0 - clockW / 2, modeH * 2 + y
									+ SetValues.subMode2spacey * 2, clockW, clockH);
							g.drawImage(clock, modeW * 0 + x
									+ SetValues.subMode2spacex * 0 - clockW / 2
									- clockW * 2, modeH * 2 + y
									+ SetValues.subMode2spacey * 2, 0);
							if (Menu.recordDatas[47] > 0) {
								int sx = modeW * 0 + x + SetValues.subMode2spacex
										* 0 + modeW / 2 - timeredW / 2;
								int sy = modeH * 2 + y + SetValues.subMode2spacey
										* 2 - timeredH / SetValues.offH;
								int tx = modeW * 0 + x + SetValues.subMode2spacex
										* 0 + modeW / 2 - timeredW / 2;
								int ty = sy + modeH + (timeredH / SetValues.offH);
								drawHighScore(Menu.recordDatas[47], sx, sy);
								drawHighTimes(Menu.recordDatas[23], tx, ty);
							}
						}
						if (i == 7) {
							g.setClip(modeW * 1 + x + SetValues.subMode2spacex
									* 1, modeH * 2 + y + SetValues.subMode2spacey
									* 2, modeW, modeH);
							g.drawImage(mode, modeW * 1 + x
									+ SetValues.subMode2spacex * 1 - modeW * 3,
									modeH * 2 + y + SetValues.subMode2spacey
											* 2 - modeH * 2, 0);
							g.setClip(modeW * 1 + x + SetValues.subMode2spacex
									* 1 - clockW / 2, modeH * 2 + y
									+ SetValues.subMode2spacey * 2, clockW, clockH);
							g.drawImage(clock, modeW * 1 + x
									+ SetValues.subMode2spacex * 1 - clockW / 2
									- clockW * 3, modeH * 2 + y
									+ SetValues.subMode2spacey * 2, 0);
							if (Menu.recordDatas[48] > 0) {
								int sx = modeW * 1 + x + SetValues.subMode2spacex
										* 1 + modeW / 2 - timeredW / 2;
								int sy = modeH * 2 + y + SetValues.subMode2spacey
										* 2 - timeredH / SetValues.offH;
								int tx = modeW * 1 + x + SetValues.subMode2spacex
										* 1 + modeW / 2 - timeredW / 2;
								int ty = sy + modeH + (timeredH / SetValues.offH);
								drawHighScore(Menu.recordDatas[48], sx, sy);
								drawHighTimes(Menu.recordDatas[24], tx, ty);
							}
						}
					}
				}
				break;
			}
			break;
		}
		case Setting:
			// menuStr holds six rows, each h tall; item 0 shows row 5 and items 1 to 4 show rows 1
			// to 4. When the screen height equals gm.h1, items are h / 3 apart; otherwise they are
			// a full h apart, a step of 2h, and pointerPressed uses the matching layout. Arrows
			// flank the item at setId: the left from arrow frame 1, the right from frame 0.
			if (xtremeApp.gm.h1 == Set.height) {
				if (menu != null) {
					if (menu.menuStr != null) {
						w = menu.menuStr.getWidth();
						h = menu.menuStr.getHeight() / 6;
						x = width - w >> 1;
						y = height / 2 + SetValues.settingY;
						g.setClip(x - arrW * 2, SetValues.arrowoffy + y
								+ (h / 3 + h) * setId, arrW, arrH);
						g.drawImage(arrow, x - arrW * 2 - arrW,
								SetValues.arrowoffy + y + (h / 3 + h)
										* setId, 0);
						g.setClip(x + w + arrW, SetValues.arrowoffy + y
								+ (h / 3 + h) * setId, arrW, arrH);
						g.drawImage(arrow, x + w + arrW, SetValues.arrowoffy
								+ y + (h / 3 + h) * setId, 0);
						for (int i = 0; i < 5; i++) {
							if (i == 0) {
								g.setClip(x, y, w, h);
								g.drawImage(menu.menuStr, x, y - h * 5, 0);
							} else {
								g.setClip(x, y, w, h);
								g.drawImage(menu.menuStr, x, y - i * h, 0);
							}
							y += h / 3 + h;
						}
					}
				}
			} else {
				if (menu != null) {
					if (menu.menuStr != null) {
						w = menu.menuStr.getWidth();
						h = menu.menuStr.getHeight() / 6;
						x = width - w >> 1;
						y = height / 2 + SetValues.settingY;
						g.setClip(x - arrW * 2, SetValues.arrowoffy + y
								+ (h * 2) * setId, arrW, arrH);
						g.drawImage(arrow, x - arrW * 2 - arrW,
								SetValues.arrowoffy + y + h * 2 * setId, 0);
						g.setClip(x + w + arrW, SetValues.arrowoffy + y + h
								* 2 * setId, arrW, arrH);
						g.drawImage(arrow, x + w + arrW, SetValues.arrowoffy
								+ y + h * 2 * setId, 0);
						for (int i = 0; i < 5; i++) {
							if (i == 0) {
								g.setClip(x, y, w, h);
								g.drawImage(menu.menuStr, x, y - h * 5, 0);
							} else {
								g.setClip(x, y, w, h);
								g.drawImage(menu.menuStr, x, y - i * h, 0);
							}
							y += h * 2;
						}
					}
				}
			}
			break;
		// The dark track spans the screen minus loadSpeaceW on each side. The lighter fill is one
		// screen wide and starts at loadStep, so its right edge sits at loadStep + width; clipped
		// to the track, it grows from nothing at -width to full at 0. The loadStr caption sits
		// above the bar with a gap of one bar height.
		case Loading:
			int fillH = SetValues.loadH;
			w = width - SetValues.loadSpeaceW * 2;
			h = fillH;
			x = SetValues.loadSpeaceW;
			y = (height) / 2 + h;
			g.setColor(0x80, 0x8a, 0x87);
			g.setClip(x, y, w, h);
			g.fillRect(x, y, w, h);
			g.setColor(0xC0, 0xC0, 0xC0);
			g.setClip(x, y, w, h);
			g.fillRect(loadStep, y, SetValues.loadSpeaceW * 2 + w, h);
			w = loadStr.getWidth();
			h = loadStr.getHeight();
			x = (width - w) / 2;
			y = y - (h + fillH);
			g.setClip(x, y, w, h);
			g.drawImage(loadStr, x, y, 0);
			break;
		}

	}

	/**
	 * Draws mm:ss from the 11-frame time sheet, where frame 0 is the colon and digit d is frame d
	 * + 1. The value is tCount when counting up, or the times[] slot for timeLevels when counting
	 * down. Nothing is drawn while shine is true. Example: 125 s is 2 minutes and 5 seconds, drawn
	 * as 0, 2, colon, 0, 5.
	 */
	void drawTimes(boolean showClock) {
		int w = timeW;
		int h = timeH;
		int x = (width - w) / 2 - w - w + SetValues.timeoffx;
		int y = height - h + SetValues.timeoffY;
		if (countTime == 0) {
			temp = tCount;
		} else {
			if (timeLevels == 0) {
				temp = times[0];
			} else if (timeLevels == 1) {
				temp = times[1];
			} else if (timeLevels == 2) {
				temp = times[2];
			} else if (timeLevels == 3) {
				temp = times[3];
			}
		}
		// Clamping to 0 keeps every digit offset at frame 1 or higher.
		if (temp < 0) {
			temp = 0;
		}
		if (shine == false) {
			// minute
			ga.setClip(x, y, w, h);
			ga.drawImage(time, x - ((temp / 60 / 10 + 1) * w), y, 0);

			x = x + w;
			ga.setClip(x, y, w, h);
			ga.drawImage(time, x - ((temp / 60 % 10 + 1) * w), y, 0);

			x = x + w;
			ga.setClip(x, y, w, h);
			ga.drawImage(time, x, y, 0);

			// second
			x = x + w;
			ga.setClip(x, y, w, h);
			ga.drawImage(time, x - ((temp % 60 / 10 + 1) * w), y, 0);

			x = x + w;
			ga.setClip(x, y, w, h);
			ga.drawImage(time, x - ((temp % 10 + 1) * w), y, 0);

		}
	}

	/**
	 * Same mm:ss layout in the red sheet, except that x is the colon's position. The minute digits
	 * go at x - w and x - 2w, and the second digits at x + w and x + 2w.
	 */
	void drawHighTimes(int time, int x, int y) {
		int w = timeredW;
		int h = timeredH;
		ga.setClip(x, y, w, h);
		ga.drawImage(timered, x, y, 0);
		x -= w;
		ga.setClip(x, y, w, h);
		ga.drawImage(timered, x - ((time / 60 % 10 + 1) * w), y, 0);
		x -= w;
		ga.setClip(x, y, w, h);
		ga.drawImage(timered, x - ((time / 60 / 10 + 1) * w), y, 0);

		x += w * 3;
		ga.setClip(x, y, w, h);
		ga.drawImage(timered, x - ((time % 60 / 10 + 1) * w), y, 0);

		x += w;
		ga.setClip(x, y, w, h);
		ga.drawImage(timered, x - ((time % 10 + 1) * w), y, 0);

	}

	/**
	 * Works like drawTimes, but its countdown always reads times[1]. When showClock is true, it
	 * also draws the whole clock sheet just left of the digits.
	 */
	void drawTimesOther(boolean showClock) {
		int w = timeW;
		int h = timeH;
		int x = (width - w) / 2 - w - w + SetValues.timeoffx;
		int y = height - h + SetValues.timeoffY;
		if (countTime == 0) {
			temp = tCount;
		} else {
			temp = times[1];
		}
		if (temp < 0) {
			temp = 0;
		}
		if (showClock) {
			ga.setClip(x - clock.getWidth(), y, clock.getWidth(),
					clock.getHeight());
			ga.drawImage(clock, x - clock.getWidth(), y, 0);
		}
		if (shine == false) {
			// minute
			ga.setClip(x, y, w, h);
			ga.drawImage(time, x - ((temp / 60 / 10 + 1) * w), y, 0);

			x = x + w;
			ga.setClip(x, y, w, h);
			ga.drawImage(time, x - ((temp / 60 % 10 + 1) * w), y, 0);
			// colon
			x = x + w;
			ga.setClip(x, y, w, h);
			ga.drawImage(time, x, y, 0);
			// second
			x = x + w;
			ga.setClip(x, y, w, h);
			ga.drawImage(time, x - ((temp % 60 / 10 + 1) * w), y, 0);

			x = x + w;
			ga.setClip(x, y, w, h);
			ga.drawImage(time, x - ((temp % 10 + 1) * w), y, 0);
		}
	}

	/**
	 * Works like drawTimesOther, but its countdown reads times[0], and its optional clock is
	 * centred above the digits.
	 */
	void drawTimesTwo(boolean showClock) {
		int w = timeW;
		int h = timeH;
		int x = (width - w) / 2 - w - w + SetValues.timeoffx;
		int y = height - h + SetValues.timeoffY;
		if (countTime == 0) {
			temp = tCount;
		} else {
			temp = times[0];
		}
		if (temp < 0) {
			temp = 0;
		}
		if (showClock) {
			ga.setClip((width - clock.getWidth()) / 2, y - clock.getHeight(),
					clock.getWidth(), clock.getHeight());
			ga.drawImage(clock, (width - clock.getWidth()) / 2, y
					- clock.getHeight(), 0);
		}
		if (shine == false) {
			// minute
			ga.setClip(x, y, w, h);
			ga.drawImage(time, x - ((temp / 60 / 10 + 1) * w), y, 0);

			x = x + w;
			ga.setClip(x, y, w, h);
			ga.drawImage(time, x - ((temp / 60 % 10 + 1) * w), y, 0);
			// colon
			x = x + w;
			ga.setClip(x, y, w, h);
			ga.drawImage(time, x, y, 0);
			// second
			x = x + w;
			ga.setClip(x, y, w, h);
			ga.drawImage(time, x - ((temp % 60 / 10 + 1) * w), y, 0);

			x = x + w;
			ga.setClip(x, y, w, h);
			ga.drawImage(time, x - ((temp % 10 + 1) * w), y, 0);
		}
	}

	/**
	 * Draws a three-digit score right-aligned at x, with leading zeros hidden. The tens digit
	 * appears if tens or hundreds are non-zero, and the hundreds digit if it is non-zero. For
	 * example, 105 shows 1, 0, 5, and 7 shows only 7. Higher digits are not drawn, so 1234 reads
	 * 234.
	 */
	void drawScore() {
		int w = timeW;
		int h = timeH;
		int x = (width - w) / 2 + SetValues.scoreoffX;
		int y = height - h + SetValues.scoreoffY;
		ga.setClip(x, y, w, h);
		ga.drawImage(time, x - ((scores % 10 + 1) * w), y, 0);
		ga.setClip(x - w, y, w, h);
		if (scores / 10 % 10 > 0 || scores / 100 % 10 > 0) {
			ga.drawImage(time, x - w - ((scores / 10 % 10 + 1) * w), y, 0);
		}
		ga.setClip(x - w * 2, y, w, h);
		if (scores / 100 % 10 > 0) {
			ga.drawImage(time, x - w * 2 - ((scores / 100 % 10 + 1) * w), y, 0);
		}
	}

	/**
	 * Same digit rules as drawScore, drawn from the red sheet at the given position.
	 */
	void drawHighScore(int score, int x, int y) {
		int w = timeredW;
		int h = timeredH;
		ga.setClip(x, y, w, h);
		ga.drawImage(timered, x - ((score % 10 + 1) * w), y, 0);
		if (score / 10 % 10 > 0 || score / 100 % 10 > 0) {
			ga.setClip(x - w, y, w, h);
			ga.drawImage(timered, x - w - ((score / 10 % 10 + 1) * w), y, 0);
		}
		if (score / 100 % 10 > 0) {
			ga.setClip(x - w * 2, y, w, h);
			ga.drawImage(timered, x - w * 2 - ((score / 100 % 10 + 1) * w), y,
					0);
		}

	}

	/**
	 * Draws the speed buttons from the six-frame clock sheet: frame 5 near the left edge and frame
	 * 4 near the right, plusOffY below mid-height. pointerPressed makes the left one lower
	 * moveSpeed and the right one raise it.
	 */
	void drawSpeedCon() {
		int w = clock.getWidth() / 6;
		int h = clock.getHeight();
		int x = 0 + SetValues.plusOffX;
		int y = height / 2 + SetValues.plusOffY;
		ga.setClip(x, y, w, h);
		ga.drawImage(clock, x - w * 5, y, 0);
		ga.setClip(x, y, w, h);
		ga.drawImage(clock, x - w * 5, y, 0);
		x = width - w - SetValues.plusOffX;
		ga.setClip(x, y, w, h);
		ga.drawImage(clock, x - w * 4, y, 0);
	}

	/**
	 * While showReady is set, draws row readyId of the three-row readyp sheet, centred and then
	 * shifted by readyX and readyY.
	 */
	void drawReadyPause() {
		if (showReady) {
			int w = readyp.getWidth();
			int h = readyp.getHeight() / 3;
			int x = (width - w) / 2 + SetValues.readyX;
			int y = (height - h) / 2 + SetValues.readyY;
			ga.setClip(x, y, w, h);
			ga.drawImage(readyp, x, y - readyId * h, 0);
			ga.setClip(x, y, w, h);
			ga.drawImage(readyp, x, y - readyId * h, 0);
		}
	}

	/**
	 * Loads images used on all screens. The loading background is chosen by matching Set.height
	 * against gm.h1 to gm.h5; if none matches, loadBack keeps its previous value. softlW and
	 * softlH are taken only if Menu's soft-key sheet exists, and buttonY starts at the fully shown
	 * height they give.
	 */
	void loadRes() {
		if (xtremeApp.gm.h2 == Set.height) {
			loadBack = Func.crtImg(xtremeApp.gm, R.drawable.loadback400);
		} else if (xtremeApp.gm.h5 == Set.height) {
			loadBack = Func.crtImg(xtremeApp.gm, R.drawable.loadback854);
		} else if (xtremeApp.gm.h1 == Set.height) {
			loadBack = Func.crtImg(xtremeApp.gm, R.drawable.loadback320);
		} else if (xtremeApp.gm.h3 == Set.height) {
			loadBack = Func.crtImg(xtremeApp.gm, R.drawable.loadback480);
		} else if (xtremeApp.gm.h4 == Set.height) {
			loadBack = Func.crtImg(xtremeApp.gm, R.drawable.loadback800);
		}
		loadStr = Func.crtImg(xtremeApp.gm, R.drawable.loadstr);
		// soft
		if (menu != null) {
			if (menu.softL != null) {
				softlW = menu.softL.getWidth();
				softlH = menu.softL.getHeight() / 5;
			}
		}
		buttonY = softlH + softlH / 10;
		// mode
		mode = Func.crtImg(xtremeApp.gm, R.drawable.mode);
		modeW = mode.getWidth() / 4;
		modeH = mode.getHeight() / 3;
		// clock
		clock = Func.crtImg(xtremeApp.gm, R.drawable.clock);
		clockW = clock.getWidth() / 6;
		clockH = clock.getHeight();
	}

	/**
	 * Runs in the first Loading stage before a game. Only the current modeId's background is
	 * loaded, chosen by screen height as in loadRes. It then loads the HUD sheets: the 11-frame
	 * time digits, the ready banner, the hide arrow and the two-frame arrow.
	 */
	void loadGameImages() {
		switch (modeId) {
		case 1:
			if (xtremeApp.gm.h2 == Set.height) {
				modeBack1 = Func.crtImg(xtremeApp.gm, R.drawable.modeback1400);
			} else if (xtremeApp.gm.h5 == Set.height) {
				modeBack1 = Func.crtImg(xtremeApp.gm, R.drawable.modeback1854);
			} else if (xtremeApp.gm.h1 == Set.height) {
				modeBack1 = Func.crtImg(xtremeApp.gm, R.drawable.modeback1320);
			} else if (xtremeApp.gm.h3 == Set.height) {
				modeBack1 = Func.crtImg(xtremeApp.gm, R.drawable.modeback1480);
			}else if (xtremeApp.gm.h4 == Set.height) {
				modeBack1 = 
						Func.crtImg(xtremeApp.gm, R.drawable.modeback1800);
			}
			break;
		case 2:
			if (xtremeApp.gm.h2 == Set.height) {
				modeBack2 = Func.crtImg(xtremeApp.gm, R.drawable.modeback2400);
			} else if (xtremeApp.gm.h5 == Set.height) {
				modeBack2 = Func.crtImg(xtremeApp.gm, R.drawable.modeback2854);
			} else if (xtremeApp.gm.h1 == Set.height) {
				modeBack2 = Func.crtImg(xtremeApp.gm, R.drawable.modeback2320);
			} else if (xtremeApp.gm.h3 == Set.height) {
				modeBack2 = Func.crtImg(xtremeApp.gm, R.drawable.modeback2480);
			}else if (xtremeApp.gm.h4 == Set.height) {
				modeBack2 = 
						Func.crtImg(xtremeApp.gm, R.drawable.modeback2800);
			}
			break;
		case 3:
			if (xtremeApp.gm.h2 == Set.height) {
				modeBack3 = Func.crtImg(xtremeApp.gm, R.drawable.modeback3400);
			} else if (xtremeApp.gm.h5 == Set.height) {
				modeBack3 = Func.crtImg(xtremeApp.gm, R.drawable.modeback3854);
			} else if (xtremeApp.gm.h1 == Set.height) {
				modeBack3 = Func.crtImg(xtremeApp.gm, R.drawable.modeback3320);
			} else if (xtremeApp.gm.h3 == Set.height) {
				modeBack3 = Func.crtImg(xtremeApp.gm, R.drawable.modeback3480);
			} else if (xtremeApp.gm.h4 == Set.height) {
				modeBack3 = 
						Func.crtImg(xtremeApp.gm, R.drawable.modeback3800);
			}
			break;
		}
		time = Func.crtImg(xtremeApp.gm, R.drawable.time);
		timeW = time.getWidth() / 11;
		timeH = time.getHeight();
		readyp = Func.crtImg(xtremeApp.gm, R.drawable.readyp);
		// hidearrow
		hidearrow = Func.crtImg(xtremeApp.gm, R.drawable.hidearrow);
		hidearrowW = hidearrow.getWidth();
		hidearrowH = hidearrow.getHeight();
		// arrow
		arrow = Func.crtImg(xtremeApp.gm, R.drawable.arrow);
		arrW = arrow.getWidth() >> 1;
		arrH = arrow.getHeight();
	}

	/**
	 * Loads the mode-choice and grid sheets: mode tiles in four columns and three rows, the
	 * 11-frame red digits for records, and the three-row label sheet. It runs from the constructor
	 * and when Loading returns to the grid.
	 */
	void loadModeImages() {
		mode = Func.crtImg(xtremeApp.gm, R.drawable.mode);
		modeW = mode.getWidth() / 4;
		modeH = mode.getHeight() / 3;
		timered = Func.crtImg(xtremeApp.gm, R.drawable.timered);
		timeredW = timered.getWidth() / 11;
		timeredH = timered.getHeight();
		modestring = Func.crtImg(xtremeApp.gm, R.drawable.modestr);
		modestrW = modestring.getWidth();
		modestrH = modestring.getHeight() / 3;
	}

	/**
	 * Clears the references to the game-only images; arrow is not cleared.
	 */
	void realseGameImages() {
		modeBack1 = null;
		modeBack2 = null;
		modeBack3 = null;
		time = null;
		readyp = null;
		hidearrow = null;
	}

	/**
	 * Clears the grid's mode sheet and red digits before a game; modestring and clock are kept.
	 */
	void realeseModeImages() {
		mode = null;
		timered = null;
	}

	/**
	 * Handles the start of a touch according to status. Hit boxes use strict comparisons, so a
	 * touch exactly on a border matches nothing. Within one case the checks run in sequence, so a
	 * later box can overwrite what an earlier one set.
	 */
	protected void pointerPressed(int x, int y) {
		switch (status) {
		case MainMenu:
			menu.pointerPressed(x, y);
			break;
		case CHOOSE_MODE: {
			// The bottom-right corner returns to the main menu; the tile checks below still run on
			// the same tap.
			if (x > width - softlW && x < width && y > height - softlH
					&& y < height) {
				status = MainMenu;
				Menu.status = Menu.MainMenu;
			}
			int w = modeW;
			int x1 = width / 2;
			int y1 = height / 2;
			if (x > x1 - w + SetValues.modeX1
					&& x < x1 - w + SetValues.modeX1 + modestrW
					&& y > y1 + SetValues.modeY1
					&& y < y1 + SetValues.modeY1 + modeH + modestrH) {
				// A tile opens that family's sub-mode grid directly. loadStep and loadIn are
				// primed here and are set again when a grid cell is chosen.
				modeId = 1;
				status = subMode;
				loadStep = -Set.width;
				loadIn = 0;
			}
			if (x > x1 - w + SetValues.modeX2
					&& x < x1 - w + SetValues.modeX2 + modestrW
					&& y > y1 + SetValues.modeY2
					&& y < y1 + SetValues.modeY2 + modeH + modestrH) {
				modeId = 2;
				status = subMode;
				loadStep = -Set.width;
				loadIn = 0;
			}
			if (x > x1 - w + SetValues.modeX3
					&& x < x1 - w + SetValues.modeX3 + modestrW
					&& y > y1 + SetValues.modeY3
					&& y < y1 + SetValues.modeY3 + modeH + modestrH) {
				modeId = 3;
				status = subMode;
				loadStep = -Set.width;
				loadIn = 0;
			}
			break;
		}
		case START:
			// The board always receives the press first, even when the press also lands on a
			// button.
			if (pairs != null) {
				pairs.pointer(x, y);
			}
			// The left button's box reaches softlH / 2 above the soft-key strip. With the buttons
			// fully out, it opens settings and mutes the music, and flags Pairs.reSet when the
			// right button is hidden. Otherwise the tap only brings the buttons back, restarts
			// their 4 s timer and re-arms the hide arrow. The break skips the mode checks below.
			if (x > 0 && x < softlW && y > height - softlH - softlH / 2
					&& y < height) {
				if (showbutton && buttonY == softlH + softlH / 10) {
					if (hideSoftRight == true) {
						Pairs.reSet = true;
					}
					status = Setting;
					if (mp != null) {
						mp.setlevel(0);
					}
				} else {
					showbutton = true;
					buttonTime = System.currentTimeMillis();
				    isTri = true;
					showTri = false;
				}
				break;
			}
			// The right button toggles the clock. Going from running to paused shows the ready
			// banner on row 2 and starts the blink; going from paused to running hides the banner
			// and starts the 4 s auto-hide. While hideSoftRight is set, the box still takes the
			// tap but does nothing with it.
			if (x > width - softlW && x < width && y > height - softlH - softlH / 2
					&& y < height) {
				if (hideSoftRight == false) {
					if (showbutton && buttonY == softlH + softlH / 10) {
						if (startCount == true) {
							startCount = false;
							showReady = true;
							shine = true;
							readyId = 2;
							softId = 3;
						} else {
							buttonTime = System.currentTimeMillis();
							startCount = true;
							showReady = false;
							shine = false;
							readyId = 1;
							softId = 4;
						}
					} else {
						showbutton = true;
						buttonTime = System.currentTimeMillis();
					    isTri = true;
						showTri = false;
					}
				}
				break;
			}
			switch (modeId) {

			case 1:
				switch (submodeId) {
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
					// In mode 1, ids 1 to 5, a clock box sits left of the digits. Once the board
					// is ready, its left half starts a count-up and its right half a countdown.
					int w = timeW;
					int h = timeH;
					int x1 = (width - w) / 2 - w - w - clock.getWidth();
					int y1 = height - h - h / 2;
					if (y > y1 && y < height) {
						if (x > x1 && x < x1 + clock.getWidth() / 2) {
							if (pairs.gameReady == true) {
								countTime = 0;
								startCount = true;
							}
						}
						if (x > x1 + clock.getWidth() / 2
								&& x < x1 + clock.getWidth()) {
							if (pairs.gameReady == true) {
								countTime = 1;
								startCount = true;
							}
						}
					}
				case 6:
				case 7:
				case 8:
					break;
				}
				break;
			case 2:
				switch (submodeId) {
				case 1:
				case 2:
				case 3:
				case 4:

				case 5:
				case 6:

				case 7:
				case 8:
					// In mode 2, a tap on the digits before the game ends resets a count-up to
					// zero. While paused in countdown, it steps the length 2, 3, 4, 5 minutes and
					// back to 2, refilling the new slot; for example, timeLevels 3 wraps to 0 and
					// times[0] becomes 120.
					int w = timeW;
					int h = timeH;
					int x1 = (width - w) / 2 - w - w;
					int y1 = height - h - h / 2 + SetValues.timeoffY;
					if (y > y1 && y < y1 + timeH && x > x1 && x < (x1 + w * 5)
							&& !isTouch) {
						if (countTime == 0) {
							if (clockpiece == 2) {
								tCount = 0;
							}
						} else {
							if (startCount == false) {
								if (clockpi == 3) {
									timeLevels++;
									if (timeLevels > 3) {
										timeLevels = 0;
									}
									if (timeLevels == 0) {
										times[0] = 120;
									} else if (timeLevels == 1) {
										times[1] = 180;
									} else if (timeLevels == 2) {
										times[2] = 240;
									} else if (timeLevels == 3) {
										times[3] = 300;
									}
								}
							}
						}
					}
					// Each speed box stretches one frame past its drawn button toward the centre
					// and out to the screen edge. One press changes moveSpeed by one, kept between
					// 1 and 50.
					w = clock.getWidth() / 6;
					h = clock.getHeight();
					x1 = 0 + SetValues.plusOffX;
					y1 = height / 2 + SetValues.plusOffY;
					if (y > y1 && y < y1 + h && x > 0 && x < x1 + w * 2
							&& SetValues.moveSpeed > 1) {
						SetValues.moveSpeed--;
						break;
					}
					x1 = width - w - SetValues.plusOffX;
					if (y > y1 && y < y1 + h && x > x1 - w && x < width
							&& SetValues.moveSpeed < 50) {
						SetValues.moveSpeed++;
						break;
					}
					break;
				}
				break;
			case 3:
				switch (submodeId) {
				case 1:
					int w = timeW;
					int h = timeH;
					int x1 = (width - w) / 2 - w - w - clock.getWidth();
					int y1 = height - h - h / 2;
					if (y > y1 && y < height) {
						if (x > x1 && x < x1 + clock.getWidth() / 2) {
							if (pairs.gameReady == true) {
								countTime = 0;
								startCount = true;
							}
						}
						if (x > x1 + clock.getWidth() / 2
								&& x < x1 + clock.getWidth()) {
							if (pairs.gameReady == true) {
								countTime = 1;
								startCount = true;
							}
						}
					}
					break;
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
					// In mode 3, ids 2 to 6, the same left and right halves apply, but on a clock
					// box centred just above the digits.
					w = clock.getWidth();
					h = clock.getHeight();
					x1 = (width - w) / 2;
					y1 = height - timeH - h;
					if (y > y1 && y < y1 + h) {
						if (x > x1 && x < x1 + clock.getWidth() / 2) {
							if (pairs.gameReady == true) {
								countTime = 0;
								startCount = true;
							}
						}
						if (x > x1 + clock.getWidth() / 2
								&& x < x1 + clock.getWidth()) {
							if (pairs.gameReady == true) {
								countTime = 1;
								startCount = true;
							}
						}
					}
					break;
				case 7:
					break;
				}
				break;

			}
			break;
		case subMode: {
			// The right soft key returns to mode choice; the cell checks below still run on the
			// same tap.
			if (x > width - softlW && x < width && y > height - softlH
					&& y < height) {
				status = CHOOSE_MODE;
			}
			// Column c and row r select submodeId r * 3 + c + 1; for example, the middle cell of
			// the second row is 5. The third column has no box in its third row. Every choice
			// starts a Loading pass with loadIn 0. Mode 1 uses the origin set here, and modes 2
			// and 3 replace it.
			int x1 = width / 2 + SetValues.subModeX;
			int y1 = height / 2 + SetValues.subModeY;
			switch (modeId) {
			case 1:
				if (x > x1 && x < x1 + modeW) {
					if (y > y1 && y < y1 + modeH) {
						submodeId = 1;
						status = Loading;
						loadStep = -Set.width;
						loadIn = 0;
					}
					if (y > y1 + modeH + SetValues.subMode1spacey
							&& y < y1 + modeH * 2 + SetValues.subMode1spacey) {
						submodeId = 4;
						status = Loading;
						loadStep = -Set.width;
						loadIn = 0;
					}
					if (y > y1 + modeH * 2 + SetValues.subMode1spacey * 2
							&& y < y1 + modeH * 3 + SetValues.subMode1spacey * 2) {
						submodeId = 7;
						status = Loading;
						loadStep = -Set.width;
						loadIn = 0;
					}
				}
				if (x > x1 + modeW + SetValues.subMode1spacex
						&& x < x1 + modeW * 2 + SetValues.subMode1spacex) {
					if (y > y1 && y < y1 + modeH) {
						submodeId = 2;
						status = Loading;
						loadStep = -Set.width;
						loadIn = 0;
					}
					if (y > y1 + modeH + SetValues.subMode1spacey
							&& y < y1 + modeH * 2 + SetValues.subMode1spacey) {
						submodeId = 5;
						status = Loading;
						loadStep = -Set.width;
						loadIn = 0;
					}
					if (y > y1 + modeH * 2 + SetValues.subMode1spacey * 2
							&& y < y1 + modeH * 3 + SetValues.subMode1spacey * 2) {
						submodeId = 8;
						status = Loading;
						loadStep = -Set.width;
						loadIn = 0;
					}

				}
				if (x > x1 + (modeW + SetValues.subMode1spacex) * 2
						&& x < x1 + modeW * 3 + SetValues.subMode1spacex * 2) {
					if (y > y1 && y < y1 + modeH) {
						submodeId = 3;
						status = Loading;
						loadStep = -Set.width;
						loadIn = 0;
					}
					if (y > y1 + modeH + SetValues.subMode1spacey
							&& y < y1 + modeH * 2 + SetValues.subMode1spacey) {
						submodeId = 6;
						status = Loading;
						loadStep = -Set.width;
						loadIn = 0;
					}

				}
				break;
			case 2:
				x1 = width / 2 + SetValues.subMode2X;
				y1 = height / 2 + SetValues.subMode2Y;
				if (x > x1 && x < x1 + modeW) {
					if (y > y1 && y < y1 + modeH) {
						submodeId = 1;
						status = Loading;
						loadStep = -Set.width;
						loadIn = 0;
					}
					if (y > y1 + modeH + SetValues.subMode2spacey
							&& y < y1 + modeH * 2 + SetValues.subMode2spacey) {
						submodeId = 4;
						status = Loading;
						loadStep = -Set.width;
						loadIn = 0;
					}
					if (y > y1 + modeH * 2 + SetValues.subMode2spacey * 2
							&& y < y1 + modeH * 3 + SetValues.subMode2spacey * 2) {
						submodeId = 7;
						status = Loading;
						loadStep = -Set.width;
						loadIn = 0;
					}
				}
				if (x > x1 + modeW + SetValues.subMode2spacex
						&& x < x1 + modeW * 2 + SetValues.subMode2spacex) {
					if (y > y1 && y < y1 + modeH) {
						submodeId = 2;
						status = Loading;
						loadStep = -Set.width;
						loadIn = 0;
					}
					if (y > y1 + modeH + SetValues.subMode2spacey
							&& y < y1 + modeH * 2 + SetValues.subMode2spacey) {
						submodeId = 5;
						status = Loading;
						loadStep = -Set.width;
						loadIn = 0;
					}
					if (y > y1 + modeH * 2 + SetValues.subMode2spacey * 2
							&& y < y1 + modeH * 3 + SetValues.subMode2spacey * 2) {
						submodeId = 8;
						status = Loading;
						loadStep = -Set.width;
						loadIn = 0;
					}

				}
				if (x > x1 + (modeW + SetValues.subMode2spacex) * 2
						&& x < x1 + modeW * 3 + SetValues.subMode2spacex * 2) {
					if (y > y1 && y < y1 + modeH) {
						submodeId = 3;
						status = Loading;
						loadStep = -Set.width;
						loadIn = 0;
					}
					if (y > y1 + modeH + SetValues.subMode2spacey
							&& y < y1 + modeH * 2 + SetValues.subMode2spacey) {
						submodeId = 6;
						status = Loading;
						loadStep = -Set.width;
						loadIn = 0;
					}
				}
				break;
			case 3:
				y1 = height / 2 + SetValues.subMode3Y;
				x1 = width / 2 + SetValues.subMode3X;
				if (x > x1 && x < x1 + modeW) {
					if (y > y1 && y < y1 + modeH) {
						submodeId = 1;
						status = Loading;
						loadStep = -Set.width;
						loadIn = 0;
					}
					if (y > y1 + modeH + SetValues.subMode2spacey
							&& y < y1 + modeH * 2 + SetValues.subMode2spacey) {
						submodeId = 4;
						status = Loading;
						loadStep = -Set.width;
						loadIn = 0;
					}
					if (y > y1 + modeH * 2 + SetValues.subMode2spacey * 2
							&& y < y1 + modeH * 3 + SetValues.subMode2spacey * 2) {
						submodeId = 7;
						status = Loading;
						loadStep = -Set.width;
						loadIn = 0;
					}
				}
				if (x > x1 + modeW + SetValues.subMode2spacex
						&& x < x1 + modeW * 2 + SetValues.subMode2spacex) {
					if (y > y1 && y < y1 + modeH) {
						submodeId = 2;
						status = Loading;
						loadStep = -Set.width;
						loadIn = 0;
					}
					if (y > y1 + modeH + SetValues.subMode2spacey
							&& y < y1 + modeH * 2 + SetValues.subMode2spacey) {
						submodeId = 5;
						status = Loading;
						loadStep = -Set.width;
						loadIn = 0;
					}
					if (y > y1 + modeH * 2 + SetValues.subMode2spacey * 2
							&& y < y1 + modeH * 3 + SetValues.subMode2spacey * 2) {
						submodeId = 8;
						status = Loading;
						loadStep = -Set.width;
						loadIn = 0;
					}
				}
				if (x > x1 + (modeW + SetValues.subMode2spacex) * 2
						&& x < x1 + modeW * 3 + SetValues.subMode2spacex * 2) {
					if (y > y1 && y < y1 + modeH) {
						submodeId = 3;
						status = Loading;
						loadStep = -Set.width;
						loadIn = 0;
					}
					if (y > y1 + modeH + SetValues.subMode2spacey
							&& y < y1 + modeH * 2 + SetValues.subMode2spacey) {
						submodeId = 6;
						status = Loading;
						loadStep = -Set.width;
						loadIn = 0;
					}
				}
				break;
			}
			break;
		}
		case Setting:
			// Compact layout, used when the screen height equals gm.h1. The right button resumes
			// play at the saved volume. The left button acts on the highlighted item: 0 restarts
			// through Loading with counters reset and the board and game images dropped; 1 to 3
			// open Menu's music, about and help pages with whereIn 1; 4 returns to the grid
			// through Loading with loadIn 1.
			if (xtremeApp.gm.h1 == Set.height) {
				if (x > width - softlW && x < width && y > height - softlH
						&& y < height) {
					status = START;
					if (mp != null) {
						mp.setlevel(menu.Vol * 100 / menu.maxVol);
					}
					break;
				}
				if (x > 0 && x < softlW && y > height - softlH - softlH / 2
						&& y < height) {
					if (setId == 0) {
						times[0] = 120;
						times[1] = 180;
						times[2] = 240;
						times[3] = 300;
						tCount = 0;
						scores = 0;
						countTime = 0;
						showScore = true;
						showReady = true;
						readyId = 1;
						startCount = false;
						status = Loading;
						realseGameImages();
						pairs = null;
						loadStep = -Set.width;
						loadIn = 0;
						break;
					} else if (setId == 1) {
						Menu.status = Menu.Music;
						status = MainMenu;
						Menu.whereIn = 1;
						break;
					} else if (setId == 2) {
						// For about and help, the page text is passed through Func.getSubsection
						// with the font, menu.textW and a space, the result replaces menu.s, and
						// the scroll offset is reset to the top.
						Menu.status = Menu.About;
						status = MainMenu;
						Menu.whereIn = 1;
						menu.s = Func.getSubsection(menu.aboutStr, f,
								menu.textW, " ");
						menu.stringYOff = 0;
						break;
					} else if (setId == 3) {
						Menu.status = Menu.Help;
						status = MainMenu;
						Menu.whereIn = 1;
						menu.s = Func.getSubsection(menu.helpStr, f,
								menu.textW, " ");
						menu.stringYOff = 0;
						pressed = true;
						break;
					} else if (setId == 4) {
						status = Loading;
						loadStep = -Set.width;
						loadIn = 1;
						Menu.whereIn = 1;
						break;
					}
				}
				// Tapping an item highlights it, and tapping the item already highlighted acts on
				// it. Item i spans h pixels from y1 + i * (h + h / 3), matching drawOther. A
				// restart from here leaves the counter resets to the Loading pass, which refills
				// them when it builds the board.
				if (menu != null) {
					if (menu.menuStr != null) {
						int w = menu.menuStr.getWidth();
						int h = menu.menuStr.getHeight() / 6;
						int x1 = width - w >> 1;
						int y1 = height / 2 + SetValues.settingY;
						if (x > x1 && x < x1 + w) {
							if (y > y1 && y < y1 + h) {
								if (setId == 0) {
									status = Loading;
									loadStep = -width;
									loadIn = 0;
									break;
								}
								setId = 0;
								break;
							}
							if (y > y1 + h + h / 3
									&& y < y1 + h * 2 + h / 3) {
								if (setId == 1) {
									Menu.status = Menu.Music;
									status = MainMenu;
									Menu.whereIn = 1;
									break;
								}
								setId = 1;
								break;
							}
							if (y > y1 + h * 2 + h / 3 * 2
									&& y < y1 + h * 2 + h / 3 * 2 + h) {
								if (setId == 2) {
									Menu.status = Menu.About;
									status = MainMenu;
									Menu.whereIn = 1;
									menu.s = Func.getSubsection(menu.aboutStr,
											f, menu.textW, " ");
									menu.stringYOff = 0;
									break;
								}
								setId = 2;
								break;
							}
							if (y > y1 + h * 3 + h / 3 * 3
									&& y < y1 + h * 3 + h / 3 * 3 + h) {
								if (setId == 3) {
									Menu.status = Menu.Help;
									status = MainMenu;
									Menu.whereIn = 1;
									menu
											.s = Func.getSubsection(
											menu.helpStr, f, menu.textW, " ");
									menu.stringYOff = 0;
									pressed = true;
									break;
								}
								setId = 3;
								break;
							}
							if (y > y1 + h * 4 + h / 3 * 4
									&& y < y1 + h * 4 + h / 3 * 4 + h) {
								if (setId == 4) {
									status = Loading;
									loadStep = -Set.width;
									loadIn = 1;
									Menu.whereIn = 1;
									break;
								}
								setId = 4;
								break;
							}
						}
					}

				}
			} else {
				// Tall layout with the same actions. Items are drawn 2h apart, and each tap band
				// runs from h / 2 above the item to h / 2 below it, so neighbouring bands touch
				// with no gap; for example, item 1 spans y1 + 3h/2 to y1 + 7h/2.
				if (x > width - softlW && x < width && y > height - softlH
						&& y < height) {
					status = START;
					if (mp != null) {
						mp.setlevel(menu.Vol * 100 / menu.maxVol);
					}
					break;
				}
				if (x > 0 && x < softlW && y > height - softlH - softlH / 2
						&& y < height) {
					if (setId == 0) {
						times[0] = 120;
						times[1] = 180;
						times[2] = 240;
						times[3] = 300;
						tCount = 0;
						scores = 0;
						countTime = 0;
						showScore = true;
						showReady = true;
						readyId = 1;
						startCount = false;
						status = Loading;
						realseGameImages();
						pairs = null;
						loadStep = -Set.width;
						loadIn = 0;
						break;
					} else if (setId == 1) {
						Menu.status = Menu.Music;
						status = MainMenu;
						Menu.whereIn = 1;
						break;
					} else if (setId == 2) {
						Menu.status = Menu.About;
						status = MainMenu;
						Menu.whereIn = 1;
						menu.s = Func.getSubsection(menu.aboutStr, f,
								menu.textW, " ");
						menu.stringYOff = 0;
						break;
					} else if (setId == 3) {
						Menu.status = Menu.Help;
						status = MainMenu;
						Menu.whereIn = 1;
						menu.s = Func.getSubsection(menu.helpStr, f,
								menu.textW, " ");
						menu.stringYOff = 0;
						break;
					} else if (setId == 4) {
						status = Loading;
						loadStep = -Set.width;
						loadIn = 1;
						Menu.whereIn = 1;
						break;
					}
				}
				if (menu != null) {
					if (menu.menuStr != null) {
						int w = menu.menuStr.getWidth();
						int h = menu.menuStr.getHeight() / 6;
						int x1 = width - w >> 1;
						int y1 = height / 2 + SetValues.settingY;
						if (x > x1 && x < x1 + w) {
							if (y > y1 - h / 2 && y < y1 + h + h / 2) {
								if (setId == 0) {
									status = Loading;
									loadStep = -width;
									loadIn = 0;
									break;
								}
								setId = 0;
								break;
							}
							if (y > y1 + h + h / 2 && y < y1 + h * 3 + h / 2) {
								if (setId == 1) {
									Menu.status = Menu.Music;
									status = MainMenu;
									Menu.whereIn = 1;
									break;
								}
								setId = 1;
								break;
							}
							if (y > y1 + h * 3 + h / 2
									&& y < y1 + h * 5 + h / 2) {
								if (setId == 2) {
									Menu.status = Menu.About;
									status = MainMenu;
									Menu.whereIn = 1;
									menu.s = Func.getSubsection(menu.aboutStr,
											f, menu.textW, " ");
									menu.stringYOff = 0;
									break;
								}
								setId = 2;
								break;
							}
							if (y > y1 + h * 5 + h / 2
									&& y < y1 + h * 7 + h / 2) {
								if (setId == 3) {
									Menu.status = Menu.Help;
									status = MainMenu;
									Menu.whereIn = 1;
									menu
											.s = Func.getSubsection(
											menu.helpStr, f, menu.textW, " ");
									menu.stringYOff = 0;
									pressed = true;
									break;
								}
								setId = 3;
								break;
							}
							if (y > y1 + h * 7 + h / 2
									&& y < y1 + h * 9 + h / 2) {
								if (setId == 4) {
									status = Loading;
									loadStep = -Set.width;
									loadIn = 1;
									Menu.whereIn = 1;
									break;
								}
								setId = 4;
								break;
							}
						}
					}
				}
			}
			break;
		case Loading:
			break;
		}
	}

	protected void pointerDragged(int x, int y) {
		// Drags in a game are ignored after it is over (isTouch). They are also ignored after
		// opening help from the settings screen, until the finger is lifted (pressed).
		if((isTouch && status == START) || pressed){
			return;
		}

		switch (status) {
		case MainMenu:
			menu.pointerDragged(x, y);
			break;
		case START:
			if (pairs != null) {
				pairs.pointerDragged(x, y);
			}

			break;
		}
	}

	/**
	 * During play, the release reaches the board twice: first as touchOpen with x shifted by
	 * Pairs.mode1PairsOffX, then as released with the raw x. pressed is cleared on every release,
	 * which ends the drag block set when help is opened.
	 */
	protected void pointerReleased(int x, int y) {
		if(isTouch && status == START){
			return;
		}
		switch (status) {
		case MainMenu:
			menu.pointerReleased(x, y);
			break;
		case START:
			if (pairs != null) {
				pairs.touchOpen(Pairs.mode1PairsOffX + x, y);
				pairs.released(x, y);
			}
			break;
		}
		pressed = false;
	}

	protected void showNotify() {
		stopGame = false;
	}

	/**
	 * Runs when the view is hidden. It freezes START logic, mutes the music and moves a game in
	 * progress to the settings screen. showNotify only lifts the freeze, so the player resumes
	 * from settings.
	 */
	protected void hideNotify() {
		stopGame = true;
		if (mp != null) {
			mp.setlevel(0);
		}
		if (status == START) {
			status = Setting;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches are ignored entirely while Menu.status is Logo1 or Logo2. The constructor starts
		// in Logo1.
		if (Menu.status != Menu.Logo1 && Menu.status != Menu.Logo2) {
			int x = (int) event.getX();
			int y = (int) event.getY();
			int actionId = event.getAction();
			// booltouch lets only the first DOWN of a touch reach pointerPressed. While a finger
			// is down, every event, the DOWN itself included, is also passed to pointerDragged. UP
			// calls pointerReleased and stops further drags, so a tap yields a press, a drag and a
			// release in that order.
			if (actionId == MotionEvent.ACTION_DOWN) {
				if (booltouch) {
					pointerPressed(x, y);
				}
				booltouch = false;
			} else if (actionId == MotionEvent.ACTION_UP) {
				pointerReleased(x, y);
				booltouch = true;
			}
			if (!booltouch) {
				pointerDragged(x, y);
			}
		}

		return super.onTouchEvent(event);
	}

}
