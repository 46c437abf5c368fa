package com.evsalin.sdk.lib.and;

/**
 * Stand-in for the ad SDK's callback interface (the ad service is not rebuilt here): the
 * methods that EvsalinAdStart overrides.
 */
public interface EvsalinViewCallback {
	void onAdmCompleted();

	void onAdmAdLoaded(boolean succeed, EvsalinView madView);

	void onAdmException(Exception exception);

	void onAdmIllegalHttpStatusCode(int statusCode, String message);

	void onAdmAdClicked();

	void onAdmApplicationPause();

	void onAdmApplicationResume();

	void onAdmErrorNoNetwork();
}
