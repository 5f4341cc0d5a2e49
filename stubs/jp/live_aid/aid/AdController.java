/*!
 * Stand-in for the Aid ad SDK's controller: its dialog is a plain AlertDialog titled with the
 * media code, not an ad.
 */
package jp.live_aid.aid;

import android.app.Activity;
import android.app.AlertDialog;

public class AdController {
	public enum DialogType { ON_DEMAND }

	private final String mediaCode;
	private final Activity activity;

	public AdController(String mediaCode, Activity activity) {
		this.mediaCode = mediaCode;
		this.activity = activity;
	}

	public void showDialog(DialogType type) {
		new AlertDialog.Builder(activity).setTitle(mediaCode).show();
	}
}
