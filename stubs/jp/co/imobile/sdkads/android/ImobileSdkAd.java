/*!
 * Stand-in for the i-mobile ad SDK: a started spot is ready, and its ad is a plain AlertDialog
 * titled with the spot id, not an ad.
 */
package jp.co.imobile.sdkads.android;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ImobileSdkAd {
	private static final Map<String, ImobileSdkAdListener> listeners = new HashMap<String, ImobileSdkAdListener>();
	private static final Set<String> readySpots = new HashSet<String>();

	public static void registerSpotFullScreen(Activity activity, String publisherId, String mediaId, String spotId) {
		listeners.put(spotId, new ImobileSdkAdListener() {});
	}

	public static void setImobileSdkAdListener(String spotId, ImobileSdkAdListener listener) {
		listeners.put(spotId, listener);
	}

	public static void start(String spotId) {
		readySpots.add(spotId);
		listeners.get(spotId).onAdReadyCompleted();
	}

	public static void showAd(Activity activity, String spotId) {
		if (readySpots.contains(spotId)) {
			new AlertDialog.Builder(activity).setTitle(spotId).show();
			listeners.get(spotId).onAdShowCompleted();
		} else {
			listeners.get(spotId).onFailed(FailNotificationReason.AD_NOT_READY);
		}
	}

	public static void activityDestory() {
		readySpots.clear();
	}
}
