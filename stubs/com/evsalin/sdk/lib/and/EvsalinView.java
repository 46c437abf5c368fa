package com.evsalin.sdk.lib.and;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Stand-in for the ad SDK's view (the ad service is not rebuilt here). It fetches nothing: it
 * shows a plain placeholder, one solid colour with the word "Ad", tells the listener
 * onAdmAdLoaded(true, view) once it is shown, and onAdmCompleted() when it is tapped.
 */
public class EvsalinView extends View {

	static String appID;
	static int adType;
	static int timeout;
	static String partnerID;
	static EvsalinViewCallback listener;

	private final Paint paint = new Paint();

	public EvsalinView(Context context) {
		super(context);
		setBackgroundColor(Color.rgb(0x1e, 0x3a, 0x8a));
		paint.setColor(Color.WHITE);
		paint.setTextSize(48);
		paint.setTextAlign(Paint.Align.CENTER);
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onAdmCompleted();
			}
		});
	}

	public static void setAppID(String id) {
		appID = id;
	}

	public static void setAdType(int type) {
		adType = type;
	}

	public static void setTimeout(int seconds) {
		timeout = seconds;
	}

	public static void setEvsalinViewCallbackListener(EvsalinViewCallback callback) {
		listener = callback;
	}

	public static void vSetParID(String id) {
		partnerID = id;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		listener.onAdmAdLoaded(true, this);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawText("Ad", getWidth() / 2f, getHeight() / 2f, paint);
	}
}
