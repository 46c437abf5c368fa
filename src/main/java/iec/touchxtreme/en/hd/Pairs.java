/*
 * Runs a card-matching game in one of several modes, chosen by the constructor's mode value, and
 * keeps every card as an inner Pair object in per-mode arrays. The constructor loads a sprite
 * sheet picked by screen height, works out the card cell size from it and calls the mode's reset
 * method to deal. The host then calls pointer before pointerDragged, and touchOpen and released
 * for taps and drops. It calls logic once per frame to expire the close, die and preview timers,
 * detect a cleared board, store records and re-deal, and paint to draw. Selections pass between
 * methods through the Id and tempbox index arrays, and several static fields carry state across
 * instances.
 */
package iec.touchxtreme.en.hd;

import android.graphics.Bitmap;

public class Pairs {

	/**
	 * Nine colors handed out by pair index (i/2 % 9 in the deals), so pairs 0 and 9 share an
	 * entry. The face that is drawn comes from id, not from this color.
	 */
	int colors[] = new int[] { 0xff0000, 0x00ff00, 0x0000ff, 0xffff00, 0xff00ff, 
		0x00ffff, 0x8000ff, 0x00808f, 0x3000f0 };
	int colorBack =  0x000000;
	/**
	 * Mode values passed to the constructor and kept in curMode. paint, touchOpen, pointerDragged,
	 * Pair.draw, Pair.pointerReleased and logic each switch on them, so a new mode needs a case in
	 * each of these.
	 */
	static final int PAIR_MODE1 = 1;
	static final int STACK_MODE1 = 21;
	static final int CAROUSEL_MODE1 = 11;
	static final int MAJONG_MODE1 = 31;
	static final int SUB_MODE1 = 10;
	static final int SUB_MODE3 = 44;
	static final int SUB_MODE4 = 45;	
	static final int SUB_MODE5 = 46;	
	static final int SUB_MODE13 = 54;
	static final int SUB_MODE14 = 55;
	static final int SUB_MODE23 = 64;
	static final int SUB_MODE24 = 65;
	static final int SUB_MODE25 = 66;
	/**
	 * Selects the carousel variant: 0 deals two targets and stores records in slots 33/9 and
	 * 34/10, 1 deals four targets and uses slots 37/13 and 38/14.
	 */
	static byte submodeid = 0;
	/**
	 * The same choice for SUB_MODE13: 0 gives two targets and record slots 35/11 and 36/12, 1
	 * gives four targets and slots 39/15 and 40/16.
	 */
	static byte submodeidforthriteen = 0;
	/**
	 * Swipe direction written by pointerDragged: 0 for a rightward swipe, 1 for a leftward one.
	 * logic reads it only during the 1000 ms after transT.
	 */
	static byte updown = 0;
	/**
	 * When set, the next carousel, SUB_MODE13, SUB_MODE14, SUB_MODE23, SUB_MODE25 or SUB_MODE5
	 * reset restores the counters that reset lists, then clears the flag so the restore happens
	 * once.
	 */
	static boolean reSet = false;
	/**
	 * Matches made in SUB_MODE4 since the last full deal. At zero, resetSubMode4 deals a fresh
	 * deck; above zero it only re-scatters the cards still alive.
	 */
	static int onceIn = 0;

	/**
	 * Board origin; both are zero, so every computed position is in screen pixels.
	 */
	final int gZoneY = 0;
	final int gZoneX = 0;
	/**
	 * Read from Set when the instance is created; code that uses screenW and screenH keeps these
	 * values even if Set changes later.
	 */
	int screenW = Set.width, screenH = Set.height;

	/**
	 * Deck sizes: 32 cards (16 pairs) for the grid, stack and SUB_MODE2x decks, and 16 for the
	 * SUB_MODE1 deck.
	 */
	final int mode1pairsCardNbs = 32;
	final int mode11Nbs = 16;
	final int pairsCardNbs = 15;
	
	/**
	 * Pointer-down point stored by pointer(); drag and swipe distances in pointerDragged are
	 * measured from it.
	 */
	int startX = -1, startY = -1;
	/**
	 * Index of the card being dragged, or -1; dragPairId tells whether that index is in pairs1 (1)
	 * or pairs2 (2).
	 */
	int dragID = -1, dragPairId = -1;
	/**
	 * Position of the pairs1 card when its drag began; a SUB_MODE24 drop that does not match sends
	 * the card back here.
	 */
	int backx, backy;
	
	/**
	 * pairs1 is the main deck or carousel row 1, pairs2 carousel row 2, pairs3 the targets,
	 * pairs11 the SUB_MODE1 deck, pairs43/44/45 the three SUB_MODE3 stages (pairs44 also serves
	 * SUB_MODE4 and SUB_MODE5), and pairs55/56 the SUB_MODE24 side columns. Drawing and most scans
	 * skip null entries.
	 */
	Pair[] pairs1 = new Pair[mode1pairsCardNbs];
	Pair[] pairs2 = new Pair[mode1pairsCardNbs];
	final int forSubModeThree = 8;
	Pair[] pairs43 = new Pair[forSubModeThree];
	final int nums = 10;
	Pair[] pairs44 = new Pair[nums];
	final int nums1 = 10;
	Pair[] pairs45 = new Pair[forSubModeThree];
	Pair[] pairs3 = new Pair[4];
	Pair[] pairs55 = new Pair[mode1pairsCardNbs];
	Pair[] pairs56 = new Pair[mode1pairsCardNbs];
	Pair[] pairs11 = new Pair[mode11Nbs];
	/**
	 * Target slots used by Pair constructors called with isMode1 false. x steps across by quarter
	 * widths, and all slots share one y, 1.5 card heights above the bottom; both are shifted by
	 * the SetValues carousel offsets.
	 */
	int[] fixX = new int[6];
	int[] fixY = new int[6];
	int[] pox = new int[] {120, 120, 120, 120, 10, 70, 90, 180, 180, 120, 130, 140, 150, 160, 170,
		180};
	int[] poy = new int[] {40, 110,180, 250, 220, 220, 70, 70, 110, 120, 130, 140, 150, 160, 170,
		180};
	/**
	 * Quarter-card grid for SUB_MODE3, SUB_MODE5 and setLayouts, filled with poxs[i] = cardW*i/4
	 * and poys[i] = cardH*i/4, so index 8 is two card widths or heights. The grid ends at index
	 * 29, which bounds the SetValues pair offsets added to it.
	 */
	int[] poxs = new int[30];
	int[] poys = new int[30];
	/**
	 * Selection slots for the tap-to-match modes: a negative value means free, anything else is a
	 * card index. Freeing slot i writes -i-1, which restores the starting values -1 to -5.
	 */
	int[] Id = new int[]{-1, -2, -3, -4, -5};
	/**
	 * The sprite sheet has nine card columns: cardW is the sheet width divided by this, and cardH
	 * is half the sheet height because there are two rows.
	 */
	int cardPiece = 9;
	/**
	 * Indices of cards shown by tap in the carousel, SUB_MODE2x and SUB_MODE5 modes, -1 when
	 * empty. openPairs uses slots 0-2 for row 1 and 3-5 for row 2; the other modes use slots 0 and
	 * 1.
	 */
	int[] tempbox = new int[8];//open check box
	int curMode = PAIR_MODE1;
	/**
	 * Set whenever cards die; logic then runs checkAllWin, which clears it again.
	 */
	boolean isCheck;
	boolean[][][] majongStack = new boolean[][][]{
		{ {true, true, true, true, true, true},
			{true, true, true, true, true, true},
			{true, true, true, true, true, true},
			{true, true, true, true, true, true}},
		{ {true, true, true, true, true},
			{true, true, true, true, true},
			{true, true, true, true, true}},
		{ {true, true, true, true},
			{true, true, true, true}}
	};

	/**
	 * Raised on each matched drop in SUB_MODE23, SUB_MODE24 and SUB_MODE25.
	 */
	int countForMode2;
	/**
	 * Carousel geometry. The constructor overwrites these starting values: spacing becomes a
	 * quarter of the width, and row 2 sits one card height below row 1.
	 */
	int mode2cardDis = 40;
	int mode2y1 = 4, mode2y2 = 70;
	/**
	 * Carousel scroll state: mode2offset grows every frame, and mode2curCard moves back one card
	 * each time the offset passes mode2cardDis. mode14curCard is the SUB_MODE14 row-2 counterpart.
	 */
	int mode2offset = 0, mode2curCard = 0, mode14curCard = 0;
	/**
	 * Center and radius of the circle the fly-in decks head for. The radius grows while cards
	 * move, and a card starts slowing once its center is inside.
	 */
	int mode3CircleR = 0, mode3CircleX = -1, mode3CircleY = -1;
	final int cardW, cardH;
	/**
	 * Deadlines in epoch milliseconds, -1 when inactive: resetAniMil ends the re-deal animation,
	 * openMil ends the face-up preview, and transT marks the start of a one-second swipe scroll.
	 */
	long resetAniMil = -1;
	long openMil = -1;
	long transT = -1;
	/**
	 * Shuffle permutations filled by the initSeqArr methods, one per deck size.
	 */
	int seqArr[] = new int[pairs1.length];
	int seqArr1[] = new int[mode11Nbs];
	int seqArr3[] = new int[forSubModeThree];
	int seqArr4[] = new int[nums];
	int seqArr5[] = new int[forSubModeThree];
	/**
	 * Latest swipe point, -1 while no swipe is in progress. checkTeamTouch and openPairssubmode14
	 * ignore taps while it is set, and every released card resets it to -1.
	 */
	int drX = -1, drY = -1;
	/**
	 * Deadlines for removing a matched selection (dieMil) or turning a mismatched one face-down
	 * (closeMil). logic applies them once they pass, and touchOpen applies a pending one at once
	 * before opening another card.
	 */
	long dieMil = -1;
	long closeMil = -1;
	/**
	 * Horizontal scroll subtracted from every card's x when drawing. It is static, so all
	 * instances share it, and the degree-based Pair constructor sets it back to zero.
	 */
	static int mode1PairsOffX = 0;
	int pairmode1dragX = -1;
	/**
	 * SUB_MODE3 stage: 0, 1 or 2 selects pairs43, pairs44 or pairs45. It is static, so the stage
	 * survives a new instance.
	 */
	static int layouts = 0;
	/**
	 * Arrangement 1 to 4 used by setLayouts; any other value leaves positions unchanged.
	 */
	int layouts1;
	boolean con;
	int mode14offset1;
	int mode14offset2;

	/**
	 * True once every non-null card of the checked array has died. logic then counts waitCount
	 * frames, scores, stores records and re-deals.
	 */
	boolean allRi;
	/**
	 * Gates input: pointer, released and most taps do nothing until the preview or fly-in has
	 * finished.
	 */
	boolean gameReady = false;
	int checkit;
	static int waitCount;
	Bitmap cards,tranCard;
	static int cardNbs = 0;
	public Pairs(int mode) {
		if(cards == null) {
			// Picks the sheet whose height variant equals Set.height; h4 and h5 share one sheet.
			// Set.height must equal one of them, because the cell size below is read from the
			// bitmap.
			if (xtremeApp.gm.h2 == Set.height) {
				cards = Func.crtImg(xtremeApp.gm, R.drawable.cards400);
			} else if (xtremeApp.gm.h1 == Set.height) {
				cards = Func.crtImg(xtremeApp.gm, R.drawable.cards320);
			} else if(xtremeApp.gm.h3 == Set.height) {
				cards = Func.crtImg(xtremeApp.gm, R.drawable.cards480);
			} else if(xtremeApp.gm.h4 == Set.height) {
				cards = Func.crtImg(xtremeApp.gm, R.drawable.cards800);
			} else if(xtremeApp.gm.h5 == Set.height) {
				cards = Func.crtImg(xtremeApp.gm, R.drawable.cards800);
			}
		}
		curMode = mode;//set mode
		// Example: a sheet 477 by 160 pixels gives cardW 53 and cardH 80.
		cardW = cards.getWidth()/cardPiece;
		cardH = cards.getHeight()/2;
		// tranCard is built only for SUB_MODE25, the one mode whose draw path reads it.
		if(curMode == SUB_MODE25 && tranCard == null && cards != null) {
			tranCard = Func.crtTransImg(cards, cards.getWidth(), cards.getHeight());
		}

		// Carousel rows start 10 pixels from the top, one directly under the other. Cards are a
		// quarter width apart, so about four fit across the screen.
		mode2y1 = 10;
		mode2y2 = mode2y1 + cardH;
		mode2cardDis = Set.width/4;

		// Example: width 480 with zero offsets gives fixX values 120, 240, 360, 480, 600 and 720.
		// Targets use slots 0 to 3 only.
		for (int i = 0; i < fixX.length; i++) {
			fixX[i] = gZoneX + (i + 1) * screenW / 4 - SetValues.offXCarousel;
			fixY[i] = gZoneY + screenH  - cardH*3/2 -SetValues.offYCarousel;
		}
		//set pairs
		switch (curMode) {
		case PAIR_MODE1:
			resetPairMode1();
			break;
		case CAROUSEL_MODE1:
			resetPairMode2();
			break;
		case SUB_MODE1:
			resetSubMode1();
			break;
		case STACK_MODE1:
			resetPairMode3();
			break;
		case MAJONG_MODE1:
			resetPairMode4();
			break;
		case SUB_MODE3:
			resetSubMode3();
			break;
		case SUB_MODE4:
			resetSubMode4();
			break;
		case SUB_MODE5:
			resetSubMode5();
			break;
		case SUB_MODE13:
			resetSubMode13();
			break;
		case SUB_MODE14:
			resetSubMode14();
			break;
		case SUB_MODE23:
			resetSubMode23();
			break;
		case SUB_MODE24:
			resetSubMode24();
			break;
		case SUB_MODE25:
			resetSubMode25();
			break;
		}
	}

	// pairs paint
	void paint(Graphics g) {
		// Each mode draws its arrays in order, so later arrays and higher indices appear on top.
		// This matches the hit tests, which scan from the highest index down.
		switch (curMode) {
		case PAIR_MODE1:
			for (int i = 0; i < pairs1.length; i++) {
				if (pairs1[i] != null) {
					pairs1[i].drawPair(g);
				}
			}
			break;
		case SUB_MODE1:
			for (int i = 0; i < pairs11.length; i++) {
				if (pairs11[i] != null) {
					pairs11[i].drawPair(g);
				}
			}
			break;
		case STACK_MODE1:
			for (int i = 0; i < pairs1.length; i++) {
				if (pairs1[i] != null) {
					pairs1[i].drawPair(g);
				}
			}
			break;
		case CAROUSEL_MODE1:
			for (int i = 0; i < pairs3.length; i++) {
				if (pairs3[i] != null) {
					pairs3[i].drawPair(g);
				}
			}
			// Carousel rows: drawMode2Pairs first places each idle card from its index and the
			// current scroll, then draws it.
			for (int i = 0; i < pairs1.length; i++) {
				if (pairs1[i] != null) {
					pairs1[i].drawMode2Pairs(g, i, 1);
				}
				if (pairs2[i] != null) {
					pairs2[i].drawMode2Pairs(g, i, 2);
				}
			}
			break;
			
		case SUB_MODE3:
			for (int i = 0; i < pairs43.length; i++) {
				if (pairs43[i] != null) {
					pairs43[i].drawPair(g);
				}
			}
			for (int i = 0; i < pairs44.length; i++) {
				if (pairs44[i] != null) {
					pairs44[i].drawPair(g);
				}
			}
			for (int i = 0; i < pairs45.length; i++) {
				if (pairs45[i] != null) {
					pairs45[i].drawPair(g);
				}
			}
			break;
			case SUB_MODE4:
				for (int i = 0; i < pairs44.length; i++) {
					if (pairs44[i] != null) {
						pairs44[i].drawPair(g);
					}
				}		
				break;
				case SUB_MODE5:
					// SUB_MODE5 deals only two targets, so only the first half of pairs3 is drawn.
					for (int i = 0; i < pairs3.length/2; i++) {
						if (pairs3[i] != null) {
							pairs3[i].drawPair(g);
						}
					}		
					for (int i = 0; i < pairs44.length; i++) {
						if (pairs44[i] != null) {
							pairs44[i].drawPair(g);
						}
					}	
					break;
		case SUB_MODE13:
			for (int i = 0; i < pairs3.length; i++) {
				if (pairs3[i] != null) {
					pairs3[i].drawPair(g);
				}
			}
			for (int i = 0; i < pairs1.length; i++) {
				if (pairs1[i] != null) {
					pairs1[i].drawMode2Pairs(g, i, 1);
				}
				if (pairs2[i] != null) {
					pairs2[i].drawMode2Pairs(g, i, 2);
				}
			}
			break;
		case SUB_MODE14:
			for (int i = 0; i < pairs3.length; i++) {
				if (pairs3[i] != null) {
					pairs3[i].drawPair(g);
				}
			}
			for (int i = 0; i < pairs1.length; i++) {
				if (pairs1[i] != null) {
					pairs1[i].drawMode14Pairs(g, i, 1);
				}
				if (pairs2[i] != null) {
					pairs2[i].drawMode14Pairs(g, i, 2);
				}
			}
			break;
		case SUB_MODE23:
			for (int i = 0; i < pairs3.length; i++) {
				if (pairs3[i] != null) {
					pairs3[i].drawPair(g);
				}
			}
			for (int i = 0; i < pairs1.length; i++) {
				if (pairs1[i] != null) {
					pairs1[i].drawPair(g);
				}
			}
			break;
		case SUB_MODE24:
			for (int i = 0; i < pairs55.length; i++) {
				if (pairs55[i] != null) {
					pairs55[i].drawPair(g);
				}
			}
			for (int i = 0; i < pairs56.length; i++) {
				if (pairs56[i] != null) {
					pairs56[i].drawPair(g);
				}
			}
			for (int i = 0; i < pairs1.length; i++) {
				if (pairs1[i] != null) {
					pairs1[i].drawPair(g);
				}
			}
			break;
		case SUB_MODE25:
			for (int i = 0; i < pairs3.length; i++) {
				if (pairs3[i] != null) {
					pairs3[i].drawPair(g);
				}
			}
			for (int i = 0; i < pairs1.length; i++) {
				if (pairs1[i] != null) {
					pairs1[i].drawPair(g);
				}
			}
			break;
		// Nothing is drawn for MAJONG_MODE1.
		case MAJONG_MODE1:

			break;
		}
	}
	// startGame 
	void resetPairMode1() {
		// Opens a one-second re-deal window. Until resetAniMil passes, logic calls
		// mode1resetAnimation every frame, with Func.slp(50) between frames. Each call moves
		// openMil five seconds ahead, so the cards stay face-up about five seconds after the last
		// deal before logic turns them over.
		gameReady = false;
		mode1resetAnimation();
		resetAniMil = System.currentTimeMillis() + 1000;
		mode1PairsOffX = 0;
		allRi = false;
		MainCanvas.stopTime = false;
		MainCanvas.over = false;
		MainCanvas.isTouch = false;
		waitCount = 0;
		MainCanvas.showScore = false;
	}

	/**
	 * Same one-second re-deal for the 16-card SUB_MODE1 deck; each rebuild moves the preview end
	 * three seconds ahead.
	 */
	void resetSubMode1() {
		gameReady = false;
		mode1resetAnimation1();
		resetAniMil = System.currentTimeMillis() + 1000;
		mode1PairsOffX = 0;
		allRi = false;
		MainCanvas.stopTime = false;
		MainCanvas.over = false;
		MainCanvas.isTouch = false;
		waitCount = 0;
		MainCanvas.showScore = false;
	}

	/**
	 * MAJONG_MODE1 deals nothing and only blocks input.
	 */
	void resetPairMode4() {
		gameReady = false;
	}
	
	/**
	 * Deals the layout for the current stage first; once layouts has passed 2, it is wrapped back
	 * to 0 and the round flags are cleared again.
	 */
	void resetSubMode3() {
		gameReady = false;
		submode3resetAnimation();
		resetAniMil = System.currentTimeMillis() + 1000;
		mode1PairsOffX = 0;
		allRi = false;	
		MainCanvas.stopTime = false;
		MainCanvas.over = false;
		MainCanvas.isTouch = false;
		waitCount = 0;
		if(layouts > 2) {
			layouts = 0;
		MainCanvas.stopTime = false;
		MainCanvas.over = false;
		MainCanvas.isTouch = false;
		waitCount = 0;
		MainCanvas.showScore = false;
		}
	}
	
	void resetSubMode5() {
		gameReady = false;
		submode5resetAnimation();
		resetAniMil = System.currentTimeMillis() + 1000;
		mode1PairsOffX = 0;
		allRi = false;	
		MainCanvas.stopTime = false;
		MainCanvas.over = false;
		MainCanvas.isTouch = false;
		waitCount = 0;
		// In this mode reSet restarts the round counter flag instead of restoring the countdowns.
		if(reSet) {
			MainCanvas.startCount = true;
			reSet = false;
		}
		MainCanvas.showScore = false;
	}

	
	// open animation
	void mode1resetAnimation() {
		// Index i gets id i/2, so indices 2k and 2k+1 form pair k, and seqArr[i] gives its grid
		// slot on the two-screen grid. Example: slot 9 is column 1, row 1, at x = 3*screenW/8 and
		// y = 3*screenH/10.
		if (curMode == PAIR_MODE1) {
			initSeqArr();
			for (int i = 0; i < pairs1.length; i++) {
				pairs1[i] = new Pair(i / 2, colors[i / 2 % colors.length],
						seqArr[i], true);
			}
			// Each call moves the preview end, so with the one-second re-deal the board turns
			// face-down about six seconds after reset.
			openMil = System.currentTimeMillis() + 5000;
		}
	}
	
	void mode1resetAnimation1() {
		if (curMode == SUB_MODE1) {
			initSeqArr1();
			for (int i = 0; i < pairs11.length; i++) {
				pairs11[i] = new Pair(i / 2, colors[i / 2 % colors.length],
						seqArr1[i], false);
			}
			openMil = System.currentTimeMillis() + 3000;
			
		}
	}

	/**
	 * Builds a random permutation of the slot indices. Value i goes into the first free slot at or
	 * after a random start, wrapping past the end. A free slot exists at every step because fewer
	 * than n values have been placed. Example with four slots: value 0 starts at 2 and lands
	 * there; value 1 also starts at 2 and lands in 3; value 2 starts at 3 and wraps to 0.
	 */
	public void initSeqArr() {
		int seq = 0, temp = 0;
		for (int i = 0; i < seqArr.length; i++) {
			seqArr[i] = -1;
		}
		for (int i = 0; i < seqArr.length; i++) {
			seq = Func.getRandom(0, seqArr.length - 1);
			temp = seq;
			while (seqArr[seq] != -1) {
				if (++seq > seqArr.length - 1) {
					seq = 0;
				}
				if (seq == temp) {
					break;
				}
			}
			seqArr[seq] = i;
		}
	}
	
	/**
	 * The same permutation build for the 16 SUB_MODE1 slots.
	 */
	public void initSeqArr1() {
		int seq = 0, temp = 0;
		for (int i = 0; i < seqArr1.length; i++) {
			seqArr1[i] = -1;
		}
		for (int i = 0; i < seqArr1.length; i++) {
			seq = Func.getRandom(0, seqArr1.length - 1);
			temp = seq;
			while (seqArr1[seq] != -1) {
				if (++seq > seqArr1.length - 1) {
					seq = 0;
				}
				if (seq == temp) {
					break;
				}
			}
			seqArr1[seq] = i;
		}
	}

	/**
	 * Permutes only the first 15 slots of seqArr, one per carousel card; slots 15 to 31 keep
	 * whatever they held before.
	 */
	public void initSeqArr2() {
		int seq = 0, temp = 0;
		for (int i = 0; i < 15; i++) {
			seqArr[i] = -1;
		}
		for (int i = 0; i < 15; i++) {
			seq = Func.getRandom(0, 14);
			temp = seq;
			while (seqArr[seq] != -1) {
				if (++seq > 14) {
					seq = 0;
				}
				if (seq == temp) {
					break;
				}
			}
			seqArr[seq] = i;
		}
	}

	/**
	 * Permutation for the eight-card stage; the next two methods build the ten-card and second
	 * eight-card permutations the same way.
	 */
	public void initSeqArrformode3() {
		int seq = 0, temp = 0;
		for (int i = 0; i < seqArr3.length; i++) {
			seqArr3[i] = -1;
		}
		for (int i = 0; i < seqArr3.length; i++) {
			seq = Func.getRandom(0, seqArr3.length - 1);
			temp = seq;
			while (seqArr3[seq] != -1) {
				if (++seq > seqArr3.length- 1) {
					seq = 0;
				}
				if (seq == temp) {
					break;
				}
			}
			seqArr3[seq] = i;
		}
	}
	
	public void initSeqArrformode4() {
		int seq = 0, temp = 0;
		for (int i = 0; i < seqArr4.length; i++) {
			seqArr4[i] = -1;
		}
		for (int i = 0; i < seqArr4.length; i++) {
			seq = Func.getRandom(0, seqArr4.length - 1);
			temp = seq;
			while (seqArr4[seq] != -1) {
				if (++seq > seqArr4.length- 1) {
					seq = 0;
				}
				if (seq == temp) {
					break;
				}
			}
			seqArr4[seq] = i;
		}
	}
	
	public void initSeqArrformode5() {
		int seq = 0, temp = 0;
		for (int i = 0; i < seqArr5.length; i++) {
			seqArr5[i] = -1;
		}
		for (int i = 0; i < seqArr5.length; i++) {
			seq = Func.getRandom(0, seqArr5.length - 1);
			temp = seq;
			while (seqArr5[seq] != -1) {
				if (++seq > seqArr5.length- 1) {
					seq = 0;
				}
				if (seq == temp) {
					break;
				}
			}
			seqArr5[seq] = i;
		}
	}
	
	/**
	 * Empties both rows, then puts cards 0..14 at shuffled positions, so each row holds ids 0..14
	 * once and indices 15..31 stay null.
	 */
	void resetPairMode2() {
		gameReady = false;

		// generate Pairs
		for (int i = 0; i < pairs1.length; i++) {
			pairs1[i] = null;
			pairs2[i] = null;
		}

		initSeqArr2();
		for (int i = 0; i < 15; i++) {
			pairs1[seqArr[i]] = new Pair(i, colors[i % colors.length]);
		}

		initSeqArr2();
		for (int i = 0; i < 15; i++) {
			pairs2[seqArr[i]] = new Pair(i, colors[i % colors.length]);
		}
		
		// Deals two targets for submodeid 0 and four for 1. Each copies the id and color of a
		// random row-1 index from 0..13 and sits at fixX/fixY of its own index.
		if(submodeid == 0) {
		for (int i = 0; i < pairs3.length/2; i++) {
			int id = Func.getRandom(0, 13);
			int fixId = i;
			pairs3[i] = new Pair(pairs1[id].id, pairs1[id].color, fixId, false);
			pairs3[i].die = false;
		}
		} else if(submodeid == 1) {
			for (int i = 0; i < pairs3.length; i++) {
				int id = Func.getRandom(0, 13);
				int fixId = i;
				pairs3[i] = new Pair(pairs1[id].id, pairs1[id].color, fixId, false);
				pairs3[i].die = false;
			}
			// When a later target has the same id as an earlier one, the later id is redrawn from
			// 0..13 until the two differ.
			for (int i = 0; i < pairs3.length; i++) {
				for (int j = i+1; j < pairs3.length; j++) {
					while(pairs3[i].id == pairs3[j].id) {
						pairs3[j].id = Func.getRandom(0, 13);
						i = 0;
					}
				}
			}
				
		} 
		allRi = false;
		MainCanvas.stopTime = false;
		MainCanvas.over = false;
		MainCanvas.isTouch = false;
		waitCount = 0;
		// Restores the four countdowns to 120, 180, 240 and 300 seconds' worth of values and
		// zeroes the score, once per reSet.
		if(reSet) {
			MainCanvas.times[0] = 120;
			MainCanvas.times[1] = 180;
			MainCanvas.times[2] = 240;
			MainCanvas.times[3] = 300;
			reSet = false;
			MainCanvas.scores = 0;
		}
	}
	
	/**
	 * Like the carousel deal, except that row cards start face-down and the player taps them
	 * face-up. Targets are dealt face-up. gameReady turns true when the three-second preview
	 * passes or on the first tap, whichever comes first.
	 */
	void resetSubMode13() {
		gameReady  = false;
		for (int i = 0; i < pairs1.length; i++) {
			pairs1[i] = null;
			pairs2[i] = null;
		}

		initSeqArr2();
		for (int i = 0; i < 15; i++) {
			pairs1[seqArr[i]] = new Pair(i, colors[i % colors.length]);
			pairs1[seqArr[i]].back = true;
		}
		initSeqArr2();
		for (int i = 0; i < 15; i++) {
			pairs2[seqArr[i]] = new Pair(i, colors[i % colors.length]);
			pairs2[seqArr[i]].back = true;
		}
		
		for (int i = 0; i < pairs3.length; i++) {
			pairs3[i] = null;
		}
		
		if(submodeidforthriteen == 0) {
		for (int i = 0; i < pairs3.length/2; i++) {
			int id = Func.getRandom(0, 13);
			int fixId = i;
			pairs3[i] = new Pair(pairs1[id].id, pairs1[id].color, fixId, false);
			pairs3[i].die = false;
		}
		} else if(submodeidforthriteen == 1) {
			for (int i = 0; i < pairs3.length; i++) {
				int id = Func.getRandom(0, 13);
				int fixId = i;
				pairs3[i] = new Pair(pairs1[id].id, pairs1[id].color, fixId, false);
				pairs3[i].die = false;
			}

			for (int i = 0; i < pairs3.length; i++) {
				for (int j = i+1; j < pairs3.length; j++) {
					while(pairs3[i].id == pairs3[j].id) {
						pairs3[j].id = Func.getRandom(0, 13);
					}
				}
			}
		} 
		
		openMil = System.currentTimeMillis() + 3000;
		// Empties tempbox, so openPairs starts with no remembered face-up cards.
		for(int i = 0; i < tempbox.length ; i++) {
			tempbox[i] = -1;
		}
		waitCount = 0;
		allRi = false;
		MainCanvas.stopTime = false;
		MainCanvas.over = false;
		MainCanvas.isTouch = false;
		if(reSet) {
			MainCanvas.times[0] = 120;
			MainCanvas.times[1] = 180;
			MainCanvas.times[2] = 240;
			MainCanvas.times[3] = 300;
			reSet = false;
			MainCanvas.scores = 0;
		}
	}
	
	/**
	 * Input is live immediately. There are two targets, one copied from a random index 0..14 of
	 * each row, so each target id is present in the row it came from.
	 */
	void resetSubMode14() {
		gameReady = true;
		
		for (int i = 0; i < pairs1.length; i++) {
			pairs1[i] = null;
			pairs2[i] = null;
		}

		initSeqArr2();
		for (int i = 0; i < 15; i++) {
			pairs1[seqArr[i]] = new Pair(i, colors[i % colors.length]);
			pairs1[seqArr[i]].back = true;
		}
		initSeqArr2();
		for (int i = 0; i < 15; i++) {
			pairs2[seqArr[i]] = new Pair(i, colors[i % colors.length]);
			pairs2[seqArr[i]].back = true;
		}
		
		int id = Func.getRandom(0, 14);
		int fixId = 0;
		pairs3[0] = new Pair(pairs1[id].id, pairs1[id].color, fixId, false);
		
		id = Func.getRandom(0, 14);
		fixId = 1;
		pairs3[1] = new Pair(pairs2[id].id, pairs2[id].color, fixId, false);

		openMil = System.currentTimeMillis() + 8000;
		for(int i = 0; i < tempbox.length ; i++) {
			tempbox[i] = -1;
		}
		allRi = false;
		mode1PairsOffX = 0;
		MainCanvas.startCount = true;
		MainCanvas.stopTime = false;
		MainCanvas.over = false;
		MainCanvas.isTouch = false;
		MainCanvas.showScore = true;
		waitCount = 0;
		// Besides the countdowns and score, this reset also zeroes the tCount counter.
		if(reSet) {
			MainCanvas.times[0] = 120;
			MainCanvas.times[1] = 180;
			MainCanvas.times[2] = 240;
			MainCanvas.times[3] = 300;
			MainCanvas.tCount=0;
			reSet = false;
			MainCanvas.scores = 0;
		}
	}
	
	/**
	 * Deals 32 cards on a ring and sends them toward the circle. The id seqArr[seqArr[i]]/2 pairs
	 * cards, because a permutation applied to itself is again a permutation, so each id 0..15
	 * occurs twice. The angle seqArr[i]*30 gives 12 directions. The distance runs from width/3 to
	 * about width/3 + width*4/3; with width 480 and a draw of 15000 it is 160 + 480 = 640.
	 */
	void resetPairMode3() {
		gameReady = false;
		mode3CircleR = screenW / 20;
		mode3CircleX = screenW / 2 + gZoneX;
		mode3CircleY = screenH * 2 / 5 + gZoneY;
		initSeqArr();
		for (int i = 0; i < pairs1.length; i++) {
			pairs1[i] = new Pair(seqArr[seqArr[i]] / 2, colors[seqArr[seqArr[i]] / 2
			                        			% colors.length], seqArr[i] * 30, Set.width / 3 + Set.width * Func.getRandom(1, 20000) / 15000);
		}
		allRi = false;
		waitCount = 0;
	}
	
	/**
	 * The stack deal plus two targets. If both targets get the same id, the second is redrawn from
	 * 0..13 until they differ.
	 */
	void resetSubMode23() {
		gameReady = false;
		mode3CircleR = screenW / 20;
		mode3CircleX = screenW / 2 + gZoneX;
		mode3CircleY = screenH * 2 / 5 + gZoneY;
		initSeqArr();
		for (int i = 0; i < pairs1.length; i++) {
			pairs1[i] = new Pair(seqArr[seqArr[i]] / 2, colors[seqArr[seqArr[i]] / 2
			                        			% colors.length], seqArr[i] * 30, Set.width / 3 + Set.width * Func.getRandom(1, 20000) / 15000);
		}
		
		for(int i = 0; i < tempbox.length ; i++) {
			tempbox[i] = -1;
		}
	
		int  id =Func.getRandom(0, 14);
		int fixId = 0;
		pairs3[0] = new Pair(pairs1[id].id, pairs1[id].color, fixId, false);
		
		id =Func.getRandom(0, 14);
		fixId = 1;
		pairs3[1] = new Pair(pairs1[id].id, pairs1[id].color, fixId, false);
		// Replaces the fixX/fixY placement: target 0 goes to the bottom-left at x = cardW/2 + 5,
		// about 1.6 card heights above the bottom; target 1 goes to the top-right at y = cardH/2.
		pairs3[0].sx = cardW/2+5;
		pairs3[0].sy = Set.height - cardH - cardH*3/5;
		pairs3[1].sx = Set.width - cardW/2-5;
		pairs3[1].sy = cardH/2;
		allRi = false;
		for (int i = 0; i < pairs3.length; i++) {
			for (int j = i+1; j < pairs3.length; j++) {
				if(pairs3[i] != null && pairs3[j] != null) {
					if(pairs3[i].id == pairs3[j].id) {
						while(pairs3[i].id == pairs3[j].id) {
							pairs3[j].id = Func.getRandom(0, 13);
						}
					}
				}
			}
		}
		// On reSet this mode stops and zeroes the round counter instead of restoring the
		// countdowns.
		if(reSet) {
			MainCanvas.startCount = false;
			MainCanvas.tCount = 0;
			reSet = false;
		}
		MainCanvas.stopTime = false;
		MainCanvas.over = false;
		MainCanvas.isTouch = false;
		waitCount = 0;
		MainCanvas.showScore = true;
	}
	
	/**
	 * As SUB_MODE23, but with four targets in the corners. Each deck card is flagged trans when a
	 * draw from 0..100 falls below 50, and a target must match both id and trans.
	 */
	void resetSubMode25() {
		gameReady = false;
		mode3CircleR = screenW / 20;
		mode3CircleX = screenW / 2 + gZoneX;
		mode3CircleY = screenH * 2 / 5 + gZoneY;
		initSeqArr();
		for (int i = 0; i < pairs1.length; i++) {
			pairs1[i] = new Pair(seqArr[seqArr[i]] / 2, colors[seqArr[seqArr[i]] / 2
			                        			% colors.length], seqArr[i] * 30, Set.width / 3 + Set.width * Func.getRandom(1, 20000) / 15000);
			if(Func.getRandom(0, 100) < 50) {
				pairs1[i].trans = true;
			} else {
				pairs1[i].trans = false;
			}
		}
		
		for(int i = 0; i < tempbox.length ; i++) {
			tempbox[i] = -1;
		}
		
		// Target ids are drawn from 0..14, and every such id occurs twice among the deck ids
		// 0..15, so the search below fills all four targets.
		int[] ids = new int[] {-1, -1 , -1, -1};
		for(int i = 0; i < ids.length; i++) {
			pairs3[i] = null;
			ids[i] =Func.getRandom(0, 14);
		}
		
		// A later id equal to an earlier one is redrawn from 0..14 until they differ.
		for(int i = 0; i < ids.length; i++) {
			for(int j = i+1; j< ids.length; j++) {
				while(ids[j] == ids[i]) {
					ids[j] = Func.getRandom(0, 14);
					i = 0;
				}
			}
		}
		
		for(int i = 0; i < ids.length; i++) {
			System.out.println(">i:"+ids[i]);
		}
		
		// For each target id, the first deck card in index order that carries it supplies the
		// trans flag, so at least that card can match the target. Corners are assigned in the
		// order bottom-left, top-right, top-left, bottom-right.
		for(int i = 0; i < pairs1.length; i++) {
			if(pairs3[0] == null) {
				if(pairs1[i].id == ids[0]) {
					int fixId = 0;
					pairs3[0] = new Pair(pairs1[i].id, pairs1[i].color, fixId, false);
					pairs3[0].trans = pairs1[i].trans;
					pairs3[0].sx = cardW/2+5;
					pairs3[0].sy = Set.height - cardH - cardH*3/5;					
				}
			}
			
			if(pairs3[1] == null) {
				if(pairs1[i].id == ids[1]) {
					int fixId = 1;
					pairs3[1] = new Pair(pairs1[i].id, pairs1[i].color, fixId, false);
					pairs3[1].trans = pairs1[i].trans;
					pairs3[1].sx = Set.width - cardW/2-5;
					pairs3[1].sy = cardH/2;
				}
			}
			
			if(pairs3[2] == null) {
				if(pairs1[i].id == ids[2]) {
					int fixId = 2;
					pairs3[2] = new Pair(pairs1[i].id, pairs1[i].color, fixId, false);
					pairs3[2].trans = pairs1[i].trans;
					pairs3[2].sx = cardW/2+5;
					pairs3[2].sy = cardH/2+5;					
				}
			}
			
			if(pairs3[3] == null) {
				if(pairs1[i].id == ids[3]) {
					int fixId = 3;
					pairs3[3] = new Pair(pairs1[i].id, pairs1[i].color, fixId, false);
					pairs3[3].trans = pairs1[i].trans;
					pairs3[3].sx = Set.width - cardW/2-5;
					pairs3[3].sy = Set.height - cardH - cardH*3/5;					
				}
			}
		}
		
		for(int i = 0; i < pairs3.length; i++) {
			System.out.println(i+":"+pairs3[i].trans);
		}
		
		if(reSet) {
			MainCanvas.tCount = 0;
			MainCanvas.times[0] = 120;
			MainCanvas.startCount = false;
			reSet = false;
		}
		allRi = false;
		MainCanvas.stopTime = false;
		MainCanvas.over = false;
		MainCanvas.isTouch = false;
		waitCount = 0;
		MainCanvas.showScore = true;
	}
	
	/**
	 * The stack deal plus two 32-card side columns, each holding every id twice. The left column
	 * starts two cards above the top and runs downward; the right column starts one card below the
	 * bottom and runs upward, and logic scrolls the two in opposite directions. Example with cardH
	 * 60: left card 5 sits at y = 180, right card 5 at screenH - 240.
	 */
	void resetSubMode24() {
		gameReady = false;
		mode3CircleR = screenW / 20;
		mode3CircleX = screenW / 2 + gZoneX;
		mode3CircleY = screenH * 2 / 5 + gZoneY;
		
		initSeqArr();
		for (int i = 0; i < pairs1.length; i++) {
			pairs1[i] = new Pair(seqArr[seqArr[i]] / 2, colors[seqArr[seqArr[i]] / 2
			                        			% colors.length], seqArr[i] * 30, Set.width / 3 + Set.width * Func.getRandom(1, 20000) / 15000);
		}
		
		initSeqArr();
		for (int i = 0; i < pairs55.length; i++) {
			pairs55[i] = new Pair(seqArr[seqArr[i]] / 2, colors[seqArr[seqArr[i]] / 2
			                        			% colors.length]);
			pairs55[i].sx = cardW/2;
			pairs55[i].sy = -cardH*2+cardH*i;
		}
		
		initSeqArr();
		for (int i = 0; i < pairs56.length; i++) {
			pairs56[i] = new Pair(seqArr[seqArr[i]] / 2, colors[seqArr[seqArr[i]] / 2
			                        			% colors.length]);
			pairs56[i].sx = screenW - cardW/2;
			pairs56[i].sy = screenH+cardH-cardH*i;
		}
		
		for(int i = 0; i < tempbox.length ; i++) {
			tempbox[i] = -1;
		}

		allRi = false;
		waitCount = 0;
		MainCanvas.showScore = false;
	}
	
	/**
	 * A full deal happens only when onceIn is zero. After a match, dieAllSM4 calls here with
	 * onceIn above zero, and the cards still alive are only re-scattered.
	 */
	void resetSubMode4() {
		if(onceIn == 0) {
		gameReady = false;
		submode4resetAnimation();
		resetAniMil = System.currentTimeMillis() + 1000;
		mode1PairsOffX = 0;
		allRi = false;	
		MainCanvas.stopTime = false;
		MainCanvas.over = false;
		MainCanvas.isTouch = false;
		waitCount = 0;
		MainCanvas.showScore = false;
		MainCanvas.startCount = false;
		} else {
			submode4resetAnimation();
		}
	}
	
		/**
		 * Rebuilds the current stage on the quarter-card grid. The ids seqArr3[seqArr3[i]]/2 pair
		 * cards as in the stack deal: eight cards give ids 0..3 twice, ten give 0..4 twice.
		 * SetValues.offXpair1 and offYpair1 shift the whole layout and must keep every index below
		 * 30.
		 */
		void submode3resetAnimation() {
			if(curMode == SUB_MODE3) {
			for (int i = 0; i < poxs.length; i++) {
				poxs[i] = cardW * i / 4;
				poys[i] = cardH *i / 4;
			}
			for (int i = 0; i < pairs43.length; i++) {
				pairs43[i] = null;
			}
			for (int i = 0; i < pairs44.length; i++) {
				pairs44[i] = null;
			}
			for (int i = 0; i < pairs45.length; i++) {
				pairs45[i] = null;
			}
			
			switch(layouts) {
			case 0:
			initSeqArrformode3();
			for (int i = 0; i < pairs43.length; i++) {
				pairs43[seqArr3[i]] = new Pair(seqArr3[seqArr3[i]] / 2, colors[i / 2 % colors.length]);
			}
			// Cards 0..3 form a column two card widths past the offset, at quarter-row steps 2, 6,
			// 10 and 14. Cards 4..7 are set, on every pass, to the corners of a square around the
			// column.
			for (int i = 0; i < pairs43.length; i++) {
				if(i < 4) {
					pairs43[i].sx = poxs[SetValues.offXpair1+8];
					pairs43[i].sy = poys[i*4+2+SetValues.offYpair1];
				} 

				pairs43[4].sx = poxs[SetValues.offXpair1+4];
				pairs43[4].sy = poys[SetValues.offYpair1+4];
				pairs43[5].sx = poxs[SetValues.offXpair1+4];
				pairs43[5].sy = poys[SetValues.offYpair1+12];
				pairs43[6].sx = poxs[SetValues.offXpair1+12];
				pairs43[6].sy = poys[SetValues.offYpair1+12];
				pairs43[7].sx = poxs[SetValues.offXpair1+12];
				pairs43[7].sy = poys[SetValues.offYpair1+4];
				}
				break;
			case 1:
				initSeqArrformode4();
				for (int i = 0; i < pairs44.length; i++) {
					pairs44[seqArr4[i]] = new Pair(seqArr4[seqArr4[i]] / 2, colors[i / 2 % colors.length]);
				}
				// Ten cards: the same column of four, four corners, and two more at mid height, at
				// grid x 2 on the left and 14 on the right.
				for (int i = 0; i < pairs44.length; i++) {
					if(i < 4) {
						pairs44[i].sx = poxs[SetValues.offXpair1+8];
						pairs44[i].sy = poys[i*4+2+SetValues.offYpair1];
					} 

					pairs44[4].sx = poxs[SetValues.offXpair1+4];
					pairs44[4].sy = poys[SetValues.offYpair1+4];
					pairs44[5].sx = poxs[SetValues.offXpair1+4];
					pairs44[5].sy = poys[SetValues.offYpair1+12];
					pairs44[6].sx = poxs[SetValues.offXpair1+2];
					pairs44[6].sy = poys[SetValues.offYpair1+8];
					pairs44[7].sx = poxs[SetValues.offXpair1+12];
					pairs44[7].sy = poys[SetValues.offYpair1+12];
					pairs44[8].sx = poxs[SetValues.offXpair1+12];
					pairs44[8].sy = poys[SetValues.offYpair1+4];
					pairs44[9].sx = poxs[SetValues.offXpair1+14];
					pairs44[9].sy = poys[SetValues.offYpair1+8];
				}
				break;
			case 2:
				initSeqArrformode5();
				for (int i = 0; i < pairs45.length; i++) {
					pairs45[seqArr5[i]] = new Pair(seqArr5[seqArr5[i]] / 2, colors[i / 2 % colors.length]);
				}
				// Eight cards on two diagonals of the grid, assigned by fixed index.
				for (int i = 0; i < pairs45.length; i++) {
					pairs45[0].sx = poxs[SetValues.offXpair1+2];
					pairs45[0].sy = poys[SetValues.offYpair1+2];
					pairs45[1].sx = poxs[SetValues.offXpair1+6];
					pairs45[1].sy = poys[SetValues.offYpair1+6];
					pairs45[2].sx = poxs[SetValues.offXpair1+10];
					pairs45[2].sy = poys[SetValues.offYpair1+10];
					pairs45[3].sx = poxs[SetValues.offXpair1+14];
					pairs45[3].sy = poys[SetValues.offYpair1+14];
					pairs45[5].sx = poxs[SetValues.offXpair1+2];
					pairs45[5].sy = poys[SetValues.offYpair1+10];
					pairs45[6].sx = poxs[SetValues.offXpair1+6];
					pairs45[6].sy = poys[SetValues.offYpair1+14];
					pairs45[7].sx = poxs[SetValues.offXpair1+10];
					pairs45[7].sy = poys[SetValues.offYpair1+2];
					pairs45[4].sx = poxs[SetValues.offXpair1+14];
					pairs45[4].sy = poys[SetValues.offYpair1+6];
				}
				break;
			}
			

			// Short 800 ms preview; logic turns the stage face-down once it passes.
			openMil = System.currentTimeMillis() + 800;
			}
		}
		
		/**
		 * Ten cards with ids seqArr4[seqArr4[i]] and no halving, so each id 0..9 appears exactly
		 * once. The round is won by showing the two cards whose ids equal the two targets. Cards
		 * 0..2 form a column at grid x 10 and the rest sit at x 2, 6 and 14.
		 */
		void submode5resetAnimation() {
			if(curMode == SUB_MODE5) {
			for (int i = 0; i < poxs.length; i++) {
				poxs[i] = cardW * i / 4;
				poys[i] = cardH *i / 4;
			}
				initSeqArrformode4();
				for (int i = 0; i < pairs44.length; i++) {
					pairs44[seqArr4[i]] = new Pair(seqArr4[seqArr4[i]], colors[i / 2 % colors.length]);
				}
				for (int i = 0; i < pairs44.length; i++) {
					if(i < 3) {
						pairs44[i].sx = poxs[SetValues.offXpair2+10];
						pairs44[i].sy = poys[i*4+2+SetValues.offYpair2];
					} 

					pairs44[3].sx = poxs[SetValues.offXpair2+2];
					pairs44[3].sy = poys[SetValues.offYpair2+4];
					pairs44[4].sx = poxs[SetValues.offXpair2+2];
					pairs44[4].sy = poys[SetValues.offYpair2+8];
					pairs44[5].sx = poxs[SetValues.offXpair2+14];
					pairs44[5].sy = poys[SetValues.offYpair2+12];
					pairs44[6].sx = poxs[SetValues.offXpair2+6];
					pairs44[6].sy = poys[SetValues.offYpair2+4];
					pairs44[7].sx = poxs[SetValues.offXpair2+14];
					pairs44[7].sy = poys[SetValues.offYpair2+4];
					pairs44[8].sx = poxs[SetValues.offXpair2+6];
					pairs44[8].sy = poys[SetValues.offYpair2+8];
					pairs44[9].sx = poxs[SetValues.offXpair2+14];
					pairs44[9].sy = poys[SetValues.offYpair2+8];
				}
					// Targets copy two random deck cards. An equal second id is raised by one,
					// with 10 wrapping to 0, so the two target ids differ. Example: both draws
					// give id 9, so the second becomes 0.
					int id = Func.getRandom(0, 9);
					int fixId = 0;
					pairs3[0] = new Pair(pairs44[id].id, pairs44[id].color, fixId, false);
					id = Func.getRandom(0, 9);
					fixId = 1;
					pairs3[1] = new Pair(pairs44[id].id, pairs44[id].color, fixId, false);
					
					if(pairs3[1].id == pairs3[0].id) {
						pairs3[1].id ++;
						if(pairs3[1].id > 9) {
							pairs3[1].id = 0;
						}
					}
					// Both targets share one row near the bottom, raised by byoff fifths of a card
					// height; their x values come from fixX slots 0 and 1.
					pairs3[0].sy = pairs3[1].sy = screenH-cardH-(cardH*SetValues.byoff/5);
					
					openMil = System.currentTimeMillis() + 800;
					for(int i = 0; i < tempbox.length; i++) {
						tempbox[i] = -1;
					}
					
			}
		}
		
		/**
		 * Moves each living card of an eight-card array to the fixed grid spot that arrangement
		 * layouts1 gives its index. Example: arrangement 4 puts all eight in one row at poys[8],
		 * two card heights down.
		 */
		void setLayouts(Pair[] pairs) {
			for(int i = 0; i < pairs.length; i++) {
				if(pairs[i].die)  {
					continue;
				}
				if(layouts1 == 1) {
					if(i == 0) {
						pairs[i].sx = poxs[8];
						pairs[i].sy = poys[2];
					} else if(i == 1){
						pairs[i].sx = poxs[2];
						pairs[i].sy = poys[5];
					} else if(i == 2) {
						pairs[i].sx = poxs[6];
						pairs[i].sy = poys[6];
					} else if(i == 3) {
						pairs[i].sx = poxs[2];
						pairs[i].sy = poys[6];
					} else if(i == 4) {
						pairs[i].sx = poxs[2];
						pairs[i].sy = poys[12];
					} else if(i == 5) {
						pairs[i].sx = poxs[6];
						pairs[i].sy = poys[10];
					} else if(i == 6) {
						pairs[i].sx = poxs[4];
						pairs[i].sy = poys[8];
					} else if(i == 7) {
						pairs[i].sx = poxs[4];
						pairs[i].sy = poys[6];
					}
				} else if(layouts1 == 2) {
					if(i == 0) {
						pairs[i].sx = poxs[8];
						pairs[i].sy = poys[2];
					} else if(i == 1){
						pairs[i].sx = poxs[12];
						pairs[i].sy = poys[5];
					} else if(i == 2) {
						pairs[i].sx = poxs[6];
						pairs[i].sy = poys[6];
					} else if(i == 3) {
						pairs[i].sx = poxs[8];
						pairs[i].sy = poys[6];
					} else if(i == 4) {
						pairs[i].sx = poxs[12];
						pairs[i].sy = poys[12];
					} else if(i == 5) {
						pairs[i].sx = poxs[6];
						pairs[i].sy = poys[10];
					} else if(i == 6) {
						pairs[i].sx = poxs[7];
						pairs[i].sy = poys[8];
					} else if(i == 7) {
						pairs[i].sx = poxs[7];
						pairs[i].sy = poys[6];
					}
				} else if(layouts1 == 3) {
					if(i == 0) {
						pairs[i].sx = poxs[2];
						pairs[i].sy = poys[8];
					} else if(i == 1){
						pairs[i].sx = poxs[12];
						pairs[i].sy = poys[6];
					} else if(i == 2) {
						pairs[i].sx = poxs[8];
						pairs[i].sy = poys[10];
					} else if(i == 3) {
						pairs[i].sx = poxs[8];
						pairs[i].sy = poys[8];
					} else if(i == 4) {
						pairs[i].sx = poxs[12];
						pairs[i].sy = poys[12];
					} else if(i == 5) {
						pairs[i].sx = poxs[6];
						pairs[i].sy = poys[10];
					} else if(i == 6) {
						pairs[i].sx = poxs[7];
						pairs[i].sy = poys[8];
					} else if(i == 7) {
						pairs[i].sx = poxs[7];
						pairs[i].sy = poys[12];
					}
				} else if(layouts1 == 4) {
					if(i == 0) {
						pairs[i].sx = poxs[5];
						pairs[i].sy = poys[8];
					} else if(i == 1){
						pairs[i].sx = poxs[9];
						pairs[i].sy = poys[8];
					} else if(i == 2) {
						pairs[i].sx = poxs[1];
						pairs[i].sy = poys[8];
					} else if(i == 3) {
						pairs[i].sx = poxs[10];
						pairs[i].sy = poys[8];
					} else if(i == 4) {
						pairs[i].sx = poxs[12];
						pairs[i].sy = poys[8];
					} else if(i == 5) {
						pairs[i].sx = poxs[6];
						pairs[i].sy = poys[8];
					} else if(i == 6) {
						pairs[i].sx = poxs[7];
						pairs[i].sy = poys[8];
					} else if(i == 7) {
						pairs[i].sx = poxs[4];
						pairs[i].sy = poys[8];
					}
				}
			}
		}
		
		/**
		 * Visits the cards in the shuffled seqArr4 order, so placement order varies. Each live
		 * card is dropped at a random on-screen spot and then moved to the first spot the scan
		 * finds uncovered.
		 */
		void submode4resetAnimation() {
			if(curMode == SUB_MODE4) {
				if(onceIn == 0) {
					for (int i = 0; i < pairs44.length; i++) {
						pairs44[i] = null;
					}
					initSeqArrformode4();
					for (int i = 0; i < pairs44.length; i++) {
						pairs44[seqArr4[i]] = new Pair(seqArr4[seqArr4[i]] / 2, colors[i / 2 % colors.length]);
					}	
				}
				boolean allbreak = false;
				for (int i = 0; i < pairs44.length; i++) {
					if(pairs44[seqArr4[i]] == null) continue;
					if(pairs44[seqArr4[i]].die) continue;
				pairs44[seqArr4[i]].sx = Func.getRandom(cardW/2, screenW-cardW/2);
				pairs44[seqArr4[i]].sy = Func.getRandom(cardH/2, screenH-cardH/2);
				// search a free spot, scanning down then right, starting at the random position
				boolean cover = false;
				int yc = pairs44[seqArr4[i]].sy;
				for (int xc = pairs44[seqArr4[i]].sx; xc < this.screenW+cardW/2; xc+=3) {
					while (yc < this.screenH-cardH/2) {
						cover = false;
						for (int n = 0; n < pairs44.length; n++) {
							if (pairs44[n] == null) continue;
							// A spot counts as covered when any non-null card, dead or alive, has
							// its center within cardW-9 across and cardH-9 down, so neighbouring
							// cards may overlap by up to 9 pixels.
							if (Math.abs(pairs44[n].sx - xc) < cardW - 9 
								&& Math.abs(pairs44[n].sy - yc) < cardH - 9) {
								cover = true;
								break;
							}
						}
						if (!cover) {
							break;
						}
						yc += 3;
						// Set when the scan steps back into the 3-pixel cell it started from.
						if( (xc < pairs44[seqArr4[i]].sx+3 && xc >= pairs44[seqArr4[i]].sx) 
								&& (yc < pairs44[seqArr4[i]].sy+3 && yc >= pairs44[seqArr4[i]].sy)) {
								allbreak = true;
						}
						if(allbreak) {
							break;
						}
					}
					if(allbreak) {
						break;
					}
					if(!cover) {
						pairs44[seqArr4[i]].sx = xc;
						pairs44[seqArr4[i]].sy = yc;
						break;
					}
					// Each new column restarts at the top bound, and x wraps to the left bound
					// past the right edge, so the scan can also reach spots left of the drop.
					yc = cardH/2;
					if(xc > screenW-cardW/2) {
						xc = cardW/2;
					}
				}
				}
			
			openMil = System.currentTimeMillis() + 800;
			}
		}

	
	// touch open
	void touchOpen(int x, int y) {
		// Before the board is ready, only the carousel and SUB_MODE13 accept a tap, and that tap
		// makes the board ready.
		if (!gameReady) {
			if (curMode != CAROUSEL_MODE1&& curMode != SUB_MODE13) {
				return;
			} else {
				gameReady = true;
			}
		}
		pairmode1dragX = -1;

		// A touch that ends a drag only releases the dragged card (unless it has already died) and
		// opens nothing.
		if (dragID >= 0 ) {
			if(curMode == CAROUSEL_MODE1 || curMode == SUB_MODE13 
					|| curMode == SUB_MODE14) {
				if(dragPairId == 1 && pairs1[dragID].die != true) {
					pairs1[dragID].dragging = false;
				} else if(dragPairId == 2 && pairs2[dragID].die != true) {
					pairs2[dragID].dragging = false;
				} 
			} 
		dragID = -1;
		} else {
		switch(curMode) {
		case PAIR_MODE1:
			// A pending close or die is applied first, so a tap during the one-second delay
			// settles the previous pair before a new card opens.
			if (closeMil > 0) {
				CloseAll();
			}
			if (dieMil > 0) {
				dieAll();
			}
			// Cards open only once MainCanvas.startCount is set.
			if (MainCanvas.startCount) {checkTeamTouch(pairs1, x, y);}

			break;
		case SUB_MODE1:
			if (closeMil > 0) {
				CloseAll1();
			}
			if (dieMil > 0) {
				dieAll1();
			}
			if (MainCanvas.startCount) {checkTeamTouch(pairs11, x, y);}

			break;
		case STACK_MODE1:
			if (closeMil > 0) {
				CloseAll();
			}
			if (dieMil > 0) {
				dieAll();
			}
			if (MainCanvas.startCount) { checkTeamTouch(pairs1, x, y); }
			break;
			
		case SUB_MODE13:
			if (MainCanvas.startCount) { openPairs(pairs1, pairs2, x, y);}
			break;
		case SUB_MODE14:
			if (MainCanvas.startCount) { openPairssubmode14(pairs1, pairs2, x, y);}
			break;
			
		case SUB_MODE23:
			if (MainCanvas.startCount) { openPairssubmode23(pairs1, x, y);}
			break;
		case SUB_MODE24:
			if (MainCanvas.startCount) { openPairssubmode23(pairs1, x, y);}
			break;
		case SUB_MODE25:
			if (MainCanvas.startCount) { openPairssubmode23(pairs1, x, y);}
			break;
			
		case SUB_MODE3:
			if (closeMil > 0) {
				CloseAllSM3();
			}
			if (dieMil > 0) {
				dieAllSM3();
			}
			// The stage array chosen by layouts receives the tap.
			if (MainCanvas.startCount){ 
				if(layouts == 0) {
					checkTeamTouch(pairs43, x, y);
					} else  if(layouts == 1) {
					checkTeamTouch(pairs44, x, y);
					} else  if(layouts == 2) {
					checkTeamTouch(pairs45, x, y);
					}
				}
			break;
			
		case SUB_MODE4:
			if (closeMil > 0) {
				CloseAllSM4();
			}
			if (dieMil > 0) {
				dieAllSM4();
			}
			if (MainCanvas.startCount) {
				checkTeamTouch4(pairs44, x, y);
			}
			break;
		case SUB_MODE5:
			if (closeMil > 0) {
				CloseAllSM5();
			}
			if (dieMil > 0) {
				dieAllSM5();
			}
			if (MainCanvas.startCount) {
				openPairssubmode5(pairs44, x, y);
			}
			break;
		} 
		}	
	}

	/**
	 * Keeps the two most recently tapped cards, across both rows, face-up and turns older ones
	 * face-down. Row 1 uses tempbox 0 (newest) to 2, row 2 uses 3 to 5, and a tap in one row hides
	 * the older entry of the other row. Example: tapping B and C in row 1 and then D in row 2
	 * leaves C and D face-up and hides B.
	 */
	void openPairs(Pair[] pairs1, Pair[] pairs2, int x, int y) {
		// Row 1 is scanned from the highest index, the card drawn on top, and stops at the first
		// hit.
		for (int i = pairs1.length-1; i >= 0; i--) {
			if (pairs1[i] == null)
				continue;
			if (Math.abs(pairs1[i].sx - x) < cardW / 2
					&& Math.abs(pairs1[i].sy - y) < cardH / 2 && !pairs1[i].open) {

				tempbox[2] = tempbox[1];
				if(tempbox[2] > -1) {
					pairs1[tempbox[2]].back = true;
				}
				tempbox[1] = tempbox[0];
				if(tempbox[1] > -1) {
				pairs1[tempbox[1]].back = false;
				if(tempbox[3] > -1) {
					pairs2[tempbox[3]].back = true;
					tempbox[3] = -1;
				}
				}
				tempbox[0] = i;
				if(tempbox[0] > -1) {
				pairs1[tempbox[0]].back = false;
				if(tempbox[4] > -1) {
					pairs2[tempbox[4]].back = true;
					tempbox[4] = -1;
				}
				}	
				break;
			}
		}

		for (int i = 0; i < pairs2.length; i++) {
			if (pairs2[i] == null)
				continue;
			if (Math.abs(pairs2[i].sx - x) < cardW / 2
					&& Math.abs(pairs2[i].sy - y) < cardH / 2 && !pairs2[i].open) {
				
				tempbox[5] = tempbox[4];
				if(tempbox[5] > -1) {
					pairs2[tempbox[5]].back = true;
				}
				tempbox[4] = tempbox[3];
				if(tempbox[4] > -1) {
				pairs2[tempbox[4]].back = false;
				if(tempbox[0] > -1) {
					pairs1[tempbox[0]].back = true;
					tempbox[0] = -1;
				}
				}
				tempbox[3] = i;
				if(tempbox[3] > -1) {
				pairs2[tempbox[3]].back = false;
				if(tempbox[1] > -1) {
					pairs1[tempbox[1]].back = true;
					tempbox[1] = -1;
				}
				}
				break;
			}
		}
	}
	
	/**
	 * Shows only the latest tapped card: tempbox 0 holds the row-1 choice and 1 the row-2 choice,
	 * and a tap in either row turns both earlier choices face-down. Taps are ignored while a swipe
	 * is in progress.
	 */
	void openPairssubmode14(Pair[] pairs1, Pair[] pairs2, int x, int y) {
		for (int i = pairs1.length-1; i >= 0; i--) {
			if (pairs1[i] == null)
				continue;
			if (Math.abs(pairs1[i].sx - x) < cardW / 2
					&& Math.abs(pairs1[i].sy - y) < cardH / 2 && !pairs1[i].open && drX == -1) {
				
				if(tempbox[0] > -1) {
					pairs1[tempbox[0]].back = true;
				}
				tempbox[0] = i;
				pairs1[tempbox[0]].back = false;
				if(tempbox[1] > -1) {
				pairs2[tempbox[1]].back = true;
				}
				break;
			}
		}

		for (int i = pairs2.length-1; i>=0; i--) {
			if (pairs2[i] == null)
				continue;
			if (Math.abs(pairs2[i].sx - x) < cardW / 2
					&& Math.abs(pairs2[i].sy - y) < cardH / 2 && !pairs2[i].open && drX == -1) {
			
				if(tempbox[1] > -1) {
					pairs2[tempbox[1]].back = true;
				}
				tempbox[1] = i;
				pairs2[tempbox[1]].back = false;
				if(tempbox[0] > -1) {
				pairs1[tempbox[0]].back = true;
				}
				break;
			}
		}
	}
	
	/**
	 * Single selection in tempbox 0: tapping a face-down card shows it and turns the previous
	 * choice face-down. Open and dead cards are skipped.
	 */
	void openPairssubmode23(Pair[] pairs, int x, int y) {
		for (int i = pairs.length-1; i >= 0; i--) {
			if (pairs[i] == null)
				continue;
			if (Math.abs(pairs[i].sx - x) < cardW / 2
					&& Math.abs(pairs[i].sy - y) < cardH / 2 && !pairs[i].open && !pairs[i].die) {
				
				if(tempbox != null) {
					if(tempbox[0] > -1) {
						pairs[tempbox[0]].back = true;
					}
					
					tempbox[0] = i;
					pairs[tempbox[0]].back = false;
				} 
				break;
			}
		}
	}
	
	/**
	 * Keeps the last two tapped cards face-up in tempbox 0 (newest) and 1 and turns the third-last
	 * face-down; pointerReleased compares those two with the targets.
	 */
	void openPairssubmode5(Pair[] pairs, int x, int y) {
		for (int i = pairs.length - 1; i >= 0; i--) {
			if (pairs[i] == null)
				continue;
			if (Math.abs(pairs[i].sx - x) < cardW / 2
					&& Math.abs(pairs[i].sy - y) < cardH / 2 && !pairs[i].open) {
				
				tempbox[2] = tempbox[1];
				if(tempbox[2] > -1) {
					pairs[tempbox[2]].back = true;
				}
				tempbox[1] = tempbox[0];
				if(tempbox[1] > -1) {
				pairs[tempbox[1]].back = false;
				}
				tempbox[0] = i;
				pairs[tempbox[0]].back = false;
				break;
			}
		}
	}
	
	/**
	 * Opens the top-most hit card that is closed and alive and stores it in the first free Id
	 * slot. Filling a slot after the first compares Id[0] with Id[1]: equal ids schedule removal
	 * through doOpen; otherwise doClose(1000) schedules both to turn face-down. Example: tap card
	 * 7, then card 12 with another id; Id reads 7, 12, and one second later CloseAll closes both
	 * and frees the slots. Every entry must be non-null.
	 */
	void checkTeamTouch(Pair[] pairs, int x, int y) {
		for (int i = pairs.length-1; i>=0; i--) {
			if (Math.abs(pairs[i].sx - x) < cardW / 2
					&& Math.abs(pairs[i].sy - y) < cardH / 2 && !pairs[i].open
					&& pairs[i].die != true && drX == -1) {
					pairs[i].open = true;
				for (int id = 0; id < Id.length; id++) {
					if (Id[id] < 0) {
						Id[id] = i;
						if (id > 0) {
							if (pairs[Id[0]].id == pairs[Id[1]].id) {
								doOpen(pairs);
								isCheck = true;
							} else {
								doClose(1000);
							}
						}
						break;
					}
				}
				break;
			}
		}
	}
	
	/**
	 * Variant that scans only from the middle index down to 0 and does not wait for a swipe to
	 * end.
	 */
	void checkTeamTouch1(Pair[] pairs, int x, int y) {
		for (int i = pairs.length/2; i >= 0; i--) {
			if (Math.abs(pairs[i].sx - x) < cardW / 2
					&& Math.abs(pairs[i].sy - y) < cardH / 2 && !pairs[i].open
					&& pairs[i].die != true) {
					pairs[i].open = true;
				for (int id = 0; id < Id.length; id++) {
					if (Id[id] < 0) {
						Id[id] = i;
						if (id > 0) {
							if (pairs[Id[0]].id == pairs[Id[1]].id) {
								doOpen(pairs);
								isCheck = true;
							} else {
								doClose(1000);
							}
						}
						break;
					}
				}
				break;
			}
		}
	}
	
	/**
	 * SUB_MODE4 variant without the alive and swipe checks. Each match raises onceIn, so the
	 * re-scatter that follows keeps the remaining cards instead of dealing anew.
	 */
	void checkTeamTouch4(Pair[] pairs, int x, int y) {
		for (int i = pairs.length-1; i >= 0; i--) {
			if (Math.abs(pairs[i].sx - x) < cardW / 2
					&& Math.abs(pairs[i].sy - y) < cardH / 2 && !pairs[i].open) {

					pairs[i].open = true;
				for (int id = 0; id < Id.length; id++) {
					if (Id[id] < 0) {
						Id[id] = i;
						if (id > 0) {
							if (pairs[Id[0]].id == pairs[Id[1]].id) {
								doOpen(pairs);
								onceIn++;
							} else {
								doClose(1000);
							}
						}
						break;
					}
				}
				break;
			}
		}
	}

	// motion touch
	void released(int x, int y) {
		// Every card in both rows and in pairs44 runs its own drop test. Nothing happens until the
		// board is ready, or while MainCanvas.isTouch is set.
		if (gameReady && !MainCanvas.isTouch) {
			for (int i = 0; i < pairs2.length; i++) {
				if (pairs2[i] != null) {
					pairs2[i].pointerReleased(x, y);
				}
			}
			for (int i = 0; i < pairs1.length; i++) {
				if (pairs1[i] != null) {
					pairs1[i].pointerReleased(x, y);
				}
			}
			for (int i = 0; i < pairs44.length; i++) {
				if (pairs44[i] != null) {
					pairs44[i].pointerReleased(x, y);
				}
			}
		}
	}

	/**
	 * Starts a gesture: stores the point that pointerDragged measures from and cancels any swipe
	 * scroll and drag selection.
	 */
	void pointer(int x, int y) {
		if (gameReady && !MainCanvas.isTouch) {
			startX = x;
			startY = y;
			transT = -1;
			dragID = -1;
		}
	}

	void pointerDragged(int x, int y) {
		if(curMode == SUB_MODE14) {
			// By operator precedence this reads (no card dragged and horizontal move over cardW/3)
			// or vertical move over cardH/2. Vertical motion grabs the card under the start point,
			// row 1 first, for dragging; horizontal motion becomes a swipe that scrolls one row.
			if(dragID < 0 && Math.abs(startX - x) > cardW / 3  || Math.abs(startY - y) > cardH / 2) {
				if(Math.abs(startY - y) > cardH/2) {
					if (!gameReady) {
						return;
					}
					for (int i = pairs1.length-1; i >= 0 && dragID == -1; i--) {
						if (pairs1[i] != null) {
							if (Math.abs(pairs1[i].sx - startX) < cardW / 2
									&& Math.abs(pairs1[i].sy - startY) < cardH / 2) {
								dragID = i;
								pairs1[i].dragging = true;
								dragPairId = 1;
							}
						}
					}
					for (int i = pairs2.length-1; i >= 0 && dragID == -1; i--) {
						if (pairs2[i] != null) {
							if (Math.abs(pairs2[i].sx - startX) < cardW / 2
									&& Math.abs(pairs2[i].sy - startY) < cardH / 2) {
								dragID = i;
								pairs2[i].dragging = true;
								dragPairId = 2;
							}
						}
					}
				} else {// horizontal swipe scrolls a row
					drX = x;
					drY = y;
					// A rightward swipe over a quarter width scrolls row 1 and a leftward one
					// scrolls row 2. transT is set once per swipe, and logic scrolls for one
					// second after it.
					if(x - startX > (screenW/4)) {	
						if(transT == -1) {
							transT = System.currentTimeMillis();
							updown = 0;
						}
					}else if(x - startX < (-screenW/4)) {
						if(transT == -1) {
							transT = System.currentTimeMillis();
							updown = 1;
						}
					}
				}
			}	
		}
		// PAIR_MODE1 swipes longer than a sixth of the width scroll the two-screen board:
		// rightward sets updown 0, which lowers mode1PairsOffX, and leftward raises it.
		if (gameReady && MainCanvas.startCount) {
			if(curMode == PAIR_MODE1) {
			// horizontal swipe scrolls the board
			if(x - startX > (screenW/6)) {
				if(transT == -1) {
					transT = System.currentTimeMillis();
					updown = 0;
				}
				drX = x;
				drY = y;
			}else if(x - startX < (-screenW/6)) {
				if(transT == -1) {
					transT = System.currentTimeMillis();
					updown = 1;
				}
				drX = x;
				drY = y;
			}
			}
			
			if (dragID < 0) {
		        if ( ( curMode == CAROUSEL_MODE1 ) || (curMode == SUB_MODE13) 
		        		|| (curMode == STACK_MODE1)
		        		|| (curMode == SUB_MODE23)|| (curMode == SUB_MODE24)
		        		|| (curMode == SUB_MODE25)) {

		        	// The listed modes start a drag once the pointer has moved a third of a card.
		        	// Row 1 is searched before row 2, top-most card first, and a pairs1 card's
		        	// start position is kept in backx/backy.
		        	if(Math.abs(startX - x) > cardW / 3  || Math.abs(startY - y) > cardH / 3) {
				for (int i = pairs1.length-1; i >= 0 && dragID == -1; i--) {
					if (pairs1[i] != null) {
						if (Math.abs(pairs1[i].sx - startX) < cardW / 2
								&& Math.abs(pairs1[i].sy - startY) < cardH / 2) {
							dragID = i;
							pairs1[i].dragging = true;
							dragPairId = 1;
							backx = pairs1[i].sx;
							backy = pairs1[i].sy;
						}
					}
				}
				for (int i = pairs2.length-1; i >= 0 && dragID == -1; i--) {
					if (pairs2[i] != null) {
						if (Math.abs(pairs2[i].sx - startX) < cardW / 2
								&& Math.abs(pairs2[i].sy - startY) < cardH / 2) {
							dragID = i;
							pairs2[i].dragging = true;
							dragPairId = 2;
						}
					}
				}
		        	}
		        }
				}

			// Moves the dragged card; unmovable cards ignore the call.
			if (dragID >= 0) {
				if (dragPairId == 1) {
					pairs1[dragID].dragXY(x, y);
				} else if (dragPairId == 2) {
					pairs2[dragID].dragXY(x, y);
				}
			}
		}
	}

	/**
	 * One card: id decides the face that is drawn and what the card matches, sx/sy is its center,
	 * and back, open, die, dieId and trans hold its state. The methods read the enclosing Pairs
	 * fields such as curMode, cardW and the target arrays.
	 */
	class Pair {
		

		int id = -1;
		int sx = 0;
		int sy = 0;
		int spdX = 0;
		int spdY = 0;
		/**
		 * Starting fly-in speed, scaled with the width: width 480 gives 10000. It moves the card
		 * 1/900 of this per frame (about 11 pixels) in the stack mode and 1/700 (about 14) in the
		 * other fly-in modes.
		 */
		int startMaxSpd = Set.width * 5000 / 240;
		/**
		 * Slow-down countdown: 0 until the card enters the circle, then running from 10 down to 0
		 * while the speed shrinks.
		 */
		int descrease = 0;
		/**
		 * back hides the face unless open is set; open marks a tapped card; die removes a card
		 * from drawing and matching, and a dieId above zero hides it at once.
		 */
		boolean back = false;
		boolean open = false;
		boolean trans = false;
		/**
		 * Cards that do not follow a drag: PAIR_MODE1 cards and cards placed on fixX/fixY slots.
		 */
		private boolean unMoveAble = false;
		boolean dragging = false;
		int color;
		boolean die = false;
		int dieId = 0; 
		
		/**
		 * Base constructor. A PAIR_MODE1 card gets a random on-screen spot that the grid
		 * constructor then replaces; carousel and SUB_MODE13 cards start at 0,0 until
		 * drawMode2Pairs places them.
		 */
		public Pair(int id, int color) {
			this.color = color;
			this.id = id;
			if (curMode == PAIR_MODE1) {
				unMoveAble = true;
				sx = Func.getRandom(0 + gZoneX + cardW/2, screenW + gZoneX -cardW/2);
				sy =  Func.getRandom(0 + gZoneY +cardH/2, screenH + gZoneY -cardH/2);
			} else if (curMode == CAROUSEL_MODE1) {
				sx = 0;
				sy = 0;
			} else if (curMode == SUB_MODE13) {
				sx = 0;
				sy = 0;
			}
		}

		/**
		 * With isMode1 set, the card goes on the 8-by-4 grid spanning two screen widths; in
		 * SUB_MODE1 it goes on a 4-by-4 grid one width across; otherwise it takes target slot seq
		 * and cannot be dragged. Example: SUB_MODE1 seq 6 gives x = 5*screenW/8 and y =
		 * 3*screenH/10.
		 */
		public Pair(int id, int color, int seq, boolean isMode1) {
			this(id, color);
			if (isMode1) {
				sx = (seq % 8 * 2 + 1) * (screenW / 8) + gZoneX;
				sy = (seq / 8 * 2 + 1) * (screenH / 10) + gZoneY;
			} else if(curMode == SUB_MODE1) {
				sx = (seq % 4 * 2 + 1) * (screenW / 8) + gZoneX;
				sy = (seq / 4 * 2 + 1) * (screenH / 10) + gZoneY;
			} else {
				sx = fixX[seq];
				sy = fixY[seq];
				unMoveAble = true;
			}
		}
		
		/**
		 * Same as above, but with an explicit position when isMode1 is set.
		 */
		public Pair(int id, int color, int seq, boolean isMode1, int x, int y) {
			this(id, color);
			if (isMode1) {
				sx = x;
				sy = y;
			} else {
				sx = fixX[seq];
				sy = fixY[seq];
				unMoveAble = true;
			}
		}

		public Pair(int id, int color, int degree, int distance) {
			this(id, color);
			mode1PairsOffX = 0;
			spdX =(int)(-startMaxSpd * Math.sin(degree * Math.PI / 180));
			spdY =(int)(startMaxSpd * Math.cos(degree * Math.PI / 180));
			sx = (int) (mode3CircleX + distance
				* Math.sin(degree * Math.PI / 180));
			sy = (int) (mode3CircleY - distance
				* Math.cos(degree * Math.PI / 180));
			System.out.println("degree = " + degree);
		}

		/**
		 * Skips dead cards and cards with dieId set, and draws relative to the shared horizontal
		 * scroll.
		 */
		public void drawPair(Graphics g) {
			if ( die != true && dieId <= 0)
				draw(g, sx - mode1PairsOffX, sy, sx - mode1PairsOffX, sy, cardW, cardH);
		}

		/**
		 * The clip is the cardW by cardH box centered on x,y, and the sheet is drawn shifted so
		 * that one cell lands inside it. Column 0 of row 0 is the back; ids 0..7 use columns 1..8
		 * of row 0 and ids 8..15 columns 1..8 of row 1. Example: id 10 shifts the sheet three
		 * cells left and one row up.
		 */
		private void draw(Graphics g, int sx, int sy, int x, int y, int w, int h) {
			switch(curMode) {
			case PAIR_MODE1:
			case SUB_MODE1:
				
				if ( back && !open ) {
					MainCanvas.ga.setClip(x - cardW/2, y - cardH/2, w, h);
					MainCanvas.ga.drawImage(cards, sx - cardW/2, sy - cardH/2, 0);
				} else {
					if ( id < 8 ) {
						MainCanvas.ga.setClip(x - cardW/2, y - cardH/2, w, h);
						MainCanvas.ga.drawImage(cards, sx - cardW/2
							- (id+1) * cardW, sy - cardH/2, 0);
					}
					
					if ( id >= 8 ) {
						MainCanvas.ga.setClip(x - cardW/2, y - cardH/2, w, h);
						MainCanvas.ga.drawImage(cards, sx - cardW / 2
							- (id - 7) * cardW, sy - cardH/2 - cardH, 0);
					}
				}
				
				break;
			case STACK_MODE1:
			case SUB_MODE23:
			case SUB_MODE24:
				if ( back && !open ) {
					MainCanvas.ga.setClip(x - cardW/2, y - cardH/2, w, h);
					MainCanvas.ga.drawImage(cards, sx - cardW/2, sy - cardH/2, 0);
				} else {
					if ( id < 8 ) {
						MainCanvas.ga.setClip(x - cardW/2, y - cardH/2, w, h);
						MainCanvas.ga.drawImage(cards, sx - cardW/2
							- (id+1) * cardW, sy - cardH/2, 0);
					}
					
					if ( id >= 8 ) {
						MainCanvas.ga.setClip(x - cardW/2, y - cardH/2, w, h);
						MainCanvas.ga.drawImage(cards, sx - cardW / 2
							- (id - 7) * cardW, sy - cardH/2 - cardH, 0);
					}
				}
				break;
			// Carousel cards have no back branch, so they always show their face.
			case CAROUSEL_MODE1:
				if (id < 8) {
					MainCanvas.ga.setClip(x - cardW / 2, y - cardH / 2,
							w, h);
					MainCanvas.ga.drawImage(cards, sx - cardW / 2
							- (id + 1) * cardW, sy - cardH / 2, 0);
				}
				if (id >= 8) {
					MainCanvas.ga.setClip(x - cardW / 2, y - cardH / 2,
							w, h);
					MainCanvas.ga.drawImage(cards, sx - cardW / 2
							- (id - 7) * cardW, sy - cardH / 2 - cardH, 0);
				}
				break;
				
			case SUB_MODE13:
			case SUB_MODE14:
				if ( back && !open ) {
					MainCanvas.ga.setClip(x - cardW/2, y - cardH/2, w, h);
					MainCanvas.ga.drawImage(cards, sx - cardW/2, sy - cardH/2, 0);
				} else {
					if ( id < 8 ) {
						MainCanvas.ga.setClip(x - cardW/2, y - cardH/2, w, h);
						MainCanvas.ga.drawImage(cards, sx - cardW/2
							- (id+1) * cardW, sy - cardH/2, 0);
					}
					
					if ( id >= 8 ) {
						MainCanvas.ga.setClip(x - cardW/2, y - cardH/2, w, h);
						MainCanvas.ga.drawImage(cards, sx - cardW / 2
							- (id - 7) * cardW, sy - cardH/2 - cardH, 0);
					}
				}
				break;
				
			case SUB_MODE25:
				if ( back && !open ) {
					MainCanvas.ga.setClip(x - cardW/2, y - cardH/2, w, h);
					MainCanvas.ga.drawImage(cards, sx - cardW/2, sy - cardH/2, 0);
				} else {
					// trans cards take their face from tranCard, with columns counted from the
					// other end and rows swapped: id 0 uses column 7 of row 1, id 8 column 7 of
					// row 0, and id 15 column 0 of row 0.
					if(trans) {
						if ( id < 8 ) {
							MainCanvas.ga.setClip(x - cardW/2, y - cardH/2, w, h);
							MainCanvas.ga.drawImage(tranCard, sx - cardW/2
									- (8-1-id) * cardW, sy - cardH/2 - cardH, 0);
						}
						
						if ( id >= 8 ) {
							MainCanvas.ga.setClip(x - cardW/2, y - cardH/2, w, h);
							MainCanvas.ga.drawImage(tranCard, sx - cardW/2
									- (8-1-id+8) * cardW, sy - cardH/2, 0);
						}
					} else {
						if ( id < 8 ) {
							MainCanvas.ga.setClip(x - cardW/2, y - cardH/2, w, h);
							MainCanvas.ga.drawImage(cards, sx - cardW/2
								- (id+1) * cardW, sy - cardH/2, 0);
						}
						
						if ( id >= 8 ) {
							MainCanvas.ga.setClip(x - cardW/2, y - cardH/2, w, h);
							MainCanvas.ga.drawImage(cards, sx - cardW / 2
								- (id - 7) * cardW, sy - cardH/2 - cardH, 0);
						}
					}
				}
				break;
				
			 case SUB_MODE3:
					if ( back && !open ) {
						MainCanvas.ga.setClip(x - cardW/2, y - cardH/2, w, h);
						MainCanvas.ga.drawImage(cards, sx - cardW/2, sy - cardH/2, 0);
					} else {
						if ( id < 8 ) {
							MainCanvas.ga.setClip(x - cardW/2, y - cardH/2, w, h);
							MainCanvas.ga.drawImage(cards, sx - cardW/2
								- (id+1) * cardW, sy - cardH/2, 0);
						}
						
						if ( id >= 8 ) {
							MainCanvas.ga.setClip(x - cardW/2, y - cardH/2, w, h);
							MainCanvas.ga.drawImage(cards, sx - cardW / 2
								- (id - 7) * cardW, sy - cardH/2 - cardH, 0);
						}
					}
					break;
				
			case SUB_MODE4:
			case SUB_MODE5:
				if ( back && !open ) {
					MainCanvas.ga.setClip(x - cardW/2, y - cardH/2, w, h);
					MainCanvas.ga.drawImage(cards, sx - cardW/2, sy - cardH/2, 0);
				} else {
					if ( id < 8 ) {
						MainCanvas.ga.setClip(x - cardW/2, y - cardH/2, w, h);
						MainCanvas.ga.drawImage(cards, sx - cardW/2
							- (id+1) * cardW, sy - cardH/2, 0);
					}
					
					if ( id >= 8 ) {
						MainCanvas.ga.setClip(x - cardW/2, y - cardH/2, w, h);
						MainCanvas.ga.drawImage(cards, sx - cardW / 2
							- (id - 7) * cardW, sy - cardH/2 - cardH, 0);
					}
				}
				break;
			default:
				break;
			
			}			
		}

		  /**
		   * Idle cards are placed from their index. Row 1 sits at x = (seqId - mode2curCard -
		   * 5)*dis + mode2offset and moves right as the offset grows; row 2 is mirrored from the
		   * right edge and moves left. A card past the edge is moved by the 15-card loop length.
		   * Example: width 480, dis 120, curCard and offset 0: row-1 index 0 gives -600, which
		   * wraps to 1200, and index 9 gives 480.
		   */
		  public void drawMode2Pairs(Graphics g, int seqId, int pairTeam) {
		        if ( !dragging )
		        {
		            if ( pairTeam == 1 )
		            {
		                sx = (seqId - mode2curCard - 5) * mode2cardDis +
		                    mode2offset;
		                if ( sx < -cardW/2 )
		                    sx += mode2cardDis * 15;
		                sy = mode2y1 + cardH/2;
		            }
		            else if ( pairTeam == 2 )
		            {
		                // When logic takes dis off the offset, it also lowers mode2curCard by one,
		                // which leaves every x unchanged in both rows, so the scroll has no jump.
		                sx = (mode2curCard - seqId) * mode2cardDis +
		                    screenW - mode2offset;
		                if ( sx > screenW+cardW/2 )
		                    sx -= mode2cardDis * 15;
		                sy = mode2y2 +  cardH/2;
		            }
		        }
		        
		        drawPair(g);
		    }
		  
		  /**
		   * SUB_MODE14 version: each row scrolls by its own offset and card counter, which logic
		   * advances only during a swipe.
		   */
		  public void drawMode14Pairs(Graphics g, int seqId, int pairTeam) {
		        if ( !dragging ) {
		            if ( pairTeam == 1 ) {
		                sx = (seqId - mode2curCard - 5) * mode2cardDis +
		                    mode14offset1;
		                if ( sx < -cardW/2 )
		                    sx += mode2cardDis * 15;
		                sy = mode2y1 + cardH/2;
		            } else if ( pairTeam == 2 ) {
		                sx = (mode14curCard - seqId) * mode2cardDis +
		                    screenW - mode14offset2;
		                if ( sx > screenW+cardW )
		                    sx -= mode2cardDis * 15;
		                sy = mode2y2 +  cardH/2;
		            }
		        }
		        
		        drawPair(g);
		    }

		/**
		 * Each axis follows the pointer only while the pointer keeps the card fully on screen;
		 * beyond an edge, the card keeps its last in-range value on that axis.
		 */
		void dragXY(int x, int y) {
			if (!unMoveAble) {
				if (x > gZoneX + cardW / 2 && x < gZoneX + screenW - cardW / 2) {
					sx = x;
				}
				if (y > gZoneY + cardH / 2
						&& y < gZoneY + screenH - cardH / 2) {
					sy = y;
				}
				switch (curMode) {
				case CAROUSEL_MODE1:
					break;
				}
			}
		}

		/**
		 * Runs for each card on release. It ends any swipe, then, depending on the mode, tests
		 * whether this card lies over a matching target.
		 */
		void pointerReleased(int x, int y) {
			drX = -1;
			drY = -1;
			switch(curMode) {
			 // Carousel: a live card within a full card size of a live target with the same id
			 // kills both and triggers the win check.
			 case CAROUSEL_MODE1:
				 for(int i = 0; i < pairs3.length; i++) {
						if(pairs3[i] != null) {
							if (!die && pairs3[i].dieId <= 0 
							&& Math.abs(sx-pairs3[i].sx) < cardW  
							&& Math.abs(sy-pairs3[i].sy) < cardH && pairs3[i].id == id) {
								pairs3[i].dieId = 1;
								pairs3[i].die = true;
								die = true;
								isCheck = true;
							}
						}
					}
				 break;
			case SUB_MODE5:
							// Won when the two shown choices cover both target ids, in either
							// order; dieMil is set 20 seconds ahead.
							if(tempbox[0] != -1 && tempbox[1] != -1) {
							if(
								(pairs44[tempbox[0]].id == pairs3[0].id || pairs44[tempbox[1]].id == pairs3[0].id)
								&& (	pairs44[tempbox[0]].id == pairs3[1].id || pairs44[tempbox[1]].id == pairs3[1].id)
								) {
								allRi = true;
								dieMil = System.currentTimeMillis() + 20000;
							}
							
							}
				break;
			case SUB_MODE13:
			case SUB_MODE14:
				// Same test as the carousel, plus matching back flags. Targets are dealt face-up,
				// so only a card that a tap has turned face-up can match.
				for (int i = 0; i < pairs3.length; i++) {
					if (pairs3[i] != null) {
						if (die != true && pairs3[i].dieId <= 0
								&& Math.abs(sx - pairs3[i].sx) < cardW
								&& Math.abs(sy - pairs3[i].sy) < cardH 
								&& pairs3[i].id == id && pairs3[i].back == back) {
									pairs3[i].dieId = 1;
									pairs3[i].die = true;
									die = true;
									isCheck = true;
						}
					}
				}
				break;
				
			case SUB_MODE23:
				// Tighter half-card overlap. Deck cards turn face-down as they settle, so a card
				// can match only after a tap turns it face-up.
				for (int i = 0; i < pairs3.length; i++) {
					if (pairs3[i] != null) {
						if (die != true && !pairs3[i].die
								&& Math.abs(sx - pairs3[i].sx) < cardW / 2
								&& Math.abs(sy - pairs3[i].sy) < cardH / 2 
								&& pairs3[i].id == id && pairs3[i].back == back) {
									pairs3[i].die = true;
									die = true;
									isCheck = true;
									countForMode2++;
						}
					}
				}
				break;
				
			case SUB_MODE24:
				// SUB_MODE24 drop test against the side columns, for the card dropped by this
				// release only. A card counts as over a column card when it is within cardW/2
				// sideways and within cardH/2 + cardH/6 vertically. A live card with the same id
				// and face state dies along with the dropped card. Any other overlap returns the
				// card to backx/backy, recorded when the drag began.
				if (!dragging) {
					break;
				}
				dragging = false;
				for(int i = 0; i < pairs56.length; i++) {
					if(pairs56[i] != null) {
						if(die != true
								&& Math.abs(sx-pairs56[i].sx) <= cardW/2
								&& Math.abs(sy-pairs56[i].sy) <= (cardH/2+cardH/6)) {
							if(!pairs56[i].die )  {
								if(pairs56[i].id == id) {
								if(pairs56[i].back == back) {
								pairs56[i].dieId = 1;
								dieId = 1;
								pairs56[i].die = true;
								die = true;
								isCheck = true;
								countForMode2++;
								} else {
									sx = backx;
									sy = backy;
								}
								} else {
									sx = backx;
									sy = backy;
								}
							} else {
							sx = backx;
							sy = backy;
							}
						} 
					}
				}
				
				// Tested after the right column. A card that already died there fails the die
				// check, so it is not matched a second time.
				for(int i = 0; i < pairs55.length; i++) {
					if(pairs55[i] != null) {
						if(die != true
								&& Math.abs(sx-pairs55[i].sx) <= cardW/2
								&& Math.abs(sy-pairs55[i].sy) <= (cardH/2+cardH/6)) {
							if(!pairs55[i].die )  {
								if(pairs55[i].id == id) {
								if(pairs55[i].back == back) {
								pairs55[i].dieId = 1;
								dieId = 1;
								pairs55[i].die = true;
								die = true;
								isCheck = true;
								countForMode2++;
								} else {
									sx = backx;
									sy = backy;
								}
								} else {
									sx = backx;
									sy = backy;
								}
							} else {
							sx = backx;
							sy = backy;
							}
						} 
					}
				}
				break;
				
			case SUB_MODE25:
				// Also requires the same trans flag, so the card must be drawn from the same sheet
				// as the target as well as share its id.
				for (int i = 0; i < pairs3.length; i++) {
					if (pairs3[i] != null) {
						if (die != true && pairs3[i].dieId <= 0 
							&& Math.abs(sx - pairs3[i].sx) < cardW / 2
								&& Math.abs(sy - pairs3[i].sy) < cardH / 2 
								&& pairs3[i].id == id && pairs3[i].trans == trans && pairs3[i].back == back) {
									pairs3[i].dieId = 1;
									pairs3[i].die = true;
									die = true;
									isCheck = true;
									countForMode2++;
						}
					}
				}
				break;
				}
		}

		/**
		 * Moves the card by speed/900 per frame. Once its center is inside the growing circle, a
		 * ten-frame slowdown multiplies the speed by 9/10, 8/9 and so on down to 1/2, then by 0/1,
		 * so the card stops exactly; it turns face-down when the countdown reaches 2.
		 */
		public void mode3pairLogic() {
			if (spdX != 0 || spdY != 0) {
				if(spdX != 0) {
				sx += spdX / 900;
				}
				if(spdY != 0) {
				sy += spdY / 900;
				}
				if (descrease == 0) {
					if ((sx - mode3CircleX) * (sx - mode3CircleX)
							+ (sy - mode3CircleY) * (sy - mode3CircleY) < mode3CircleR
							* mode3CircleR) {
						descrease = 10;
					}
				} else if (descrease > 0) {
					spdX = spdX * (descrease - 1) / descrease;
					spdY = spdY * (descrease - 1) / descrease;
					descrease--;
					if(descrease == 2) {
						back = true;
					}
				}
			}
		}
		
		/**
		 * The same flight with a /700 step, moving 9/7 as far per frame as the stack mode.
		 */
		public void mode23pairLogic() {
			if (spdX != 0 || spdY != 0) {
				if(spdX != 0) {
				sx += spdX / 700;
				}
				if(spdY != 0) {
				sy += spdY / 700;
				}
				if (descrease == 0) {
					if ((sx - mode3CircleX) * (sx - mode3CircleX)
							+ (sy - mode3CircleY) * (sy - mode3CircleY) < mode3CircleR
							* mode3CircleR) {
						descrease = 10;
					}
				} else if (descrease > 0) {
					spdX = spdX * (descrease - 1) / descrease;
					spdY = spdY * (descrease - 1) / descrease;
					descrease--;
					if(descrease == 2) {
						back = true;
					}
				}
			}
		}
	}
	
	/**
	 * Marks every selected card open and schedules their removal one second later.
	 */
	private void doOpen(Pair[] pairs) {
		for (int i = 0; i < Id.length; i++) {
			if (Id[i] >= 0) {
				pairs[Id[i]].open = true;
				System.out.println("Open card ID = " + Id[i]);
				dieMil = System.currentTimeMillis() + 1000;
			}
		}
	}
	
	/**
	 * Only schedules a die one second later; lastTime23 below does the same.
	 */
	private void doOpen24(Pair[] pairs) {
		dieMil = System.currentTimeMillis() + 1000;

	}
	
	private void lastTime23() {
		dieMil = System.currentTimeMillis() + 1000;
	}
	
	/**
	 * Opens deck cards whose id equals the value in tempbox[1] and targets whose id equals the
	 * value in tempbox[0], then schedules a die one second later.
	 */
	private void doOpen5(Pair[] pairs) {
			if (tempbox[1] >= 0) {
				for (int j = 0; j < pairs44.length; j++) {
					if (pairs44[j] != null) {
						if (pairs44[j].id == tempbox[1]) {
						pairs44[j].open = true;
						}
					}
				}
			}
			
			if (tempbox[0] >= 0) {
				for (int j = 0; j < pairs3.length; j++) {
					if (pairs3[j] != null) {
						if (pairs3[j].id == tempbox[0]) {
						pairs3[j].open = true;
						}
					}
				}
			}
		dieMil = System.currentTimeMillis() + 1000;
	}
	
	/**
	 * doOpen for the layout-0 stage array.
	 */
	private void doOpenSM3() {
		for (int i = 0; i < Id.length; i++) {
			if (Id[i] >= 0) {
				pairs43[Id[i]].open = true;
				System.out.println("Open card ID = " + Id[i]);
				dieMil = System.currentTimeMillis() + 1000;
			}
		}
	}

	/**
	 * Kills every selected card, frees its Id slot and requests a win check.
	 */
	private void dieAll() {
		System.out.println("do die pair things");
		for (int i = 0; i < Id.length; i++) {
			if (Id[i] >= 0) {
				pairs1[Id[i]].die = true;
				Id[i] = -i - 1;
				isCheck = true;
			}
		}
		System.out.println("die now!");
		dieMil = -1;
	}
	
	private void dieAll1() {
		System.out.println("do die pair things");
		for (int i = 0; i < Id.length; i++) {
			if (Id[i] >= 0) {
				pairs11[Id[i]].die = true;
				Id[i] = -i - 1;
				isCheck = true;
			}
		}
		System.out.println("die now!");
		dieMil = -1;
	}
	
	/**
	 * Kills the first target that has dieId set but is not yet dead, and the tempbox[0] deck card
	 * if its dieId is set.
	 */
	private void dieAll23() {
		System.out.println("do die pair things");
		
		for(int i = 0; i < pairs3.length; i++) {
			if(pairs3[i] != null) {
				if(pairs3[i].dieId > 0 && pairs3[i].die != true) {
					pairs3[i].die = true;
					break;
				}
				isCheck = true;
			}
		}
		
		if(tempbox != null ) {
		if(tempbox[0] >= 0) {
			if(pairs1[tempbox[0]].dieId > 0 && pairs1[tempbox[0]].die != true) {
				pairs1[tempbox[0]].die = true;
			}
		}
		}
		System.out.println("die now!");
		dieMil = -1;
	}
	
	/**
	 * Kills the first marked card in each side column and the marked tempbox[0] deck card.
	 */
	private void dieAll24() {
		System.out.println("do die pair things");
	
	for(int i = 0; i < pairs55.length; i++) {
		if(pairs55[i] != null) {
		if(pairs55[i].dieId > 0 && pairs55[i].die != true) {
			pairs55[i].die = true;
			break;
		}
		}
	}
	
	for(int i = 0; i < pairs56.length; i++) {
		if(pairs56[i] != null) {
		if(pairs56[i].dieId > 0 && pairs56[i].die != true) {
			pairs56[i].die = true;
			break;
		}
		}
	}
	
		if(tempbox != null ) {
			if(tempbox[0] >= 0) {
				if(pairs1[tempbox[0]].dieId > 0 && pairs1[tempbox[0]].die != true) {
					pairs1[tempbox[0]].die = true;
					isCheck = true;
				}
			}
			}
		System.out.println("die now!");
		dieMil = -1;
	}
	
	/**
	 * Kills the selection in the array of the current stage and frees the slots.
	 */
	private void dieAllSM3() {
		System.out.println("do die pair things");
		for (int i = 0; i < Id.length; i++) {
			if (Id[i] >= 0) {
				if(layouts == 0) {
				pairs43[Id[i]].die = true;
				Id[i] = -i - 1;
				} else if(layouts == 1) {
					pairs44[Id[i]].die = true;
					Id[i] = -i - 1;
				} else if(layouts == 2) {
					pairs45[Id[i]].die = true;
					Id[i] = -i - 1;
				}
			}
		}
		System.out.println("die now!");
		dieMil = -1;
	}
	
	/**
	 * Kills the selected pairs44 cards.
	 */
	private void dieAllSM5() {
		System.out.println("do die pair things");
		for (int i = 0; i < Id.length; i++) {
			if (Id[i] >= 0) {
				pairs44[Id[i]].die = true;
			}
		}
			System.out.println("die now!");
		dieMil = -1;
	}
	
	/**
	 * After the kill, resetSubMode4 re-scatters the survivors. The match has already raised onceIn
	 * above zero, so no new deck is dealt.
	 */
	private void dieAllSM4() {
		System.out.println("do die pair things");
		for (int i = 0; i < Id.length; i++) {
			if (Id[i] >= 0) {
				pairs44[Id[i]].die = true;
				Id[i] = -i - 1;
			}
		}
		
			System.out.println("die now!");
			dieMil = -1;
			con = true;
			resetSubMode4();
		
	}

/**
 * Kills the same index in both carousel rows and frees the slots.
 */
private void dieAllSM13() {
		System.out.println("do die pair things");
		for (int i = 0; i < Id.length; i++) {
			if (Id[i] >= 0) {
				pairs1[Id[i]].die = true;
				pairs2[Id[i]].die = true;
				Id[i] = -i - 1;
			}
		}
		System.out.println("die now!");
		dieMil = -1;
	}

	/**
	 * Schedules the close waitMil milliseconds from now; logic or the next tap carries it out.
	 */
	private void doClose(long waitMil) {
		closeMil = System.currentTimeMillis() + waitMil;
	}

	/**
	 * Turns the selected cards face-down and frees their Id slots.
	 */
	private void CloseAll() {
		System.out.println("do Close things");
		for (int i = 0; i < Id.length; i++) {
			if (Id[i] >= 0) {
				pairs1[Id[i]].open = false;
				Id[i] = -i - 1;
			}
		}
		System.out.println("Close all now!");
		closeMil = -1;
	}
	
	private void CloseAll1() {
		System.out.println("do Close things");
		for (int i = 0; i < Id.length; i++) {
			if (Id[i] >= 0) {
				pairs11[Id[i]].open = false;
				Id[i] = -i - 1;
			}
		}
		System.out.println("Close all now!");
		closeMil = -1;
	}
	
	/**
	 * Closes the selection in the array of the current stage.
	 */
	private void CloseAllSM3() {
		System.out.println("do Close things");
		for (int i = 0; i < Id.length; i++) {
			if (Id[i] >= 0) {
				if(layouts == 0) {
				pairs43[Id[i]].open = false;
				Id[i] = -i - 1;
				} else if(layouts == 1) {
					pairs44[Id[i]].open = false;
					Id[i] = -i - 1;
				} else if(layouts == 2 || layouts1 == 0) {
					pairs45[Id[i]].open = false;
					Id[i] = -i - 1;
				}
			}
		}
		System.out.println("Close all now!");
		closeMil = -1;
	}
	
	private void CloseAllSM5() {
		System.out.println("do Close things");
		for (int i = 0; i < Id.length; i++) {
			if (Id[i] >= 0) {
					pairs44[Id[i]].open = false;
					Id[i] = -i - 1;
			}
		}
		System.out.println("Close all now!");
		closeMil = -1;
	}
	
	private void CloseAllSM4() {
		System.out.println("do Close things");
		for (int i = 0; i < Id.length; i++) {
			if (Id[i] >= 0) {
					pairs44[Id[i]].open = false;
					Id[i] = -i - 1;
			}
		}
		System.out.println("Close all now!");
		closeMil = -1;
	}
	
	private void CloseAllSM13() {
		System.out.println("do Close things");
		for (int i = 0; i < Id.length; i++) {
			if (Id[i] >= 0) {
				pairs1[Id[i]].open = false;
				pairs2[Id[i]].open = false;
				Id[i] = -i - 1;
			}
		}
		System.out.println("Close all now!");
		closeMil = -1;
	}
	
	private void CloseAllSM14() {
		System.out.println("do Close things");
		for (int i = 0; i < Id.length; i++) {
			if (Id[i] >= 0) {
				pairs1[Id[i]].open = false;
				pairs2[Id[i]].open = false;
				Id[i] = -i - 1;
			}
		}
		System.out.println("Close all now!");
		closeMil = -1;
	}

	/**
	 * Closes one card in row 1 or row 2; any other team value does nothing. OpenPair below is the
	 * opposite.
	 */
	private void ClosePair(int pairsTeam, int pairsId) {
		if (pairsTeam == 1) {
			pairs1[pairsId].open = false;
		} else if (pairsTeam == 2) {
			pairs2[pairsId].open = false;
		}
	}
	
	private void OpenPair(int pairsTeam, int pairsId) {
		if (pairsTeam == 1) {
			pairs1[pairsId].open = true;
		} else if (pairsTeam == 2) {
			pairs2[pairsId].open = true;
		}
	}

	/**
	 * Turns every card of the array face-down; called when a preview ends.
	 */
	private void backAll(Pair[] pairs) {
		for (int i = 0; i < pairs.length; i++) {
			if (pairs[i] != null) {
				pairs[i].back = true;
			}
		}
		System.out.println("Back all now!");
	}
	
	/**
	 * allRi ends true only if every non-null entry has died, so an array holding only nulls also
	 * counts as won. isCheck is cleared so the scan runs once per change.
	 */
	void checkAllWin(Pair[] pairs) {
        allRi = true;
        for ( int i = 0; i < pairs.length; ++i ) {
            if ( pairs[i] != null )
                if ( !pairs[i].die ) {
                    allRi = false;
                    break;
                }
        }
        isCheck = false;
    }

	/**
	 * Per-frame step: expired close and die timers are applied first, then the current mode runs
	 * its animation, readiness, win counting and timeout handling.
	 */
	void logic() {
		if (closeMil > 0 && closeMil < System.currentTimeMillis()) {
			switch(curMode) {
			case STACK_MODE1:
			case PAIR_MODE1: 
				CloseAll();
				break;
			case SUB_MODE1: 
				CloseAll1();
				break;
			case SUB_MODE3: 
				CloseAllSM3();
				break;
			case SUB_MODE4: 
				CloseAllSM4();
				break;
			}
		}
		if(dieMil > 0 && dieMil < System.currentTimeMillis()) {
			switch(curMode) {
			case STACK_MODE1:
			case PAIR_MODE1: 
				dieAll();
				break;
			case SUB_MODE1: 
				dieAll1();
				break;
			case SUB_MODE3: 
				dieAllSM3();
				break;
			case SUB_MODE4: 
				dieAllSM4();
				break;
			case SUB_MODE5: 
				dieAllSM5();
				break;
			}
		}
		switch (curMode) {
		case PAIR_MODE1:
			// During the re-deal window the deck is rebuilt every frame with a short sleep, and
			// nothing else runs.
			if (resetAniMil > 0 
					&& System.currentTimeMillis() < resetAniMil) {
				mode1resetAnimation();
				Func.slp(50);
				break;
			}
			// While the preview runs, the board slides by moveSpeedForMode1 per frame until
			// mode1PairsOffX reaches screenW, and is held there.
			if (openMil > 0) {
				if (mode1PairsOffX < screenW) {
					mode1PairsOffX += SetValues.moveSpeedForMode1;
				}
				if (mode1PairsOffX > screenW) {
					mode1PairsOffX = screenW;
				}
			}
			// For one second after a swipe the board scrolls by moveSpeedForMode1 per frame, kept
			// within 0..screenW.
			if (transT != -1) {
				if((System.currentTimeMillis()-transT) < 1000) {
					if (updown == 0) {
						mode1PairsOffX -= SetValues.moveSpeedForMode1;
					} else {
						mode1PairsOffX += SetValues.moveSpeedForMode1;
					}
					if (mode1PairsOffX < 0) {
						mode1PairsOffX = 0;
					} else if(mode1PairsOffX > screenW ) {
						mode1PairsOffX = screenW;
					}
				}
			}
			// A transT of -1 also passes this test, which just leaves it at -1.
			if(System.currentTimeMillis()-transT > 1000) {
				transT = -1;
			}
			if (openMil > 0 && openMil < System.currentTimeMillis()) {
				gameReady = true;
				backAll(pairs1);
				openMil = -1;
			}
			if(isCheck) {
				checkAllWin(pairs1);
			}
			// Win sequence: waitCount counts frames up to SetValues.stopCount, adds one point on
			// frame 2 and marks the round over; after that the record is stored and a new deal
			// starts.
			if (allRi) {
				if(waitCount < SetValues.stopCount) {			
					waitCount++;
					if(waitCount == 2) {
						if(MainCanvas.countTime == 0) {
							MainCanvas.scores++;
						} else if( MainCanvas.countTime == 1) {
							MainCanvas.scores++;
						}
					}
					MainCanvas.over = true;
				} else {
					// With countTime 0, a higher score stores score and tCount in slots 27 and 3,
					// and an equal score stores tCount only if it beats a stored positive time.
					// Otherwise the elapsed countdown TIMES[1]-times[1] goes to slots 28 and 4. In
					// every mode the time slot is the score slot minus 24.
					if(MainCanvas.countTime == 0) {
						if (Menu.GameDatarms != null && Menu.GameDatarms.isHaveRMS() ) {
							if(MainCanvas.scores > Menu.recordDatas[27]) {
								Menu.GameDatarms.setInt(MainCanvas.scores, 27);
								Menu.GameDatarms.setInt(MainCanvas.tCount, 3);
								Menu.recordDatas[27] = MainCanvas.scores;
								Menu.recordDatas[3] = MainCanvas.tCount;
							} else if(MainCanvas.scores == Menu.recordDatas[27] 
							        			&& Menu.recordDatas[3] > 0
							        			&& MainCanvas.tCount < Menu.recordDatas[3]) {
												Menu.GameDatarms.setInt(MainCanvas.tCount, 3);
												Menu.recordDatas[3] = MainCanvas.tCount;
											}
						}
					} else {
						if (Menu.GameDatarms != null && Menu.GameDatarms.isHaveRMS() ) {
							if(MainCanvas.scores > Menu.recordDatas[28]) {
								Menu.GameDatarms.setInt(MainCanvas.scores, 28);
								Menu.GameDatarms.setInt(MainCanvas.TIMES[1]-MainCanvas.times[1], 4);
								Menu.recordDatas[28] = MainCanvas.scores;
								Menu.recordDatas[4] = MainCanvas.TIMES[1]-MainCanvas.times[1];
							} else if(MainCanvas.scores == Menu.recordDatas[28] 
							        			&& Menu.recordDatas[4] > 0
							        			&& MainCanvas.TIMES[1]-MainCanvas.times[1] < Menu.recordDatas[4]) {
												Menu.GameDatarms.setInt(MainCanvas.TIMES[1]-MainCanvas.times[1], 4);
												Menu.recordDatas[4] = MainCanvas.TIMES[1]-MainCanvas.times[1];
											}
						}
					}
					resetPairMode1();
				}
			}
			
			// Timeout: any countdown at or below zero, or tCount at 5999, counts waitCount up to
			// 3. On frame 2 the ready screen is requested, and in countdown mode a score at least
			// equal to the best stores the elapsed time.
			if(MainCanvas.times[0] <= 0 || MainCanvas.times[1] <= 0 
					|| MainCanvas.times[2] <= 0 || MainCanvas.times[3] <= 0 
					|| MainCanvas.tCount >= 5999) {
				if(waitCount < 3) {			
					waitCount++;
					}
				if(waitCount == 2) {	
					MainCanvas.hideSoftRight = true;
					MainCanvas.readyId = 0;
					MainCanvas.showReady = true;
					MainCanvas.buttonY = MainCanvas.softlH + MainCanvas.softlH/10;
					
					if (MainCanvas.countTime == 1 &&  MainCanvas.scores >= Menu.recordDatas[28]) {
						if (Menu.GameDatarms != null && Menu.GameDatarms.isHaveRMS() ) {
						Menu.GameDatarms.setInt(MainCanvas.TIMES[1]-MainCanvas.times[1], 4);
						Menu.recordDatas[4] = MainCanvas.TIMES[1]-MainCanvas.times[1];
						}
						}
				}
			}
			break;
			
		case SUB_MODE1:
			if (resetAniMil > 0 
					&& System.currentTimeMillis() < resetAniMil) {
				mode1resetAnimation1();
				Func.slp(50);
				break;
			} 
			if (openMil > 0 && openMil < System.currentTimeMillis()) {
				gameReady = true;
				backAll(pairs11);
				openMil = -1;
			}
			if(isCheck) {
				checkAllWin(pairs11);
			}
			// Unlike the other modes, the score, record and re-deal all happen on frame 2;
			// resetSubMode1 then sets waitCount back to zero.
			if (allRi) {
				MainCanvas.over = true;
				if(waitCount < SetValues.stopCount) {			
					waitCount++;
					if(waitCount == 2) {
						MainCanvas.scores++;
						if(MainCanvas.countTime == 0) {
							if (Menu.GameDatarms != null && Menu.GameDatarms.isHaveRMS() ) {
								// Slots 25/1 and 26/2, also used by SUB_MODE14 and SUB_MODE4.
								if(MainCanvas.scores > Menu.recordDatas[25]) {
									Menu.GameDatarms.setInt(MainCanvas.scores, 25);
									Menu.GameDatarms.setInt(MainCanvas.tCount, 1);
									Menu.recordDatas[25] = MainCanvas.scores;
									Menu.recordDatas[1] = MainCanvas.tCount;
								} else if(MainCanvas.scores == Menu.recordDatas[25] 
								        			&& Menu.recordDatas[1] > 0
								        			&& MainCanvas.tCount < Menu.recordDatas[1]) {
													Menu.GameDatarms.setInt(MainCanvas.tCount, 1);
													Menu.recordDatas[1] = MainCanvas.tCount;
												}
							}
						} else {
							if (Menu.GameDatarms != null && Menu.GameDatarms.isHaveRMS() ) {
								if(MainCanvas.scores > Menu.recordDatas[26]) {
									Menu.GameDatarms.setInt(MainCanvas.scores, 26);
									Menu.GameDatarms.setInt(MainCanvas.TIMES[0]-MainCanvas.times[0], 2);
									Menu.recordDatas[26] = MainCanvas.scores;
									Menu.recordDatas[2] = MainCanvas.TIMES[0]-MainCanvas.times[0];
								} else if(MainCanvas.scores == Menu.recordDatas[26] 
								        			&& Menu.recordDatas[2] > 0
								        			&& MainCanvas.TIMES[0]-MainCanvas.times[0] < Menu.recordDatas[2]) {
													Menu.GameDatarms.setInt(MainCanvas.TIMES[0]-MainCanvas.times[0], 2);
													Menu.recordDatas[2] = MainCanvas.TIMES[0]-MainCanvas.times[0];
												}
							}
						}
						resetSubMode1();
					}
				}
			}
			
			if(MainCanvas.times[0] <= 0 || MainCanvas.times[1] <= 0 
					|| MainCanvas.times[2] <= 0 || MainCanvas.times[3] <= 0 
					|| MainCanvas.tCount >= 5999) {
				if(waitCount < 3) {			
					waitCount++;
					}
				if(waitCount == 2) {	
					MainCanvas.hideSoftRight = true;
					MainCanvas.readyId = 0;
					MainCanvas.showReady = true;
					MainCanvas.buttonY = MainCanvas.softlH + MainCanvas.softlH/10;
					
					if (MainCanvas.countTime == 1 &&  MainCanvas.scores >= Menu.recordDatas[26]) {
						if (Menu.GameDatarms != null && Menu.GameDatarms.isHaveRMS() ) {
						Menu.GameDatarms.setInt(MainCanvas.TIMES[0]-MainCanvas.times[0], 2);
						Menu.recordDatas[2] = MainCanvas.TIMES[0]-MainCanvas.times[0];
						}
						}
				}
			}
			break;

		case CAROUSEL_MODE1:
			// Advances one card whenever the offset passes a spacing, which keeps positions
			// continuous; mode2curCard wraps from -1 to 14 across the 15 cards.
			if (mode2offset > mode2cardDis) {
				mode2offset -= mode2cardDis;
				mode2curCard--;
				if (mode2curCard < 0) {
					mode2curCard = 14;
				}
			} 
			if(isCheck) {
				// The carousel is won when all dealt targets have died.
				checkAllWin(pairs3);
			}
			if (allRi) {
				if(waitCount < SetValues.stopCount) {			
					waitCount++;
					if(waitCount == 2) {
						if(MainCanvas.countTime == 0) {
							MainCanvas.scores++;
						} else if( MainCanvas.countTime == 1) {
							MainCanvas.scores++;
						}
					}
					MainCanvas.over = true;
				} else {
					if(submodeid == 0) {
					if(MainCanvas.countTime == 0) {
						if (Menu.GameDatarms != null && Menu.GameDatarms.isHaveRMS() ) {
							if(MainCanvas.scores > Menu.recordDatas[33]) {
								Menu.GameDatarms.setInt(MainCanvas.scores, 33);
								Menu.GameDatarms.setInt(MainCanvas.tCount, 9);
								Menu.recordDatas[33] = MainCanvas.scores;
								Menu.recordDatas[9] = MainCanvas.tCount;
							} else if(MainCanvas.scores == Menu.recordDatas[33] 
							        			&& Menu.recordDatas[9] > 0
							        			&& MainCanvas.tCount < Menu.recordDatas[9]) {
												Menu.GameDatarms.setInt(MainCanvas.tCount, 9);
												Menu.recordDatas[9] = MainCanvas.tCount;
											}
						}
					} else {
						if (Menu.GameDatarms != null && Menu.GameDatarms.isHaveRMS() ) {
							if(MainCanvas.scores > Menu.recordDatas[34]) {
								Menu.GameDatarms.setInt(MainCanvas.scores, 34);
								Menu.GameDatarms.setInt(MainCanvas.TIMES[0]-MainCanvas.times[0], 10);
								Menu.recordDatas[34] = MainCanvas.scores;
								Menu.recordDatas[10] = MainCanvas.TIMES[0]-MainCanvas.times[0];
							} else if(MainCanvas.scores == Menu.recordDatas[34] 
							        			&& Menu.recordDatas[10] > 0
							        			&& MainCanvas.TIMES[0]-MainCanvas.times[0] < Menu.recordDatas[10]) {
												Menu.GameDatarms.setInt(MainCanvas.TIMES[0]-MainCanvas.times[0], 10);
												Menu.recordDatas[10] = MainCanvas.TIMES[0]-MainCanvas.times[0];
											}
						}
					}
					} else {
						if(MainCanvas.countTime == 0) {
							if (Menu.GameDatarms != null && Menu.GameDatarms.isHaveRMS() ) {
								if(MainCanvas.scores > Menu.recordDatas[37]) {
									Menu.GameDatarms.setInt(MainCanvas.scores, 37);
									Menu.GameDatarms.setInt(MainCanvas.tCount, 13);
									Menu.recordDatas[37] = MainCanvas.scores;
									Menu.recordDatas[13] = MainCanvas.tCount;
								} else if(MainCanvas.scores == Menu.recordDatas[37] 
								        			&& Menu.recordDatas[13] > 0
								        			&& MainCanvas.tCount < Menu.recordDatas[13]) {
													Menu.GameDatarms.setInt(MainCanvas.tCount, 13);
													Menu.recordDatas[13] = MainCanvas.tCount;
												}
							}
						} else {
							if (Menu.GameDatarms != null && Menu.GameDatarms.isHaveRMS() ) {
								if(MainCanvas.scores > Menu.recordDatas[38]) {
									Menu.GameDatarms.setInt(MainCanvas.scores, 38);
									Menu.GameDatarms.setInt(MainCanvas.TIMES[0]-MainCanvas.times[0], 14);
									Menu.recordDatas[38] = MainCanvas.scores;
									Menu.recordDatas[14] = MainCanvas.TIMES[0]-MainCanvas.times[0];
								} else if(MainCanvas.scores == Menu.recordDatas[38] 
								        			&& Menu.recordDatas[14] > 0
								        			&& MainCanvas.TIMES[0]-MainCanvas.times[0] < Menu.recordDatas[14]) {
													Menu.GameDatarms.setInt(MainCanvas.TIMES[0]-MainCanvas.times[0], 14);
													Menu.recordDatas[14] = MainCanvas.TIMES[0]-MainCanvas.times[0];
												}
							}
						}
					}
					resetPairMode2();
				}
			}
			
			if(MainCanvas.times[0] <= 0 || MainCanvas.times[1] <= 0 
					|| MainCanvas.times[2] <= 0 || MainCanvas.times[3] <= 0 
					|| MainCanvas.tCount >= 5999) {
				if(waitCount < 3) {			
					waitCount++;
					}
				if(waitCount == 2) {	
					MainCanvas.hideSoftRight = true;
					MainCanvas.readyId = 0;
					MainCanvas.showReady = true;
					MainCanvas.buttonY = MainCanvas.softlH + MainCanvas.softlH/10;
					
					if(submodeid == 0) {
					if (MainCanvas.countTime == 1 &&  MainCanvas.scores >= Menu.recordDatas[34]) {
						if (Menu.GameDatarms != null && Menu.GameDatarms.isHaveRMS() ) {
						Menu.GameDatarms.setInt(MainCanvas.TIMES[0]-MainCanvas.times[0], 10);
						Menu.recordDatas[10] = MainCanvas.TIMES[0]-MainCanvas.times[0];
						}
						} 
					} else {
					if (MainCanvas.countTime == 1 &&  MainCanvas.scores >= Menu.recordDatas[38]) {
						if (Menu.GameDatarms != null && Menu.GameDatarms.isHaveRMS() ) {
						Menu.GameDatarms.setInt(MainCanvas.TIMES[0]-MainCanvas.times[0], 14);
						Menu.recordDatas[14] = MainCanvas.TIMES[0]-MainCanvas.times[0];
						}
					}
				}
			}
			}
			
			// The rows scroll only while no touch is held.
			if (!MainCanvas.isTouch ) {
				mode2offset +=SetValues.moveSpeed;
			}
			break;

		case SUB_MODE13: 
			// The board becomes ready when the three-second preview passes, unless a tap came
			// first.
			if(openMil > 0 && openMil < System.currentTimeMillis()) {
				gameReady = true;
				openMil = -1;
			}
			if (resetAniMil > 0 
					&& System.currentTimeMillis() < resetAniMil) {
				resetSubMode13();
				Func.slp(50);
				break;
			}  
			if (mode2offset > mode2cardDis) {
				mode2offset -= mode2cardDis;
				mode2curCard--;
				if (mode2curCard < 0) {
					mode2curCard = 14;
				}
			} 
			if(isCheck) {
				checkAllWin(pairs3);
			}
			if (allRi) {
				if(waitCount < SetValues.stopCount) {			
					waitCount++;
					if(waitCount == 2) {
						if(MainCanvas.countTime == 0) {
							MainCanvas.scores++;
						} else if( MainCanvas.countTime == 1) {
							MainCanvas.scores++;
						}
					}
					MainCanvas.over = true;
				} else {
					if(submodeidforthriteen == 0) {
					if(MainCanvas.countTime == 0) {
						if (Menu.GameDatarms != null && Menu.GameDatarms.isHaveRMS() ) {
							if(MainCanvas.scores > Menu.recordDatas[35]) {
								Menu.GameDatarms.setInt(MainCanvas.scores, 35);
								Menu.GameDatarms.setInt(MainCanvas.tCount, 11);
								Menu.recordDatas[35] = MainCanvas.scores;
								Menu.recordDatas[11] = MainCanvas.tCount;
							} else if(MainCanvas.scores == Menu.recordDatas[35] 
							        			&& Menu.recordDatas[11] > 0
							        			&& MainCanvas.tCount < Menu.recordDatas[11]) {
												Menu.GameDatarms.setInt(MainCanvas.tCount, 11);
												Menu.recordDatas[11] = MainCanvas.tCount;
											}
						}
					} else {
						if (Menu.GameDatarms != null && Menu.GameDatarms.isHaveRMS() ) {
							if(MainCanvas.scores > Menu.recordDatas[36]) {
								Menu.GameDatarms.setInt(MainCanvas.scores, 36);
								Menu.GameDatarms.setInt(MainCanvas.TIMES[0]-MainCanvas.times[0], 12);
								Menu.recordDatas[36] = MainCanvas.scores;
								Menu.recordDatas[12] = MainCanvas.TIMES[0]-MainCanvas.times[0];
							} else if(MainCanvas.scores == Menu.recordDatas[36] 
							        			&& Menu.recordDatas[12] > 0
							        			&& MainCanvas.TIMES[0]-MainCanvas.times[0] < Menu.recordDatas[12]) {
												Menu.GameDatarms.setInt(MainCanvas.TIMES[0]-MainCanvas.times[0], 12);
												Menu.recordDatas[12] = MainCanvas.TIMES[0]-MainCanvas.times[0];
											}
						}
					}
					} else {
						if(MainCanvas.countTime == 0) {
							if (Menu.GameDatarms != null && Menu.GameDatarms.isHaveRMS() ) {
								if(MainCanvas.scores > Menu.recordDatas[39]) {
									Menu.GameDatarms.setInt(MainCanvas.scores, 39);
									Menu.GameDatarms.setInt(MainCanvas.tCount, 15);
									Menu.recordDatas[39] = MainCanvas.scores;
									Menu.recordDatas[15] = MainCanvas.tCount;
								} else if(MainCanvas.scores == Menu.recordDatas[39] 
								        			&& Menu.recordDatas[15] > 0
								        			&& MainCanvas.tCount < Menu.recordDatas[15]) {
													Menu.GameDatarms.setInt(MainCanvas.tCount, 15);
													Menu.recordDatas[15] = MainCanvas.tCount;
												}
							}
						} else {
							if (Menu.GameDatarms != null && Menu.GameDatarms.isHaveRMS() ) {
								if(MainCanvas.scores > Menu.recordDatas[40]) {
									Menu.GameDatarms.setInt(MainCanvas.scores, 40);
									Menu.GameDatarms.setInt(MainCanvas.TIMES[0]-MainCanvas.times[0], 16);
									Menu.recordDatas[40] = MainCanvas.scores;
									Menu.recordDatas[16] = MainCanvas.TIMES[0]-MainCanvas.times[0];
								} else if(MainCanvas.scores == Menu.recordDatas[40] 
								        			&& Menu.recordDatas[16] > 0
								        			&& MainCanvas.TIMES[0]-MainCanvas.times[0] < Menu.recordDatas[16]) {
													Menu.GameDatarms.setInt(MainCanvas.TIMES[0]-MainCanvas.times[0], 16);
													Menu.recordDatas[16] = MainCanvas.TIMES[0]-MainCanvas.times[0];
												}
							}
						}
					}
					resetSubMode13();
				}
			}
			
			if(MainCanvas.times[0] <= 0 || MainCanvas.times[1] <= 0 
					|| MainCanvas.times[2] <= 0 || MainCanvas.times[3] <= 0 
					|| MainCanvas.tCount >= 5999) {
				if(waitCount < 3) {			
					waitCount++;
					}
				if(waitCount == 2) {	
					MainCanvas.hideSoftRight = true;
					MainCanvas.readyId = 0;
					MainCanvas.showReady = true;
					MainCanvas.buttonY = MainCanvas.softlH + MainCanvas.softlH/10;
					
					if(submodeidforthriteen == 0) {
					if (MainCanvas.countTime == 1 &&  MainCanvas.scores >= Menu.recordDatas[36]) {
						if (Menu.GameDatarms != null && Menu.GameDatarms.isHaveRMS() ) {
						Menu.GameDatarms.setInt(MainCanvas.TIMES[0]-MainCanvas.times[0], 12);
						Menu.recordDatas[12] = MainCanvas.TIMES[0]-MainCanvas.times[0];
						}
						} 
					} else {
					if (MainCanvas.countTime == 1 &&  MainCanvas.scores >= Menu.recordDatas[40]) {
						if (Menu.GameDatarms != null && Menu.GameDatarms.isHaveRMS() ) {
						Menu.GameDatarms.setInt(MainCanvas.TIMES[0]-MainCanvas.times[0], 16);
						Menu.recordDatas[16] = MainCanvas.TIMES[0]-MainCanvas.times[0];
						}
					}
				}
			}
			}
			
			if (!MainCanvas.isTouch ) {
				mode2offset +=SetValues.moveSpeed;
			}
			break;

		case MAJONG_MODE1:

			break;
		case STACK_MODE1:
			// While any card still moves, it takes a flight step and the circle grows by width/120
			// per frame (4 pixels at width 480). When all cards have stopped, input opens.
			boolean moving = false;
			for ( int i = 0; i < pairs1.length; ++i ) {
				if ( pairs1[i].spdX != 0 || pairs1[i].spdY != 0 ) {
					pairs1[i].mode3pairLogic();
					moving = true;
				}
			}
			
			if ( moving ) {
				mode3CircleR += Set.width / 120;
			} else {
				gameReady = true;
			}
			if(isCheck) {
				checkAllWin(pairs1);
			}
			if (allRi) {
				if(waitCount < SetValues.stopCount) {			
					waitCount++;
					if(waitCount == 2) {
						if(MainCanvas.countTime == 0) {
							MainCanvas.scores++;
						} else if( MainCanvas.countTime == 1) {
							MainCanvas.scores++;
						}
					}
				} else {
					if(MainCanvas.countTime == 0) {
						if (Menu.GameDatarms != null && Menu.GameDatarms.isHaveRMS() ) {
							if(MainCanvas.scores > Menu.recordDatas[41]) {
								Menu.GameDatarms.setInt(MainCanvas.scores, 41);
								Menu.GameDatarms.setInt(MainCanvas.tCount, 17);
								Menu.recordDatas[41] = MainCanvas.scores;
								Menu.recordDatas[17] = MainCanvas.tCount;
							} else if(MainCanvas.scores == Menu.recordDatas[41] 
							        			&& Menu.recordDatas[17] > 0
							        			&& MainCanvas.tCount < Menu.recordDatas[17]) {
												Menu.GameDatarms.setInt(MainCanvas.tCount, 17);
												Menu.recordDatas[17] = MainCanvas.tCount;
											}
						}
					} else {
						if (Menu.GameDatarms != null && Menu.GameDatarms.isHaveRMS() ) {
							if(MainCanvas.scores > Menu.recordDatas[42]) {
								Menu.GameDatarms.setInt(MainCanvas.scores, 42);
								Menu.GameDatarms.setInt(MainCanvas.TIMES[1]-MainCanvas.times[1], 18);
								Menu.recordDatas[42] = MainCanvas.scores;
								Menu.recordDatas[18] = MainCanvas.TIMES[1]-MainCanvas.times[1];
							} else if(MainCanvas.scores == Menu.recordDatas[42] 
							        			&& Menu.recordDatas[18] > 0
							        			&& MainCanvas.TIMES[1]-MainCanvas.times[1] < Menu.recordDatas[18]) {
												Menu.GameDatarms.setInt(MainCanvas.TIMES[1]-MainCanvas.times[1], 18);
												Menu.recordDatas[18] = MainCanvas.TIMES[1]-MainCanvas.times[1];
											}
						}
					}
					resetPairMode3();
				}
			}
			
			if(MainCanvas.times[0] <= 0 || MainCanvas.times[1] <= 0 
					|| MainCanvas.times[2] <= 0 || MainCanvas.times[3] <= 0 
					|| MainCanvas.tCount >= 5999) {
				if(waitCount < 3) {			
					waitCount++;
					}
				if(waitCount == 2) {	
					MainCanvas.hideSoftRight = true;
					MainCanvas.readyId = 0;
					MainCanvas.showReady = true;
					MainCanvas.buttonY = MainCanvas.softlH + MainCanvas.softlH/10;
					
					if (MainCanvas.countTime == 1 &&  MainCanvas.scores >= Menu.recordDatas[42]) {
						if (Menu.GameDatarms != null && Menu.GameDatarms.isHaveRMS() ) {
						Menu.GameDatarms.setInt(MainCanvas.TIMES[1]-MainCanvas.times[1], 18);
						Menu.recordDatas[18] = MainCanvas.TIMES[1]-MainCanvas.times[1];
						}
						}
				}
			}
			
			break;
			
		case SUB_MODE23:
			boolean moving1 = false;
			for ( int i = 0; i < pairs1.length; ++i ) {
				if ( pairs1[i].spdX != 0 || pairs1[i].spdY != 0 ) {
					pairs1[i].mode23pairLogic();
					moving1 = true;
				}
			}
			
			if ( moving1 ) {
				mode3CircleR += Set.width / 120;
			} else {
				gameReady = true;
			}
			// SUB_MODE23 is won when both targets die, not the whole deck.
			if(isCheck) {
				checkAllWin(pairs3);
			}
			if(allRi) {
				if(waitCount < SetValues.stopCount) {			
					waitCount++;
					if(waitCount == 2) {
						MainCanvas.scores++;
					}
					MainCanvas.over = true;
				} else {
					if(MainCanvas.countTime == 0) {
						if (Menu.GameDatarms != null && Menu.GameDatarms.isHaveRMS() ) {
							if(MainCanvas.scores > Menu.recordDatas[43]) {
								Menu.GameDatarms.setInt(MainCanvas.scores, 43);
								Menu.GameDatarms.setInt(MainCanvas.tCount, 19);
								Menu.recordDatas[43] = MainCanvas.scores;
								Menu.recordDatas[19] = MainCanvas.tCount;
							} else if(MainCanvas.scores == Menu.recordDatas[43] 
							        			&& Menu.recordDatas[19] > 0
							        			&& MainCanvas.tCount < Menu.recordDatas[19]) {
												Menu.GameDatarms.setInt(MainCanvas.tCount, 19);
												Menu.recordDatas[19] = MainCanvas.tCount;
											}
						}
					} else {
						if (Menu.GameDatarms != null && Menu.GameDatarms.isHaveRMS() ) {
							if(MainCanvas.scores > Menu.recordDatas[44]) {
								Menu.GameDatarms.setInt(MainCanvas.scores, 44);
								Menu.GameDatarms.setInt(MainCanvas.TIMES[1]-MainCanvas.times[1], 20);
								Menu.recordDatas[44] = MainCanvas.scores;
								Menu.recordDatas[20] = MainCanvas.TIMES[1]-MainCanvas.times[1];
							} else if(MainCanvas.scores == Menu.recordDatas[44] 
							        			&& Menu.recordDatas[20] > 0
							        			&& MainCanvas.TIMES[1]-MainCanvas.times[1] < Menu.recordDatas[20]) {
												Menu.GameDatarms.setInt(MainCanvas.TIMES[1]-MainCanvas.times[1], 20);
												Menu.recordDatas[20] = MainCanvas.TIMES[1]-MainCanvas.times[1];
											}
						}
					}
					resetSubMode23();
				}
			}
			if(MainCanvas.times[0] <= 0 || MainCanvas.times[1] <= 0 
					|| MainCanvas.times[2] <= 0 || MainCanvas.times[3] <= 0 
					|| MainCanvas.tCount >= 5999) {
				if(waitCount < 3) {			
					waitCount++;
					}
				if(waitCount == 2) {	
					MainCanvas.hideSoftRight = true;
					MainCanvas.readyId = 0;
					MainCanvas.showReady = true;
					MainCanvas.buttonY = MainCanvas.softlH + MainCanvas.softlH/10;
					
					if (MainCanvas.countTime == 1 &&  MainCanvas.scores >= Menu.recordDatas[44]) {
						if (Menu.GameDatarms != null && Menu.GameDatarms.isHaveRMS() ) {
						Menu.GameDatarms.setInt(MainCanvas.TIMES[1]-MainCanvas.times[1], 20);
						Menu.recordDatas[20] = MainCanvas.TIMES[1]-MainCanvas.times[1];
						}
					}
				}
			}
			break;
			
		case SUB_MODE25:
			boolean moving3 = false;
			for ( int i = 0; i < pairs1.length; ++i ) {
				if ( pairs1[i].spdX != 0 || pairs1[i].spdY != 0 ) {
					pairs1[i].mode23pairLogic();
					moving3 = true;
				}
			}
			
			if ( moving3 ) {
				mode3CircleR += Set.width / 120;
			} else {
				gameReady = true;
			}
			if(isCheck) {
				// Won when all four targets die.
				checkAllWin(pairs3);
			}
			if (allRi) {
				if(waitCount < SetValues.stopCount) {			
					waitCount++;
					if(waitCount == 2) {
						MainCanvas.scores++;
					}
					MainCanvas.over = true;
				} else {
					if(MainCanvas.countTime == 0) {
						if (Menu.GameDatarms != null && Menu.GameDatarms.isHaveRMS() ) {
							if(MainCanvas.scores > Menu.recordDatas[45]) {
								Menu.GameDatarms.setInt(MainCanvas.scores, 45);
								Menu.GameDatarms.setInt(MainCanvas.tCount, 21);
								Menu.recordDatas[45] = MainCanvas.scores;
								Menu.recordDatas[21] = MainCanvas.tCount;
							} else if(MainCanvas.scores == Menu.recordDatas[45] 
							        			&& Menu.recordDatas[21] > 0
							        			&& MainCanvas.tCount < Menu.recordDatas[21]) {
												Menu.GameDatarms.setInt(MainCanvas.tCount, 21);
												Menu.recordDatas[21] = MainCanvas.tCount;
											}
						}
					} else {
						if (Menu.GameDatarms != null && Menu.GameDatarms.isHaveRMS() ) {
							if(MainCanvas.scores > Menu.recordDatas[46]) {
								Menu.GameDatarms.setInt(MainCanvas.scores, 46);
								Menu.GameDatarms.setInt(MainCanvas.TIMES[1]-MainCanvas.times[1], 22);
								Menu.recordDatas[46] = MainCanvas.scores;
								Menu.recordDatas[22] = MainCanvas.TIMES[1]-MainCanvas.times[1];
							} else if(MainCanvas.scores == Menu.recordDatas[46] 
							        			&& Menu.recordDatas[22] > 0
							        			&& MainCanvas.TIMES[1]-MainCanvas.times[1] < Menu.recordDatas[22]) {
												Menu.GameDatarms.setInt(MainCanvas.TIMES[1]-MainCanvas.times[1], 22);
												Menu.recordDatas[22] = MainCanvas.TIMES[1]-MainCanvas.times[1];
											}
						}
					}
					resetSubMode25();
				}
			}
			if(MainCanvas.times[0] <= 0 || MainCanvas.times[1] <= 0 
					|| MainCanvas.times[2] <= 0 || MainCanvas.times[3] <= 0 
					|| MainCanvas.tCount >= 5999) {
				if(waitCount < 3) {			
					waitCount++;
					}
				if(waitCount == 2) {	
					MainCanvas.hideSoftRight = true;
					MainCanvas.readyId = 0;
					MainCanvas.showReady = true;
					MainCanvas.buttonY = MainCanvas.softlH + MainCanvas.softlH/10;
					
					if (MainCanvas.countTime == 1 &&  MainCanvas.scores >= Menu.recordDatas[46]) {
						if (Menu.GameDatarms != null && Menu.GameDatarms.isHaveRMS() ) {
						Menu.GameDatarms.setInt(MainCanvas.TIMES[1]-MainCanvas.times[1], 22);
						Menu.recordDatas[22] = MainCanvas.TIMES[1]-MainCanvas.times[1];
						}
					}
				}
			}
			break;
			
		case SUB_MODE24:
			boolean moving2 = false;
			for ( int i = 0; i < pairs1.length; i++ ) {
				if ( pairs1[i].spdX != 0 || pairs1[i].spdY != 0 ) {
					pairs1[i].mode23pairLogic();
					moving2 = true;
				}
			}			
			if ( moving2 ) {
				mode3CircleR += Set.width / 120;
			} else {
				gameReady = true;
			}
			// Win checks and column scrolling wait until the deck has settled; here the whole deck
			// must die.
			if (gameReady) {
			if(isCheck) {
				checkAllWin(pairs1);
			}
			
			if(allRi) {
				if(waitCount < SetValues.stopCount) {			
					waitCount++;
					if(waitCount == 2) {
						if(MainCanvas.countTime == 0) {
							MainCanvas.scores++;
						} else if( MainCanvas.countTime == 1) {
							MainCanvas.scores++;
						}
					}
				} else {
					if(MainCanvas.countTime == 0) {
						if (Menu.GameDatarms != null && Menu.GameDatarms.isHaveRMS() ) {
							if(MainCanvas.scores > Menu.recordDatas[47]) {
								Menu.GameDatarms.setInt(MainCanvas.scores, 47);
								Menu.GameDatarms.setInt(MainCanvas.tCount, 23);
								Menu.recordDatas[47] = MainCanvas.scores;
								Menu.recordDatas[23] = MainCanvas.tCount;
							} else if(MainCanvas.scores == Menu.recordDatas[47] 
							        			&& Menu.recordDatas[23] > 0
							        			&& MainCanvas.tCount < Menu.recordDatas[23]) {
												Menu.GameDatarms.setInt(MainCanvas.tCount, 23);
												Menu.recordDatas[23] = MainCanvas.tCount;
											}
						}
					} else {
						if (Menu.GameDatarms != null && Menu.GameDatarms.isHaveRMS() ) {
							if(MainCanvas.scores > Menu.recordDatas[48]) {
								Menu.GameDatarms.setInt(MainCanvas.scores, 48);
								Menu.GameDatarms.setInt(MainCanvas.TIMES[1]-MainCanvas.times[1], 24);
								Menu.recordDatas[48] = MainCanvas.scores;
								Menu.recordDatas[24] = MainCanvas.TIMES[1]-MainCanvas.times[1];
							} else if(MainCanvas.scores == Menu.recordDatas[48] 
							        			&& Menu.recordDatas[24] > 0
							        			&& MainCanvas.TIMES[1]-MainCanvas.times[1] < Menu.recordDatas[24]) {
												Menu.GameDatarms.setInt(MainCanvas.TIMES[1]-MainCanvas.times[1], 24);
												Menu.recordDatas[24] = MainCanvas.TIMES[1]-MainCanvas.times[1];
											}
						}
					}
					resetSubMode24();
				}
			}
			
			// The columns freeze while a touch is held or before the counter starts.
			if (MainCanvas.isTouch || !MainCanvas.startCount) {
				break;
			}
			// scroll the two side columns in opposite directions, wrapping around
			for(int i = 0; i < pairs55.length; i++) {
				if(pairs55[i] != null ) {
					pairs55[i].sy -= 6;
					
					if(pairs55[i].sy<-cardH*2) {
						pairs55[i].sy = cardH*30;
					}
				}
			}
			
			for(int i = 0; i < pairs56.length; i++) {
				if(pairs56[i] != null) {
					pairs56[i].sy += 6;
					if(pairs56[i].sy>this.screenH+cardH*2) {
						pairs56[i].sy = this.screenH-cardH*30;
					}
				}
			}
			}
			
			if(MainCanvas.times[0] <= 0 || MainCanvas.times[1] <= 0 
					|| MainCanvas.times[2] <= 0 || MainCanvas.times[3] <= 0 
					|| MainCanvas.tCount >= 5999) {
				if(waitCount < 3) {			
					waitCount++;
					}
				if(waitCount == 2) {	
					MainCanvas.hideSoftRight = true;
					MainCanvas.readyId = 0;
					MainCanvas.showReady = true;
					MainCanvas.buttonY = MainCanvas.softlH + MainCanvas.softlH/10;
					if (MainCanvas.countTime == 1 &&  MainCanvas.scores >= Menu.recordDatas[48]) {
						if (Menu.GameDatarms != null && Menu.GameDatarms.isHaveRMS() ) {
						Menu.GameDatarms.setInt(MainCanvas.TIMES[1]-MainCanvas.times[1], 24);
						Menu.recordDatas[24] = MainCanvas.TIMES[1]-MainCanvas.times[1];
						}
					}
				}
			}
			
			break;
			
		case SUB_MODE14:
			if(openMil > 0 && openMil < System.currentTimeMillis()) {
				openMil = -1;
			}
			if (resetAniMil > 0 
					&& System.currentTimeMillis() < resetAniMil) {
				resetSubMode14();
				Func.slp(50);
				break;
			}  
			// A swipe scrolls row 1 (updown 0) or row 2 for one second; each row advances its own
			// card counter when its offset passes a spacing.
			if(transT != -1) {
				if(System.currentTimeMillis()-transT < 1000) {
					if (updown == 0) {
						mode14offset1 += SetValues.moveSpeed;
					} else {
						mode14offset2 += SetValues.moveSpeed;
					}
				}
			}
			if(System.currentTimeMillis()-transT > 1000) {
				transT = -1;
			}
			if (mode14offset1 > mode2cardDis) {
				mode14offset1 -= mode2cardDis;
				mode2curCard--;
				if (mode2curCard < 0) {
					mode2curCard = 14;
				}
			} 
			if (mode14offset2 > mode2cardDis) {
				mode14offset2 -= mode2cardDis;
				mode14curCard--;
				if (mode14curCard < 0) {
					mode14curCard = 14;
				}
			} 
			if(isCheck) {
				checkAllWin(pairs3);
			}

			if (allRi) {
				if(waitCount < SetValues.stopCount) {			
					waitCount++;
					if(waitCount == 2) {
						if(MainCanvas.countTime == 0) {
							MainCanvas.scores++;
						} else if( MainCanvas.countTime == 1) {
							MainCanvas.scores++;
						}
					}
					MainCanvas.over = true;
				} else {
					if(MainCanvas.countTime == 0) {
						if (Menu.GameDatarms != null && Menu.GameDatarms.isHaveRMS() ) {
							// Uses the same record slots as SUB_MODE1.
							if(MainCanvas.scores > Menu.recordDatas[25]) {
								Menu.GameDatarms.setInt(MainCanvas.scores, 25);
								Menu.GameDatarms.setInt(MainCanvas.tCount, 1);
								Menu.recordDatas[25] = MainCanvas.scores;
								Menu.recordDatas[1] = MainCanvas.tCount;
							} else if(MainCanvas.scores == Menu.recordDatas[25] 
							        			&& Menu.recordDatas[1] > 0
							        			&& MainCanvas.tCount < Menu.recordDatas[1]) {
												Menu.GameDatarms.setInt(MainCanvas.tCount, 1);
												Menu.recordDatas[1] = MainCanvas.tCount;
											}
						}
					} else {
						if (Menu.GameDatarms != null && Menu.GameDatarms.isHaveRMS() ) {
							if(MainCanvas.scores > Menu.recordDatas[26]) {
								Menu.GameDatarms.setInt(MainCanvas.scores, 26);
								Menu.GameDatarms.setInt(MainCanvas.TIMES[0]-MainCanvas.times[0], 2);
								Menu.recordDatas[26] = MainCanvas.scores;
								Menu.recordDatas[2] = MainCanvas.TIMES[0]-MainCanvas.times[0];
							} else if(MainCanvas.scores == Menu.recordDatas[26] 
							        			&& Menu.recordDatas[2] > 0
							        			&& MainCanvas.TIMES[0]-MainCanvas.times[0] < Menu.recordDatas[2]) {
												Menu.GameDatarms.setInt(MainCanvas.TIMES[0]-MainCanvas.times[0], 2);
												Menu.recordDatas[2] = MainCanvas.TIMES[0]-MainCanvas.times[0];
											}
						}
					}
					resetSubMode14();
				}
			}
			if(MainCanvas.times[0] <= 0 || MainCanvas.times[1] <= 0 
					|| MainCanvas.times[2] <= 0 || MainCanvas.times[3] <= 0 
					|| MainCanvas.tCount >= 5999) {
				if(waitCount < 3) {			
					waitCount++;
					}
				if(waitCount == 2) {	
					MainCanvas.hideSoftRight = true;
					MainCanvas.readyId = 0;
					MainCanvas.showReady = true;
					MainCanvas.buttonY = MainCanvas.softlH + MainCanvas.softlH/10;
					
					if (MainCanvas.countTime == 1 &&  MainCanvas.scores >= Menu.recordDatas[26]) {
						if (Menu.GameDatarms != null && Menu.GameDatarms.isHaveRMS() ) {
						Menu.GameDatarms.setInt(MainCanvas.TIMES[0]-MainCanvas.times[0], 2);
						Menu.recordDatas[2] = MainCanvas.TIMES[0]-MainCanvas.times[0];
						}
					}
				}
			}
			if (!MainCanvas.isTouch && MainCanvas.startCount) {
				mode2offset +=SetValues.moveSpeed;
			}
			break;
			
		case SUB_MODE3:
			if (resetAniMil > 0 
					&& System.currentTimeMillis() < resetAniMil) {
				submode3resetAnimation();
				Func.slp(50);
				break;
			}
			if (openMil > 0 && openMil < System.currentTimeMillis()) {
				gameReady = true;
				if(layouts == 0) {
					backAll(pairs43);
				} else if(layouts == 1) {
					backAll(pairs44);
				} else if(layouts == 2) {
					backAll(pairs45);
				}
				openMil = -1;
			}
			
			// The win is recomputed every frame over the current stage's array, not through
			// isCheck. Clearing a stage stores the record in slots 29/5 or 30/6 and moves to the
			// next stage.
			if(layouts == 0) {
				allRi = true;
			for (int i = 0; i < pairs43.length; i++) {
				if(pairs43[i] != null) {
				if(pairs43[i].die != true) {
					allRi = false;
					break;
				}
				}
			}
			
			if (allRi) {
				MainCanvas.over = true;
				if(waitCount < SetValues.stopCount) {			
					waitCount++;
					if(waitCount == 2) {
						MainCanvas.scores++;
					}
				} else {
					if(MainCanvas.countTime == 0) {
						if (Menu.GameDatarms != null && Menu.GameDatarms.isHaveRMS() ) {
							if(MainCanvas.scores > Menu.recordDatas[29]) {
								Menu.GameDatarms.setInt(MainCanvas.scores, 29);
								Menu.GameDatarms.setInt(MainCanvas.tCount, 5);
								Menu.recordDatas[29] = MainCanvas.scores;
								Menu.recordDatas[5] = MainCanvas.tCount;
							} else if(MainCanvas.scores == Menu.recordDatas[29] 
							        			&& Menu.recordDatas[5] > 0
							        			&& MainCanvas.tCount < Menu.recordDatas[5]) {
												Menu.GameDatarms.setInt(MainCanvas.tCount, 5);
												Menu.recordDatas[5] = MainCanvas.tCount;
											}
						}
					} else {
						if (Menu.GameDatarms != null && Menu.GameDatarms.isHaveRMS() ) {
							if(MainCanvas.scores > Menu.recordDatas[30]) {
								Menu.GameDatarms.setInt(MainCanvas.scores, 30);
								Menu.GameDatarms.setInt(MainCanvas.TIMES[0]-MainCanvas.times[0], 6);
								Menu.recordDatas[30] = MainCanvas.scores;
								Menu.recordDatas[6] = MainCanvas.TIMES[0]-MainCanvas.times[0];
							} else if(MainCanvas.scores == Menu.recordDatas[30] 
							        			&& Menu.recordDatas[6] > 0
							        			&& MainCanvas.TIMES[0]-MainCanvas.times[0] < Menu.recordDatas[6]) {
												Menu.GameDatarms.setInt(MainCanvas.TIMES[0]-MainCanvas.times[0], 6);
												Menu.recordDatas[6] = MainCanvas.TIMES[0]-MainCanvas.times[0];
											}
						}
					}
					// Next stage; resetSubMode3 deals it.
					layouts = 1;
					resetSubMode3();
				}
			}
		} else if(layouts == 1) {
			allRi = true;
			for (int i = 0; i < pairs44.length; i++) {
				if(pairs44[i] != null) {
				if(pairs44[i].die != true) {
					allRi = false;
					break;
				}
				}
			}
			
			if (allRi) {
				MainCanvas.over = true;
				if(waitCount < SetValues.stopCount) {			
					waitCount++;
					if(waitCount == 2) {
						MainCanvas.scores++;
					}
				} else {
					if(MainCanvas.countTime == 0) {
						if (Menu.GameDatarms != null && Menu.GameDatarms.isHaveRMS() ) {
							if(MainCanvas.scores > Menu.recordDatas[29]) {
								Menu.GameDatarms.setInt(MainCanvas.scores, 29);
								Menu.GameDatarms.setInt(MainCanvas.tCount, 5);
								Menu.recordDatas[29] = MainCanvas.scores;
								Menu.recordDatas[5] = MainCanvas.tCount;
							} else if(MainCanvas.scores == Menu.recordDatas[29] 
							        			&& Menu.recordDatas[5] > 0
							        			&& MainCanvas.tCount < Menu.recordDatas[5]) {
												Menu.GameDatarms.setInt(MainCanvas.tCount, 5);
												Menu.recordDatas[5] = MainCanvas.tCount;
											}
						}
					} else {
						if (Menu.GameDatarms != null && Menu.GameDatarms.isHaveRMS() ) {
							if(MainCanvas.scores > Menu.recordDatas[30]) {
								Menu.GameDatarms.setInt(MainCanvas.scores, 30);
								Menu.GameDatarms.setInt(MainCanvas.TIMES[0]-MainCanvas.times[0], 6);
								Menu.recordDatas[30] = MainCanvas.scores;
								Menu.recordDatas[6] = MainCanvas.TIMES[0]-MainCanvas.times[0];
							} else if(MainCanvas.scores == Menu.recordDatas[30] 
							        			&& Menu.recordDatas[6] > 0
							        			&& MainCanvas.TIMES[0]-MainCanvas.times[0] < Menu.recordDatas[6]) {
												Menu.GameDatarms.setInt(MainCanvas.TIMES[0]-MainCanvas.times[0], 6);
												Menu.recordDatas[6] = MainCanvas.TIMES[0]-MainCanvas.times[0];
											}
						}
					}
					layouts = 2;
					resetSubMode3();
				}
			}
		} else if(layouts == 2) {
			allRi = true;
			for (int i = 0; i < pairs45.length; i++) {
				if(pairs45[i] != null) {
					if(pairs45[i].die != true) {
						allRi = false;
						break;
					}
				}
			}	
			if (allRi) {
				MainCanvas.over = true;
				if(waitCount < SetValues.stopCount) {			
					waitCount++;
					if(waitCount == 2) {
						MainCanvas.scores++;
					}
				} else {
					if(MainCanvas.countTime == 0) {
						if (Menu.GameDatarms != null && Menu.GameDatarms.isHaveRMS() ) {
							if(MainCanvas.scores > Menu.recordDatas[29]) {
								Menu.GameDatarms.setInt(MainCanvas.scores, 29);
								Menu.GameDatarms.setInt(MainCanvas.tCount, 5);
								Menu.recordDatas[29] = MainCanvas.scores;
								Menu.recordDatas[5] = MainCanvas.tCount;
							} else if(MainCanvas.scores == Menu.recordDatas[29] 
							        			&& Menu.recordDatas[5] > 0
							        			&& MainCanvas.tCount < Menu.recordDatas[5]) {
												Menu.GameDatarms.setInt(MainCanvas.tCount, 5);
												Menu.recordDatas[5] = MainCanvas.tCount;
											}
						}
					} else {
						if (Menu.GameDatarms != null && Menu.GameDatarms.isHaveRMS() ) {
							if(MainCanvas.scores > Menu.recordDatas[30]) {
								Menu.GameDatarms.setInt(MainCanvas.scores, 30);
								Menu.GameDatarms.setInt(MainCanvas.TIMES[0]-MainCanvas.times[0], 6);
								Menu.recordDatas[30] = MainCanvas.scores;
								Menu.recordDatas[6] = MainCanvas.TIMES[0]-MainCanvas.times[0];
							} else if(MainCanvas.scores == Menu.recordDatas[30] 
							        			&& Menu.recordDatas[6] > 0
							        			&& MainCanvas.TIMES[0]-MainCanvas.times[0] < Menu.recordDatas[6]) {
												Menu.GameDatarms.setInt(MainCanvas.TIMES[0]-MainCanvas.times[0], 6);
												Menu.recordDatas[6] = MainCanvas.TIMES[0]-MainCanvas.times[0];
											}
						}
					}
					// resetSubMode3 wraps a layouts value above 2 back to 0.
					layouts = 3;
					resetSubMode3();
				}
			}
		}
		
			if(MainCanvas.times[0] <= 0 || MainCanvas.times[1] <= 0 
					|| MainCanvas.times[2] <= 0 || MainCanvas.times[3] <= 0 
					|| MainCanvas.tCount >= 5999) {
				if(waitCount < 3) {			
					waitCount++;
					}
				if(waitCount == 2) {	
					MainCanvas.hideSoftRight = true;
					MainCanvas.readyId = 0;
					MainCanvas.showReady = true;
					MainCanvas.buttonY = MainCanvas.softlH + MainCanvas.softlH/10;
					
					if (MainCanvas.countTime == 1 &&  MainCanvas.scores >= Menu.recordDatas[30]) {
						if (Menu.GameDatarms != null && Menu.GameDatarms.isHaveRMS() ) {
						Menu.GameDatarms.setInt(MainCanvas.TIMES[0]-MainCanvas.times[0], 6);
						Menu.recordDatas[6] = MainCanvas.TIMES[0]-MainCanvas.times[0];
						}
					}
				}
			}
		break;		
	
		case SUB_MODE4:
			if (resetAniMil > 0 
					&& System.currentTimeMillis() < resetAniMil) {
				submode4resetAnimation();
				Func.slp(50);
				break;
			}
			if (openMil > 0 && openMil < System.currentTimeMillis()) {
				gameReady = true;
				backAll(pairs44);
				openMil = -1;
			}
			// The win check starts only after the preview, over the whole pairs44 deck.
			if (gameReady) {
				allRi = true;
				for (int i = 0; i < pairs44.length; i++) {
					if (pairs44[i] != null) {
						if (pairs44[i].die != true) {
							allRi = false;
							break;
						}
					}
				}
			
			if (allRi) {
				if(waitCount < SetValues.stopCount) {			
					waitCount++;
					if(waitCount == 2) {
						MainCanvas.scores++;
					}
					MainCanvas.over = true;
				} else {
						if(MainCanvas.countTime == 0) {
							if (Menu.GameDatarms != null && Menu.GameDatarms.isHaveRMS() ) {
								if(MainCanvas.scores > Menu.recordDatas[25]) {
									Menu.GameDatarms.setInt(MainCanvas.scores, 25);
									Menu.GameDatarms.setInt(MainCanvas.tCount, 1);
									Menu.recordDatas[25] = MainCanvas.scores;
									Menu.recordDatas[1] = MainCanvas.tCount;
								} else if(MainCanvas.scores == Menu.recordDatas[25] 
								        			&& Menu.recordDatas[1] > 0
								        			&& MainCanvas.tCount < Menu.recordDatas[1]) {
													Menu.GameDatarms.setInt(MainCanvas.tCount, 1);
													Menu.recordDatas[1] = MainCanvas.tCount;
												}
							}
						} else {
							if (Menu.GameDatarms != null && Menu.GameDatarms.isHaveRMS() ) {
								if(MainCanvas.scores > Menu.recordDatas[26]) {
									Menu.GameDatarms.setInt(MainCanvas.scores, 26);
									Menu.GameDatarms.setInt(MainCanvas.TIMES[0]-MainCanvas.times[0], 2);
									Menu.recordDatas[26] = MainCanvas.scores;
									Menu.recordDatas[2] = MainCanvas.TIMES[0]-MainCanvas.times[0];
								} else if(MainCanvas.scores == Menu.recordDatas[26] 
								        			&& Menu.recordDatas[2] > 0
								        			&& MainCanvas.TIMES[0]-MainCanvas.times[0] < Menu.recordDatas[2]) {
													Menu.GameDatarms.setInt(MainCanvas.TIMES[0]-MainCanvas.times[0], 2);
													Menu.recordDatas[2] = MainCanvas.TIMES[0]-MainCanvas.times[0];
												}
							}
						}
						// A finished round clears onceIn, so the reset deals a fresh deck.
						onceIn = 0;
						resetSubMode4();
				}
			}
			}
		break;
		
		case SUB_MODE5:
			if (resetAniMil > 0 
					&& System.currentTimeMillis() < resetAniMil) {
				submode5resetAnimation();
				Func.slp(50);
				break;
			}
			if (openMil > 0 && openMil < System.currentTimeMillis()) {
				gameReady = true;
				backAll(pairs44);
				openMil = -1;
			}
			// allRi is set by the release test on the two choices, not by checkAllWin.
			if (allRi) {
				if(waitCount < SetValues.stopCount) {			
					waitCount++;
					if(waitCount == 2) {
						if(MainCanvas.countTime == 0) {
							MainCanvas.scores++;
						} else if( MainCanvas.countTime == 1) {
							MainCanvas.scores++;
						}
					}
					MainCanvas.over = true;
				} else {
					if(MainCanvas.countTime == 0) {
						if (Menu.GameDatarms != null && Menu.GameDatarms.isHaveRMS() ) {
							if(MainCanvas.scores > Menu.recordDatas[31]) {
								Menu.GameDatarms.setInt(MainCanvas.scores, 31);
								Menu.GameDatarms.setInt(MainCanvas.tCount, 7);
								Menu.recordDatas[31] = MainCanvas.scores;
								Menu.recordDatas[7] = MainCanvas.tCount;
							} else if(MainCanvas.scores == Menu.recordDatas[31] 
							        			&& Menu.recordDatas[7] > 0
							        			&& MainCanvas.tCount < Menu.recordDatas[7]) {
												Menu.GameDatarms.setInt(MainCanvas.tCount, 7);
												Menu.recordDatas[7] = MainCanvas.tCount;
											}
						}
					} else {
						if (Menu.GameDatarms != null && Menu.GameDatarms.isHaveRMS() ) {
							if(MainCanvas.scores > Menu.recordDatas[32]) {
								Menu.GameDatarms.setInt(MainCanvas.scores, 32);
								Menu.GameDatarms.setInt(MainCanvas.TIMES[0]-MainCanvas.times[0], 8);
								Menu.recordDatas[32] = MainCanvas.scores;
								Menu.recordDatas[8] = MainCanvas.TIMES[0]-MainCanvas.times[0];
							} else if(MainCanvas.scores == Menu.recordDatas[32] 
							        			&& Menu.recordDatas[8] > 0
							        			&& MainCanvas.TIMES[0]-MainCanvas.times[0] < Menu.recordDatas[8]) {
												Menu.GameDatarms.setInt(MainCanvas.TIMES[0]-MainCanvas.times[0], 8);
												Menu.recordDatas[8] = MainCanvas.TIMES[0]-MainCanvas.times[0];
											}
						}
					}
					resetSubMode5();
				}
			}
			
			if(MainCanvas.times[0] <= 0 || MainCanvas.times[1] <= 0 
					|| MainCanvas.times[2] <= 0 || MainCanvas.times[3] <= 0 
					|| MainCanvas.tCount >= 5999) {
				if(waitCount < 3) {			
					waitCount++;
					}
				if(waitCount == 2) {	
					MainCanvas.hideSoftRight = true;
					MainCanvas.readyId = 0;
					MainCanvas.showReady = true;
					MainCanvas.buttonY = MainCanvas.softlH + MainCanvas.softlH/10;
					
					if (MainCanvas.countTime == 1 &&  MainCanvas.scores >= Menu.recordDatas[32]) {
						if (Menu.GameDatarms != null && Menu.GameDatarms.isHaveRMS() ) {
						Menu.GameDatarms.setInt(MainCanvas.TIMES[0]-MainCanvas.times[0], 8);
						Menu.recordDatas[8] = MainCanvas.TIMES[0]-MainCanvas.times[0];
						}
					}
				}
			}
		break;
		}
	}
}
