/*
 * Runnable that shows the i-mobile ad for the given spot id in the given activity; CydanorActivity
 * posts it to the UI thread.
 */
package jp.cydanor.sdk;

import jp.co.imobile.sdkads.android.ImobileSdkAd;

class ImobileShowRunnable implements Runnable {
	private final CydanorActivity activity;
	private final String spotId;
	final CydanorActivity owner;
	ImobileShowRunnable(CydanorActivity owner, CydanorActivity activity, String spotId) {
		this.owner = owner;
		this.activity = activity;
		this.spotId = spotId;
	}
	public void run() {
		ImobileSdkAd.showAd(activity, spotId);
	}
}
