/*
 * Starts the game. onCreate stores the activity in static gm, fills Set and SetValues from the
 * screen height in sizeEvent, then builds MainCanvas and makes it the content view, so the
 * per-screen values exist before the canvas is constructed. Touch events go to the canvas, and
 * pause and resume are forwarded to its hideNotify and showNotify. The back and menu keys are
 * handled here, and static pause is raised while the exit dialog is open.
 */
package iec.touchxtreme.en.hd;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;

import android.view.Display;

public class xtremeApp extends Activity {

	
	/**
	 * Set in onCreate before the canvas is built; MusicPlayer.load reaches the activity through
	 * it.
	 */
	static xtremeApp gm;
	Display d;
	static MainCanvas sc;
	static boolean pause = false;
	String phoneId;
	/**
	 * Reference screen heights. sizeEvent uses the midpoints of neighbours as band limits, which
	 * with integer division are 360, 440, 640 and 827.
	 */
	int h1 = 320, h2 = 400, h3 = 480, h4 = 800, h5 = 854;
	
	/** Called when the activity is first created. */@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        gm=this;
        sizeEvent();
        // Created after sizeEvent so the canvas is built with the per-screen values already in
        // place.
        sc = new MainCanvas(gm);
        setContentView(sc);
        setContentView(sc);
        TelephonyManager tm=(TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // getSimCountryIso gives the SIM's country code. Any value other than in, compared without
        // case, opens a dialog that cannot be cancelled and whose only button finishes the
        // activity.
        phoneId = tm.getSimCountryIso();
        if( !phoneId.equalsIgnoreCase("in"))
        new AlertDialog.Builder(this)
		.setIcon(R.drawable.icon)
		.setTitle(getString(R.string.app_name)+" v1.0")
		.setMessage("The version is for India user only.")
		.setPositiveButton("Exit",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface arg0, int arg1) {
						finish();
					}
				}).setCancelable(false).show();
    }
    
    
//******************************* When the Back or Menu key is pressed *********************
    @Override
	public boolean onKeyDown( int keyCode, KeyEvent msg ){
    switch( keyCode) {
	case KeyEvent.KEYCODE_BACK:
    	// Raised before the dialog opens. Only No clears it; Yes ends the app instead.
    	pause = true;
		new AlertDialog.Builder(this)
				.setIcon(R.drawable.icon)
				.setTitle(getString(R.string.app_name)+" v1.0")
				.setMessage("Do you want to exit?")
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface arg0, int arg1) {
								finish();
								// Killing the process right after finish ends it at once,
								// discarding every static field here and in Set and SetValues.
								android.os.Process.killProcess(android.os.Process.myPid());
							}
						})
				.setNegativeButton("No",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface arg0, int arg1) {
								pause = false;
							}
						}).setCancelable(false).show();
		break;
	case KeyEvent.KEYCODE_MENU:
		// switch from START to Setting and mute the music
		if( sc.status == sc.START){
		sc.status = sc.Setting;
				// Muting goes through setlevel(0), which keeps the player loaded rather than
				// releasing it; the step is skipped when no player exists.
				if( sc.mp != null )
				sc.mp.setlevel(0);
			}
		break;
	}
	// Every key press returns true, so keys other than back and menu are consumed without default
	// handling.
	return true;
}
    
    
// ************************ When the size of the handset is checked (Resolution of the screen)**********************  
     public void sizeEvent(){
         // Only the height picks the layout. Set.width comes from a fixed value per band, not from
         // the display.
         android.view.Display d = this.getWindowManager().getDefaultDisplay(); 
		int height = d.getHeight();
		Set.height =height;
		
	// h is 360, so this band takes heights below 360 and uses the smallest layout.
	int h=(h1+h2)/2;
	if(height < h ){		
		Set.width = 240;
	
		SetValues.stringRate = 25;
		SetValues.scoreoffX = 60;
		SetValues.scoreoffY = -40;
		SetValues.timeoffx = -30;
		SetValues.timeoffY = -40;
		
		SetValues.modeX1 = -50;
		SetValues.modeY1 = -70;
		SetValues.modeX2 = 45;
		SetValues.modeY2 = -70;
		SetValues.modeX3 = -50;
		SetValues.modeY3 = 20;
		
		SetValues.subModeX = -95;
		SetValues.subModeY = -85;
		SetValues.subMode1spacex = 20;
		SetValues.subMode1spacey = 20;

		SetValues.subMode2Y = -85;
		SetValues.subMode2X = -90;
		SetValues.subMode2spacex = 21;
		SetValues.subMode2spacey = 25;
		SetValues.subMode3X = -85;
		SetValues.subMode3Y = -90;
		
		SetValues.moveSpeedForMode1 = 15;
		SetValues.moveSpeedForMode24 = 8;
		
		SetValues.offH = 2;
		SetValues.exitY = 15;
		
		SetValues.plusOffX = 0;
		SetValues.plusOffY = -20;
		SetValues.softSpeed = 2;
		SetValues.loadH = 10;
		SetValues.aTitle = 15;
		SetValues.textY = 95;
		SetValues.textW = 170; 
		SetValues.textH =160;
		SetValues.menuStrY = 280;
		SetValues.titleY = 10;
		SetValues.settingY = -80;
		SetValues.offXCarousel = 30;
		SetValues.offXpair1 = 3;
		SetValues.offXpair2 = 3;
		SetValues.byoff = 3;
		SetValues.f = Font.getFont(0, Font.STYLE_PLAIN, 1);
	}
	else {		
	
	// h6 is 440, so this band covers heights 360 to 439, still 240 wide but with taller text and
	// menu positions.
	int h6 = (h3+h2)/2;
	if(height < h6 ){		
		Set.width = 240;
	
		SetValues.stringRate = 25;
		SetValues.scoreoffX = 60;
		SetValues.scoreoffY = -50;
		SetValues.timeoffx = -30;
		SetValues.timeoffY = -50;
		
		SetValues.modeX1 = -50;
		SetValues.modeY1 = -70;
		SetValues.modeX2 = 45;
		SetValues.modeY2 = -70;
		SetValues.modeX3 = -50;
		SetValues.modeY3 = 20;
		
		SetValues.subModeX = -95;
		SetValues.subModeY = -100;
		SetValues.subMode1spacex = 20;
		SetValues.subMode1spacey = 40;

		SetValues.subMode2Y = -100;
		SetValues.subMode2X = -95;
		SetValues.subMode2spacex = 21;
		SetValues.subMode2spacey = 45;
		SetValues.subMode3X = -95;
		SetValues.subMode3Y = -95;
		
		SetValues.moveSpeedForMode1 = 15;
		SetValues.moveSpeedForMode24 = 8;
		
		SetValues.exitY = 15;
		
		SetValues.plusOffX = 0;
		SetValues.plusOffY = -20;
		SetValues.offH = 1;
		SetValues.softSpeed = 2;
		SetValues.loadH = 13;
		SetValues.aTitle = 35;
		SetValues.textY = 130;
		SetValues.textW = 170; 
		SetValues.textH =170;
		SetValues.menuStrY = 350;
		SetValues.titleY = 25;
		SetValues.textOffX = 8;
		SetValues.settingY = -115;
		SetValues.offXCarousel = 30;
		SetValues.byoff = 3;
		SetValues.f = Font.getFont(0, Font.STYLE_PLAIN, 1);
		}
	else {
		// h7 is 640. For example, height 480 fails the 360 and 440 tests and passes this one,
		// giving width 320 and the larger offsets below.
		int h7 = (h4+h3)/2;
		
		if(height < h7 ){
			Set.width =320;
			SetValues.stringRate = 35;
			SetValues.scoreoffX = 80;
			SetValues.scoreoffY = -60;
			SetValues.timeoffx = -40;
			SetValues.timeoffY = -60;
			
			SetValues.modeX1 = -70;
			SetValues.modeY1 = -90;
			SetValues.modeX2 = 65;
			SetValues.modeY2 = -90;
			SetValues.modeX3 = -70;
			SetValues.modeY3 = 20;
			
			SetValues.subModeX = -130;
			SetValues.subModeY = -130;
			SetValues.subMode1spacex = 30;
			SetValues.subMode1spacey = 40;

			SetValues.subMode2Y = -120;
			SetValues.subMode2X = -130;
			SetValues.subMode2spacex = 25;
			SetValues.subMode2spacey = 45;
			SetValues.subMode3X = -130;
			SetValues.subMode3Y = -130;
			
			SetValues.moveSpeedForMode1 = 15;
			SetValues.moveSpeedForMode24 = 8;
			
			SetValues.exitY = 15;
			
			SetValues.plusOffX = 0;
			SetValues.plusOffY = -20;
			SetValues.offH = 1;
			SetValues.softSpeed = 2;
			SetValues.loadH = 14;
			SetValues.aTitle = 35;
			SetValues.textY = 150;
			SetValues.textW = 200; 
			SetValues.textH =220;
			SetValues.menuStrY = 425;
			SetValues.titleY = 25;
			SetValues.textOffX = 8;
			SetValues.settingY = -115;
			SetValues.offXCarousel = 40;
			SetValues.offYCarousel = 30;
			SetValues.offXpair1 = 3;
			SetValues.offYpair1 = 1;
			SetValues.offXpair2 = 3;
			SetValues.byoff = 4;
			SetValues.menuArrowOffX = 16;
			SetValues.menuArrowOffY = 0;
			SetValues.f = Font.getFont(0, Font.STYLE_PLAIN, 1);
			}else{
		int h8 = (h5+h4)/2;
		// h8 is 827, so heights 640 to 826 land here and anything taller takes the final branch.
		// That branch differs mainly in score and time offsets, loadH, textY, menuStrY and the
		// menu arrow offset.
		if( height < h8){
			Set.width = 480;
			SetValues.scoreoffX = 120;
			SetValues.scoreoffY = -95;
			SetValues.timeoffx = -60;
			SetValues.timeoffY = -95;
			
			SetValues.modeX1 = -90;
			SetValues.modeY1 = -140;
			SetValues.modeX2 = 90;
			SetValues.modeY2 = -140;
			SetValues.modeX3 = -90;
			SetValues.modeY3 = 30;
			
			SetValues.subModeX = -185;
			SetValues.subModeY = -200;
			SetValues.subMode1spacex = 45;
			SetValues.subMode1spacey = 70;

			SetValues.subMode2X = -185;
			SetValues.subMode2Y = -200;
			SetValues.subMode2spacex = 40;
			SetValues.subMode2spacey = 80;

			SetValues.subMode3X = -185;
			SetValues.subMode3Y = -200;
			
			SetValues.plusOffX = 0;
			SetValues.plusOffY = -40;
			SetValues.softSpeed = 2;
			SetValues.exitY = 25;
			SetValues.offH = 1;
			SetValues.loadH = 20;
			SetValues.settingY = -145;
			SetValues.stringRate = 60;
			
			SetValues.textY = 210;
			SetValues.textW = 300; 
			SetValues.textH =420;
			SetValues.menuStrY = 699;
			SetValues.titleY = 25;
			SetValues.aTitle = 65;
			
			SetValues.menuArrowOffX = 16;
			SetValues.menuArrowOffY = 10;
			SetValues.offXCarousel = 60;
			SetValues.byoff = 3;
			
			SetValues.f = Font.getFont(0, Font.STYLE_PLAIN, 2);
		}else{
			Set.width = 480;
			SetValues.scoreoffX = 120;
			SetValues.scoreoffY = -105;
			SetValues.timeoffx = -60;
			SetValues.timeoffY = -105;
			
			SetValues.modeX1 = -90;
			SetValues.modeY1 = -140;
			SetValues.modeX2 = 90;
			SetValues.modeY2 = -140;
			SetValues.modeX3 = -90;
			SetValues.modeY3 = 30;
			
			SetValues.subModeX = -185;
			SetValues.subModeY = -200;
			SetValues.subMode1spacex = 45;
			SetValues.subMode1spacey = 70;

			SetValues.subMode2X = -185;
			SetValues.subMode2Y = -200;
			SetValues.subMode2spacex = 40;
			SetValues.subMode2spacey = 80;

			SetValues.subMode3X = -185;
			SetValues.subMode3Y = -200;
			
			SetValues.plusOffX = 0;
			SetValues.plusOffY = -40;
			SetValues.softSpeed = 2;
			SetValues.exitY = 25;
			SetValues.offH = 1;
			SetValues.loadH = 25;
			SetValues.settingY = -145;
			SetValues.stringRate = 60;
			
			SetValues.textY = 240;
			SetValues.textW = 300; 
			SetValues.textH =420;
			SetValues.menuStrY = 735;
			SetValues.titleY = 25;
			SetValues.aTitle = 65;
			SetValues.menuArrowOffX = 26;
			SetValues.menuArrowOffY = 10;
			SetValues.offXCarousel = 60;
			SetValues.byoff = 3;
			
			SetValues.f = Font.getFont(0, Font.STYLE_PLAIN, 2);
			
		}
		}
		}
		}

}


@Override
public boolean onTouchEvent(MotionEvent event) {
		// Returns false until the canvas exists; after that the canvas's own answer is returned.
		return (sc==null)?false:sc.onTouchEvent(event);
	}
@Override
protected void onPause() {
	// sc is set here because onCreate always runs before onPause and onResume; the canvas is
	// notified before the superclass call.
	sc.hideNotify();
	super.onPause();
}
@Override
protected void onResume() {
	sc.showNotify();
	super.onResume();
}
}
