/*
 * Runnable that shows the static pop-up ad controller as an on-demand dialog and silently ignores
 * any Throwable it throws.
 */
package jp.cydanor.sdk;

import jp.live_aid.aid.AdController;

class AidPopUpRunnable implements Runnable {
	final CydanorActivity owner;
	AidPopUpRunnable(CydanorActivity owner) {
		this.owner = owner;
	}
	public void run() {
		try {
			CydanorActivity.aidAdControllerPopup.showDialog(AdController.DialogType.ON_DEMAND);
		} catch (Throwable e) {
		}
	}
}
