/*
 * Runs an Android activity that shows a full-screen EvsalinView ad before launching xtremeApp, and
 * again when the player is sent back here, then finishes. onCreate builds the layout and loads the
 * ad. The ad's callbacks post ids through sendUIMessage to UIHandler, which runs them on the main
 * thread and either calls nStart or finishes the activity. The game comes back through the static
 * vRetFE, and onNewIntent or onRestart then choose the end ad or exit. The static ctx and
 * GLO_APP_NAME are shared with those static and handler paths.
 */
package com.evsalin.sdk.lib.and;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import iec.touchxtreme.en.hd.xtremeApp;

import java.lang.ref.WeakReference;

/**
 * Shows an Evsalin ad before launching xtremeApp and again when the player comes back. iCurrPos
 * records the phase: 0 before the game starts, 1 once nStart has launched it.
 */
@SuppressWarnings("deprecation")
public class EvsalinAdStart extends Activity implements EvsalinViewCallback   {
	
	/**
	 * Set in onCreate to the app label with a leading space, or "Game" when the label is null. It
	 * titles the dialogs and prefixes the no-network message, and it keeps its old value if
	 * reading the label throws.
	 */
	public static String GLO_APP_NAME = "";
	/**
	 * Holds the most recently created instance. vRetFE starts this activity from it, so onCreate
	 * must have run before vRetFE is called.
	 */
	private  static Context ctx = null;
	
	EvsalinView mEvsalinView = null;       
	/**
	 * mAppID, sPartnerID and iTimeOut are passed to EvsalinView's static setters each time
	 * vLoadViews builds a new ad view.
	 */
	private String mAppID = "YOUR_EVSALIN_APP_ID";
	private String sPartnerID = "";
	private int   iTimeOut = 16;
	
	LinearLayout llMain = null;	
	
	private Handler uiHandler = null;	

	/**
	 * bShowAtStart picks the ad or a direct game start in onCreate; bShowAtEnd picks the end ad or
	 * finish() on return; bAdMandatory makes a missing network fatal before the game starts.
	 */
	private boolean bShowAtStart=true, bShowAtEnd=true, bAdMandatory=true;
	private int iCurrPos = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		ctx = this;
		
		// Created in onCreate on the main thread, so every message it handles runs on the UI
		// thread.
		uiHandler = new UIHandler(this);
		// Must come before setContentView further down, or the framework rejects the window
		// feature.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		iCurrPos  = 0;
		
		llMain = new LinearLayout(this);
		
		try
		{ 
			ApplicationInfo ai = this.getApplicationInfo();
			PackageManager pm = this.getPackageManager();
		    CharSequence c = pm.getApplicationLabel(ai); //note there is no setApplicationLabel()
		    if (c != null)
		    	GLO_APP_NAME = " " + c.toString();
		    else
		    	GLO_APP_NAME = "Game";
		}catch(Exception e){ 
			//do nothing
		}

		LinearLayout.LayoutParams llMainPM = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		llMain.setLayoutParams(llMainPM);
				
		// Either branch leaves llMain as the content view, empty when the game was launched at
		// once.
		if (bShowAtStart == true)
			vLoadViews();
		else
			nStart();
		
        setContentView(llMain);
	}	
			
	/**
	 * This activity is not finished here and stays in the back stack under the game, so coming
	 * back to it reaches onRestart or onNewIntent with phase 1.
	 */
	protected void nStart()
	{			
		llMain.removeAllViews();
		mEvsalinView = null;	
		iCurrPos = 1;	
		
		Intent intent = new Intent(this, xtremeApp.class);
	    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    startActivity(intent);
	}
	
	/**
	 * The static settings and the callback listener are applied before the view is constructed, so
	 * ad results come back to this activity's onAdm methods.
	 */
	private void vLoadViews()
	{		
		LinearLayout.LayoutParams llMainP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		
		llMain.removeAllViews();
		
		mEvsalinView = null;
		
		EvsalinView.setAppID(mAppID);
		EvsalinView.setAdType(2);
		EvsalinView.setTimeout(iTimeOut);

		EvsalinView.setEvsalinViewCallbackListener(this);
		
		EvsalinView.vSetParID(sPartnerID);
		
		mEvsalinView = new EvsalinView(this);
		
		mEvsalinView.setLayoutParams(llMainP);
		
		llMain.addView(mEvsalinView);		
	}
	
	/**
	 * Message.obtain reuses a pooled message bound to uiHandler; the work runs later on the main
	 * thread, whatever thread the ad callback came from.
	 */
	private void sendUIMessage(String sText, int iID)
	{
		Message msg = Message.obtain(uiHandler, iID);	        
        msg.obj = sText;
        uiHandler.sendMessage(msg);
	}
	
	/**
	 * Phase 1 means the game was launched, so the end ad is shown or the activity exits. Phase 0
	 * means the player left during the start ad, so the game is launched now.
	 */
	@Override
	public void onRestart() {
		super.onRestart();
		
		if (iCurrPos == 1)	
		{	 if (bShowAtEnd == true)
			 	vLoadViews();
		 	 else
		 		finish();
		}
		else
		{			
			nStart();			
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onResume() {
		super.onResume();		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onStop() {
	    super.onStop();
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// Finishes at once when the intent carries exit=true. Otherwise the phase is forced to 1,
		// so the end ad is shown even if this intent arrives before the game ever ran.
		boolean exit = intent.getBooleanExtra("exit", false);
		
		if (exit)
		{
		    finish();
		}
		else
		{
			super.onNewIntent(intent);
			iCurrPos = 1;	
			
			if (bShowAtEnd == true)
			 	vLoadViews();
		 	 else
		 		finish();
		}
	}

    @Override
    public void onAdmCompleted() {        
        // Routes by phase: the game starts before it has run, and this activity exits after it.
        Log.d("EvsalinAdStart", "onAdmCompleted");

		llMain.removeAllViews();
		
        if (iCurrPos == 0)
        	sendUIMessage("", UIHandler.UI_START_MAIN_GM);
        else
        	sendUIMessage("", UIHandler.UI_EXIT);
    }
    @Override
    public void onAdmAdLoaded(boolean succeed, EvsalinView madView){
        if(succeed){
            Log.d("EvsalinAdStart", "Ad successfully loaded");
        } else{
            Log.d("EvsalinAdStart", "Ad could not be loaded");
        }
    } 
    @Override
    public void onAdmException(Exception exception) {
         Log.d("EvsalinAdStart", "onAdmException");   
    } 
	/**
	 * A bad HTTP status is handled like a completed ad: the game starts in phase 0 and the
	 * activity exits in phase 1.
	 */
	@Override
	public void onAdmIllegalHttpStatusCode(int statusCode, String message) {
		 Log.d("EvsalinAdStart", "onAdmIllegalHttpStatusCode");
		 
		 if (iCurrPos == 0)
        	sendUIMessage("", UIHandler.UI_START_MAIN_GM);
        else
        	sendUIMessage("", UIHandler.UI_EXIT);
	}
	@Override
	public void onAdmAdClicked() {	    
	    Log.d("EvsalinAdStart", "Ad clicked");			 
	}
    @Override
    public void onAdmApplicationPause() {
    	Log.d("EvsalinAdStart", "onAdmApplicationPause");
    	onPause();
    	
    }
    @Override
    public void onAdmApplicationResume() {
    	Log.d("EvsalinAdStart", "onAdmApplicationResume");        
        onResume();
    }    
    @Override
    public void onAdmErrorNoNetwork() {
    	Log.d("EvsalinAdStart", "onAdmErrorNoNetwork");
    	// If the start ad is mandatory, a missing network shows a dialog and then exits.
    	// Otherwise the flow continues as if the ad had completed.
    	if (bAdMandatory == true && iCurrPos==0)
    		sendUIMessage(GLO_APP_NAME + " requires a valid internet connection",
    				UIHandler.UI_DIALOG_ERR_AND_EXIT);    
        else if (iCurrPos == 0)
	   		sendUIMessage("", UIHandler.UI_START_MAIN_GM);
	    else
	    	sendUIMessage("", UIHandler.UI_EXIT);
    }
    
    /**
     * The WeakReference keeps queued messages from holding the activity alive; a message that
     * arrives after it has been collected is dropped by the null check.
     */
    static class UIHandler extends Handler{
		private static final int SHOW_DIALOG_TOAST = 1;
		private static final int UI_START_MAIN_GM = 2;
		private static final int UI_DIALOG_ALERT = 3;
		private static final int UI_DIALOG_ERR_AND_EXIT = 4;
		private static final int UI_EXIT = 5;
		
		private final WeakReference<EvsalinAdStart> mTarget;
		UIHandler(EvsalinAdStart target){
			mTarget = new WeakReference<EvsalinAdStart>(target);
		}
		
		final void exitApp()
		{
			EvsalinAdStart target = mTarget.get();
			target.finish();
		}
		
		@Override
            public void handleMessage(Message msg){
            	EvsalinAdStart target = mTarget.get();
			if (target == null)
				return;
			switch (msg.what)
            	{
				case SHOW_DIALOG_TOAST:
					// SHOW_DIALOG_TOAST and UI_DIALOG_ALERT read msg.obj.toString(), so senders of
					// those ids must set a non-null obj.
					target.showResultToast(msg.obj.toString());
					break;
				case UI_DIALOG_ALERT:
					target.showAlert(msg.obj.toString());
					break;
				case UI_START_MAIN_GM:
					target.nStart();
					break;
				case UI_DIALOG_ERR_AND_EXIT:
					// The only sender of this id is onAdmErrorNoNetwork, which passes the app name
					// plus a fixed message, so the dialog path runs. setCancelable(false) leaves
					// Ok as the way out, and Ok finishes the activity.
					if (msg.obj.toString() == "")
						exitApp();
					else 
					{		
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(target);
							
				        // set title
				        alertDialogBuilder.setTitle(GLO_APP_NAME);
							
				        // set dialog message
				        alertDialogBuilder
				                .setMessage(msg.obj.toString())
				                .setCancelable(false)
				                .setPositiveButton("Ok",new DialogInterface.OnClickListener() 
				                {
				                        public void onClick(DialogInterface dialog,int id) {
				                        		exitApp();
			                            	}
				                  });
										
				        alertDialogBuilder.show();
					}
						
					break;	
				case UI_EXIT:
						exitApp();
					break;	
				default:
					break;
            	}
            	super.handleMessage(msg);
        }
    }
    
    /**
     * Static entry the game calls to come back here: it starts this activity from the stored ctx
     * with CLEAR_TOP, which removes the activities above it in the task, such as the game. It
     * always returns true.
     */
    public static boolean vRetFE(boolean bFi)
    {    	
    	Intent myIntent = new Intent(ctx, EvsalinAdStart.class);
    	myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    	EvsalinAdStart.ctx.startActivity(myIntent);    
    	return true;
    }
 
    /**
     * Delegates to the boolean overload.
     */
    public static void vRetFE(int bFi)
    {    	
    	vRetFE(true);
    }
    
    /**
     * On the main thread, where the handler calls it, runOnUiThread runs the runnable at once.
     */
    @SuppressWarnings("unused")
	private void showResultToast(final String msg) {
        this.runOnUiThread(new Runnable() {			
			@Override
			public void run() {
				Toast toast = Toast.makeText(EvsalinAdStart.this, msg, Toast.LENGTH_LONG);
				toast.show();
			}
		});
    }
    
    /**
     * The Ok button only closes the dialog. Any exception from building or showing it is
     * swallowed, so the alert simply doesn't appear.
     */
    private void showAlert(String msg) {        
        try
        {
	        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(EvsalinAdStart.this);
			
	        // set title
	        alertDialogBuilder.setTitle(GLO_APP_NAME);
			
	        // set dialog message
	        alertDialogBuilder
	                .setMessage(msg)
	                .setCancelable(false)
	                .setPositiveButton("Ok",new DialogInterface.OnClickListener() {
	                        public void onClick(DialogInterface dialog,int id) {
	                        }
	                  });
					
	        // create and show alert dialog
	        alertDialogBuilder.show();
        }
        catch(Exception e){}
    }
    
}
