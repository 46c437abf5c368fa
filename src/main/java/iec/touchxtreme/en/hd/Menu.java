/*
 * Runs the front-end screens of the game as one state machine held in the static status: two logo
 * splashes, a sound prompt, a sliding five-item main menu, and the volume, about/help, exit and
 * option screens. The owning canvas calls Logic each frame to advance animations, then drawBack,
 * drawOther and drawSoftkey to paint onto MainCanvas.ga. Key and touch input go through menuKey;
 * the pointer handlers turn screen regions into the same key codes. Leaving a screen either sets
 * status back to MainMenu or hands control to the canvas through MC.status, depending on whereIn.
 */
package iec.touchxtreme.en.hd;

import android.graphics.Bitmap;

import java.util.Vector;

public class Menu {

	/**
	 * Opened lazily when the first logo finishes; holds the saved record slots.
	 */
	public static GameRMS GameDatarms;
	/**
	 * Slots 1 to 48 are read from or seeded into GameDatarms; slot 0 is never touched here.
	 */
	public static int[] recordDatas = new int[49];
	
	static final int KEY_UP=-1, KEY_DOWN=-2, KEY_LEFT=-3, KEY_RIGHT=-4, KEY_FIRE=-5, SOFT_L=-6, SOFT_R=-7, SOFT_C=-8, SOFT_BACK=-11;
	static final int MainMenu=0, Newgame=1, Music=2, About=3,Help=4,Exit=5;
	static final int OpenSound=10,  Loading=20 , Logo1 = 21, Logo2 = 22, Option = 29;
	/**
	 * Shared by all Menu instances and by the draw, logic and input methods; selects which screen
	 * is live.
	 */
	static int status;
	static boolean RComfirm = SetValues.RComfirm;
	static Font f = SetValues.f;


	/**
	 * Zero when a screen was opened from the main menu, so backing out returns to MainMenu; any
	 * other value sends control to the canvas's Setting or CHOOSE_MODE state instead.
	 */
	static byte whereIn = 0;

	MainCanvas MC;
	Graphics g;
	Bitmap arrow, exit,  title , mainBack;

	Vector s=new Vector();
	int stringYOff=0, stringRate = SetValues.stringRate;
	final int textW = SetValues.textW, textH = SetValues.textH;
	final int width = Set.width, height = Set.height;
	final int LogoCol = SetValues.LogoCol, LogoRow = SetValues.LogoRow;
	/**
	 * Per-cell reveal thresholds for the logo fade, indexed [row][column].
	 */
	int LogoArray[][] = new int[LogoRow][LogoCol];
	final int menuV=0;
	/**
	 * menuId is the selected item, 1 to 5, and also picks its row in menuStr; menuOff is the
	 * horizontal slide offset that Logic eases back to zero by menuRate pixels per frame.
	 */
	int  menuH,menuW,menuLH, menuId=1,maxHl=4, menuOff=0, menuRate = 16;
	final int menuStrY =SetValues.menuStrY;
	/**
	 * Vol counts filled volume cells, kept between 0 and maxVol.
	 */
	int hlId=0, Vol = 2, maxVol = 5;
	String aboutStr=SetLanguage.aboutStr, helpStr=SetLanguage.helpStr;
	Bitmap logo1, logo2,back,  oba, mba, volume, softL, menuStr, sound;
	boolean show=true;
	/**
	 * Current fade threshold; showLogo moves it between 0 and 15.
	 */
	int top=1;
	/**
	 * While true, dragging does not scroll; pointerReleased clears it.
	 */
	boolean pressed= false;
	int startY=-1, startX=-1, tcOffX=-1,tcOffY=-1;

	Menu(MainCanvas can) {

		MC = can;

		// Random values per cell make the logo appear and vanish block by block in a scattered
		// order.
		for (int i = LogoCol - 1; i >= 0; i--) {//Init logoArray
			for (int j = LogoRow - 1; j >= 0; j--) {
				LogoArray[j][i] = Func.getRandom(0, 15);
			}
		}
		logo1 = Func.crtImg(xtremeApp.gm, R.drawable.logo1);
		logo2 = Func.crtImg(xtremeApp.gm, R.drawable.logo2);
		
		
		
			// The background is picked by matching the screen height against the activity's known
			// heights; if none matches, back is not assigned.
			if(xtremeApp.gm.h2 == Set.height)   back = Func.crtImg(xtremeApp.gm, R.drawable.back400);
			else if(xtremeApp.gm.h5 == Set.height)   back = Func.crtImg(xtremeApp.gm, R.drawable.back854);
			else if(xtremeApp.gm.h1 == Set.height)   back = Func.crtImg(xtremeApp.gm, R.drawable.back320);
			else if(xtremeApp.gm.h3 == Set.height)   back = Func.crtImg(xtremeApp.gm, R.drawable.back480);
			else if(xtremeApp.gm.h4 == Set.height)   back = Func.crtImg(xtremeApp.gm, R.drawable.back800);
			oba = Func.crtImg(xtremeApp.gm, R.drawable.oba);
			mba = Func.crtImg(xtremeApp.gm, R.drawable.mba);
			volume = Func.crtImg(xtremeApp.gm, R.drawable.volume);
			softL = Func.crtImg(xtremeApp.gm, R.drawable.softl);
			menuStr = Func.crtImg(xtremeApp.gm, R.drawable.menustr);
			sound = Func.crtImg(xtremeApp.gm, R.drawable.sound);
		// Must run after menuStr is loaded, because loadRes derives menu sizes from it.
		loadRes();
		status=MainMenu;
	}

	void drawBack() {

		Graphics ga = MainCanvas.ga;
		ga.setClip(0, 0, width, height);
		// Each screen gets the full-screen background; music and about/help also get a centred
		// panel shifted by a configured vertical offset.
		switch (status) {
		case MainMenu:
			ga.drawImage(mainBack, 0, 0, 0);
			break;
		case Music:
			ga.drawImage(back, 0, 0, 0);
			ga.drawImage(mba, (width-mba.getWidth())/2, (height-mba.getHeight())/2 +SetValues.mbY, 0);
			break;
		case About:
		case Help:
			ga.drawImage(back, 0, 0, 0);
			ga.drawImage(oba, (width-oba.getWidth())/2, (height-oba.getHeight())/2 +SetValues.obY, 0);
			break;
		case Exit:
			ga.drawImage(back, 0, 0, 0);
			break;
		case Option:
		case OpenSound:
			ga.drawImage(back, 0, 0, 0);
			break;
		}

	}

	void drawSoftkey() {
		Graphics ga = MainCanvas.ga;
		int w, h,x, y;
		w = softL.getWidth();
		// softL is a strip of five equal rows; row 0 is painted in the left slot and row 2 (drawn
		// two rows up) in the right one.
		h = softL.getHeight() / 5;
		y = height - h - h / 10;
		// RComfirm swaps which side of the bottom edge each soft key uses.
		x = SetValues.RComfirm?width - w: 0;

		switch (status) {
		case Music:
		case Exit:
		case Option:
			ga.setClip(x, y, w, h);
			ga.drawImage(softL, x, y, 0);
			break;
		}

		x = SetValues.RComfirm?0:width - w;

		switch(status){
		case Exit:
		case About:
		case Help:
		case Option:
			ga.setClip(x, y, w, h);
			ga.drawImage(softL, x, y - h *2, 0);
			break;
		}

	}

	void drawOther() {
		Graphics ga = MainCanvas.ga;
		int x, y, w, h;

		switch (status) {
		case MainMenu:
			w = menuStr.getWidth();
			// menuStr is a sheet of six rows, one item label per row.
			h = menuStr.getHeight() / 6;
			x = (width - w) >>> 1;
			y = menuStrY;
			ga.setClip(x, y, w, h);

			// Draws the previous item one slot to the left, wrapping: item 1 shows row 4 (item 5),
			// item 5 shows row 3. The clip is the centre slot, so the neighbour only shows while
			// menuOff slides it in.
			if(menuId<5&&menuId>1){
				ga.setClip(x, y, w, h);
				ga.drawImage(menuStr, x - w - menuOff, y - (menuId-2) * h, 0);
			}else if(menuId==1){
				ga.setClip(x, y, w, h);
				ga.drawImage(menuStr, x - w - menuOff, y - (menuId+3) * h, 0);
			}else if(menuId==5){
				ga.setClip(x, y, w, h);
				ga.drawImage(menuStr, x - w - menuOff, y - (menuId-2) * h, 0);
			}

			ga.setClip(x, y, w, h);
			// Current item, row menuId-1; with menuOff = -w after a right press it starts one slot
			// to the right and Logic slides it in by 16 pixels a frame.
			ga.drawImage(menuStr, x - menuOff, y - (menuId -1)* h, 0);

			// Next item one slot to the right; item 5 wraps to row 0, item 1.
			if(menuId<5&&menuId>1){
				ga.setClip(x, y, w, h);
				ga.drawImage(menuStr, x + w - menuOff, y - menuId * h, 0);
			}else if(menuId==1){
				ga.setClip(x, y, w, h);
				ga.drawImage(menuStr, x + w - menuOff, y - menuId * h, 0);
			}else if(menuId==5){
				ga.setClip(x, y, w, h);
				ga.drawImage(menuStr, x + w - menuOff, y - (menuId-5) * h, 0);
			}
			// The arrow image holds two frames side by side; the left half is shown at the left,
			// and drawing at x - w shows the right half at the right.
			w =arrow.getWidth()>>>1;
			h = arrow.getHeight();
			y = menuStrY + SetValues.menuArrowOffY;
			x = (width - menuStr.getWidth()) / 2 - SetValues.menuArrowOffX - w;
			ga.setClip(x, y, w, h);
			ga.drawImage(arrow, x, y, 0);

			x = (width - menuStr.getWidth()) / 2 +menuStr.getWidth() + SetValues.menuArrowOffX;

			ga.setClip(x, y, w, h);
			ga.drawImage(arrow, x - w, y, 0);

			w = title.getWidth();
			h = title.getHeight();
			x = (width - w)>>>1;
			y = SetValues.titleY;

			ga.setClip(x, y, w, h);
			ga.drawImage(title, x, y, 0);
			break;
		case Music:
		case About:
		case Help:
		case Exit:
		case Option:
			w = menuStr.getWidth();
			h = menuStr.getHeight() / 6;
			x = (width - w) / 2;
			y = SetValues.aTitle;
			ga.setClip(x, y, w, h);
			// Screen titles reuse the menu sheet: Music uses row 1, About row 2, Help row 3, Exit
			// row 4.
			ga.drawImage(menuStr, x, y - (status-1) * h, 0);
			if(status == Option){

			}else if(status == Music){
				w = volume.getWidth() / 2;
				h = volume.getHeight();
				// Five cells are centred; the first Vol cells use the left frame of volume and the
				// rest the right frame.
				x = (width - w * 5) / 2;
				y = height / 2;
				for (int i = 0; i < Vol; i++) {
					ga.setClip(x, y, w, h);
					ga.drawImage(volume, x, y, 0);
					x += w;
				}

				for (int i = Vol; i < maxVol; i++) {
					ga.setClip(x, y, w, h);
					ga.drawImage(volume, x - w, y, 0);
					x += w;
				}
			}else if (status == About ||status == Help) {
				x = (width - textW) / 2;
				y = SetValues.textY;
				h = f.getHeight();
				ga.setClip(x, SetValues.textY, textW, textH);
				ga.setFont(f);
				ga.setColor(0x8B8B7A00);
				ga.setColor(0xFF000000);
				// Lines move up by the scroll offset and are clipped to the text box, so only the
				// scrolled window is visible.
				y -= stringYOff;
				for (int i = 0; i < s.size(); i++) {
					String str = (String) s.elementAt(i);

					ga.setClip(x, SetValues.textY, textW, textH);
					ga.drawString(str, (width - f.stringWidth(str))/2 + SetValues.textOffX, y, 0);
					y += h;
					// These three headings get an underline one line height below their top.
					if(str.equals("Pair Mode")){
						ga.setClip(x, SetValues.textY, textW, textH);
						ga.drawLine((width - f.stringWidth(str))/2+ SetValues.textOffX, y , (width - f.stringWidth(str))/2+ SetValues.textOffX + f.stringWidth(str), y );
					}else if(str.equals("Carousel Mode")){
						ga.setClip(x, SetValues.textY, textW, textH);
						ga.drawLine((width - f.stringWidth(str))/2+ SetValues.textOffX, y , (width - f.stringWidth(str))/2+ SetValues.textOffX + f.stringWidth(str), y );
					}else if(str.equals("Stack Mode")){
						ga.setClip(x, SetValues.textY, textW, textH);
						ga.drawLine((width - f.stringWidth(str))/2+ SetValues.textOffX, y , (width - f.stringWidth(str))/2+ SetValues.textOffX + f.stringWidth(str), y );
					}
				}

			} else if (status == Exit) {
				w = exit.getWidth();
				h = exit.getHeight();
				x = (width - w) / 2;
				y = (height - h) / 2 + SetValues.exitY;

				ga.setClip(x, y, w, h);
				ga.drawImage(exit, x, y, 0);
			}
			break;
		case OpenSound:
				ga.drawImage(sound, (width-sound.getWidth())/2, (height-sound.getHeight())/2, 0);
			break;
		case Logo1:
			// Fills the screen with white, draws the logo, then covers every cell whose threshold
			// is above top in the same white, so a cell with value 7 stays hidden while top is 6
			// or lower.
			ga.setColor(255, 255, 255);

			ga.setClip(0, 0, width, height);
			ga.fillRect(0, 0, width, height);
			x = (width - logo1.getWidth()) / 2;
			y = (height - logo1.getHeight()) / 2;
			ga.drawImage(logo1, x, y, 0);
			for (int i = LogoCol - 1; i >= 0; i--) {
				for (int j = LogoRow - 1; j >= 0; j--) {
					if (LogoArray[j][i] > top) {
						ga.fillRect(logo1.getWidth() * i / LogoCol + x, logo1
								.getHeight()
								* j / LogoRow + y, logo1.getWidth() / LogoCol + 1,
								logo1.getHeight() / LogoRow + 1);
					}
				}
			}
			break;
		case Logo2:
			ga.setColor(255, 255, 255);
			ga.setClip(0, 0, width, height);
			ga.fillRect(0, 0, width, height);
			x = (width - logo2.getWidth()) / 2;
			y = (height - logo2.getHeight()) / 2;
			ga.drawImage(logo2, x, y, 0);
			for (int i = LogoCol - 1; i >= 0; i--) {
				for (int j = LogoRow - 1; j >= 0; j--) {
					if (LogoArray[j][i] > top) {
						ga.fillRect(logo2.getWidth() * i / LogoCol + x, logo2
								.getHeight()
								* j / LogoRow + y, logo2.getWidth() / LogoCol + 1,
								logo2.getHeight() / LogoRow + 1);
					}
				}
			}
			break;
		}
	}



	void menuKey(int keyCode) {

		switch(status){
		case MainMenu:
			switch (keyCode) {
			// Fire or its numeric alias opens the selected item; status takes menuId's value
			// directly, so item numbers must match the screen constants 1 to 5.
			case KEY_FIRE:case 53:
				status = menuId;
				whereIn = 0;
				if(status ==	 Newgame){
					MC.status =	 MC.CHOOSE_MODE;
				}else if(status ==  About){
					s = Func.getSubsection(aboutStr, f, textW, " ");
					stringYOff=0;
				}else if(status == Help){
					s = Func.getSubsection(helpStr, f, textW, " ");
					stringYOff=0;
					// Blocks drag scrolling until the touch that opened Help is released.
					pressed = true;
				}
				break;
			// Left wraps 1 to 5 and starts the slide from one slot to the right; right wraps 5 to
			// 1 and slides from the left.
			case KEY_LEFT:case 52:
				menuId--;
				if (menuId == 0) {
					menuId = 5;
				}
				menuOff =  menuStr.getWidth();
				break;
			case KEY_RIGHT:case 54:
				menuId++;
				if (menuId == 6) {
					menuId = 1;
				}
				menuOff = - menuStr.getWidth();
				break;
			case SOFT_R:
				switch(status){
				case About:
				case Help:
				case Exit:
					status = MainMenu;
					break;
				}
				break;
			case SOFT_L:
				if(status == Exit)	xtremeApp.gm.finish();
				break;
	
			}
			break;
		case Music:
			switch (keyCode) {
				// Fire and the left soft key both confirm the volume and leave the screen.
				case KEY_FIRE:case 53:	
				case SOFT_L:
					if(whereIn == 0)	status = MainMenu;
					else {
						MC.status = MC.Setting;	
					}
					break;
				case KEY_LEFT:case 52:
					// Each press moves one cell, clamped to 0..maxVol.
					Vol--;
					if(Vol < 0)	Vol = 0;
					break;
				case KEY_RIGHT:case 54:
					Vol++;
					if(Vol > maxVol) Vol = maxVol;
					break;
			}
			break;
		case About:
		case Help:
			switch(keyCode){
			case SOFT_R:
				if(whereIn == 0)	status = MainMenu;
				else {
					MC.status = MC.Setting;	
				}
				break;
			}
			break;
		case Exit:
			switch(keyCode){
			// Left soft key confirms: from the main menu it ends the activity, otherwise it
			// returns to mode choice.
			case SOFT_L:
				if(whereIn == 0)	xtremeApp.gm.finish();
				else {
					MC.status = MC.CHOOSE_MODE;	
				}
				break;
			case SOFT_R:
				if(whereIn == 0)	status = MainMenu;
				else {
					MC.status = MC.Setting;	
				}
				break;
			}
			break;
		case Option:
			switch(keyCode){
			case SOFT_R:
				status = MainMenu;
				break;
			}
			break;
		}

	}

	void Logic() {
		switch (status) {
		case MainMenu:
			// Eases menuOff toward zero from either side without overshooting.
			if (menuOff > 0) {
				menuOff -= menuRate;
				if (menuOff < 0) {
					menuOff = 0;
				}
			} else if (menuOff < 0) {
				menuOff += menuRate;
				if (menuOff > 0) {
					menuOff = 0;
				}
			}
			break;
		case Loading:
			status = MainMenu;
			break;
		case Logo1:
		case Logo2:
			showLogo();
			break;
		}

	}

	/**
	 * Called once per frame during a logo: top climbs from 1 to 15, holds 1.2 seconds at 15, then
	 * falls back to 0, uncovering and re-covering the logo.
	 */
	void showLogo() {
		Func.slp(10L);
		if (top == 15) {
			Func.slp(1200L);
			show = false;
		} else if (top == 0) {
			show = true;
		}
		if (show) {
			top++;
		} else {
			top--;
		}
		// Reaching zero on the way down ends the logo: Logo1 goes to Logo2, Logo2 goes to the
		// sound prompt.
		if (top == 0) {
			switch (status) {
			case Logo1:
				status = Logo2;
				{
					if (GameDatarms == null) {
						GameDatarms = new GameRMS("GameDatas");
					}
					if (GameDatarms != null) {
						// Loads saved slots 1 to 48 if the store exists, otherwise appends 48
						// zeros so later reads find every slot.
						if (GameDatarms.isHaveRMS()) {
							for (int i = 1; i < recordDatas.length; i++) {
								recordDatas[i] = GameDatarms.ReadInt(i);
							}
		
						} else {
							for (int i = 1; i < recordDatas.length; i++) {
								GameDatarms.addInt(0);
							}
		
						}
					}
				}
				break;
			case Logo2:
				status = OpenSound;
				break;
			}
		}

	}

	/**
	 * Loads the main-menu images; after releaseRes it must be called again before the main menu is
	 * drawn.
	 */
	void loadRes() {
		title = Func.crtImg(xtremeApp.gm, R.drawable.title);
		if(xtremeApp.gm.h2 == Set.height)   mainBack = Func.crtImg(xtremeApp.gm, R.drawable.mainback400);
		else if(xtremeApp.gm.h5 == Set.height)   mainBack = Func.crtImg(xtremeApp.gm, R.drawable.mainback854);
		else if(xtremeApp.gm.h1 == Set.height)   mainBack = Func.crtImg(xtremeApp.gm, R.drawable.mainback320);
		else if(xtremeApp.gm.h3 == Set.height)   mainBack = Func.crtImg(xtremeApp.gm, R.drawable.mainback480);
		else if(xtremeApp.gm.h4 == Set.height)   mainBack = Func.crtImg(xtremeApp.gm, R.drawable.mainback800);

		
		arrow = Func.crtImg(xtremeApp.gm, R.drawable.arrow);
		exit = Func.crtImg(xtremeApp.gm, R.drawable.exit);

		// Cached sizes of one menuStr row.
		menuH = menuStr.getHeight() / 6;
		menuW = menuStr.getWidth();
		menuLH = menuStr.getHeight() / 4;
	}

	/**
	 * Drops the main-menu images so they can be reclaimed while other screens run.
	 */
	void releaseRes() {
		title = null;mainBack = null;
		arrow = null;
		exit = null;
	}

	void pointerPressed( int pointerX, int pointerY) {

		int x,y,w,h;

		switch (status) {
		case MainMenu:
			w = menuStr.getWidth();
			h = menuStr.getHeight() / 6;
			x =  (width - w) / 2;
			y = menuStrY;
			// A tap on the centre label opens it; taps left or right of it in the same band step
			// the carousel. Bounds are strict, so edge pixels do nothing.
			if(pointerX >x && pointerX < x + w && pointerY >y && pointerY< y + h){
				menuKey(KEY_FIRE);
				pressed=true;
			}

			if(pointerX >0 && pointerX < x  && pointerY >y && pointerY< y + h){
				menuKey(KEY_LEFT);
			}

			if(pointerX >x + w && pointerX < width  && pointerY >y && pointerY< y + h){
				menuKey(KEY_RIGHT);
			}

			break;
		case Music:

			w = softL.getWidth();
			h = softL.getHeight() / 2;
			if (pointerX > 0 && pointerX < w
					&& pointerY > height - h * 2 && pointerY < height) {
				menuKey(SOFT_L);
			}



			w = volume.getWidth() / 2;
			h = volume.getHeight();
			x = (width - w * 5) / 2;
			y = height / 2;
			if(	pointerX > 0 && pointerX < x && pointerY >y && pointerY<	y +h){
				menuKey(KEY_LEFT);
			}
			if(	pointerX > w*5 + x && pointerX < width && pointerY >y && pointerY<	y +h){
				menuKey(KEY_RIGHT);
			}

			// Tapping the k-th cell sets Vol straight to k, from 1 to 5.
			if(	pointerX >x && pointerX < x +w && pointerY >y && pointerY< y +h){
				Vol = 1;
			}

			if(	pointerX >x +w && pointerX < w*2 +x && pointerY >y && pointerY< y +h){
				Vol = 2;
			}
			if(	pointerX >w*2 +x && pointerX < w*3 +x && pointerY >y && pointerY<	y +h){
				Vol = 3;
			}
			if(	pointerX >w*3 +x && pointerX < w*4 +x && pointerY >y && pointerY<	y +h){
				Vol = 4;
			}
			if(	pointerX >w*4 +x && pointerX < w*5 +x && pointerY >y && pointerY<	y +h){
				Vol = 5;
			}
			break;
		case Help:
		case About:
			w = softL.getWidth();
			h = softL.getHeight()/2;
			if(	pointerX > width- w && pointerX < width && pointerY > height - h && pointerY< height ){
				menuKey( SOFT_R);
				stringYOff=0;
			}
			// Records the drag origin used by pointerDragged.
			startY = pointerY;
			break;
		case Exit:
			w = softL.getWidth();
			h = softL.getHeight() / 2;
			if (pointerX > 0 && pointerX < w
					&& pointerY > height - h * 2 && pointerY < height) {
				menuKey(SOFT_L);
			}

			if (pointerX > width - w && pointerX < width
					&& pointerY > height - h * 2 && pointerY < height) {
				menuKey(SOFT_R);
			}
			break;
		case OpenSound:
			x = (width - sound.getWidth())/2;
			y = (height - sound.getHeight())/2;
			w = sound.getWidth();
			h = sound.getHeight();
			// Lower-left half of the sound prompt starts with volume 2, lower-right with 0; both
			// go on to the main menu.
			if (pointerX > x && pointerX < w/2 + x
					&& pointerY > h/2 + y && pointerY < y + h) {
				status = MainMenu;
				Vol = 2;
			}
			
			if (pointerX > w/2+x && pointerX < x+w
					&& pointerY > h/2+y && pointerY < y + h) {
				status = MainMenu;
				Vol = 0;
			}
			break;
		case Option:
			w = softL.getWidth();
			h = softL.getHeight() / 2;
			if (pointerX > width - w && pointerX < width
					&& pointerY > height - h * 2 && pointerY < height) {
				menuKey(SOFT_R);
			}
			break;
		}

	}

	/**
	 * Scrolls the help text one stringRate step each time the finger has moved more than one font
	 * height plus 2 pixels, then resets the origin so the next step needs fresh movement.
	 */
	void pointerDragged( int pointerX, int pointerY) {
		if (!pressed) {
			switch (status) {
			case Help:
				if (pointerY - startY > f.getHeight() + 2
						&& startX < width) {
					stringYOff -= stringRate;
					startX = pointerX;
					startY = pointerY;
					// Dragging down scrolls back toward the top and stops at 0.
					if (stringYOff < 0) {
						stringYOff = 0;
					}
					break;
				}
				if (pointerY - startY < -(f.getHeight() + 2)
						&& startX < width) {
					stringYOff += stringRate;
					startX = pointerX;
					startY = pointerY;
					if (status == About) {
						if (stringYOff > s.size() * f.getHeight() * 7 / 7 - textH) {
							if (s.size() * f.getHeight() * 7 / 7 > textH) {
								stringYOff =  s.size() * f.getHeight() * 7 / 7 - textH;
							} else {
								stringYOff = 0;
							}
						}
					} else {
						// The limit allows 8/7 of each line's height: 20 lines at height 14 give
						// 320, so with textH 200 the offset stops at 120; text that fits keeps 0.
						if (stringYOff > s.size() * f.getHeight() * 8 / 7 - textH) {
							if (s.size() * f.getHeight() * 8 / 7 > textH) {
								stringYOff =  s.size() * f.getHeight() * 8 / 7 - textH;
							} else {
								stringYOff = 0;
							}
						}
					}
				}
				break;
			}
		}
	}

	void pointerReleased( int pointerX, int pointerY) {
		pressed = false;
		// Shifts the stored origin by the touch offsets for the next gesture.
		startX  = pointerX + tcOffX;
		startY = pointerY + tcOffY;
	}
}
