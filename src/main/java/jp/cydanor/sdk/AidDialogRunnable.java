/*
 * Runnable that shows the static dialog ad controller as an on-demand dialog and silently ignores
 * any Throwable it throws.
 */
package jp.cydanor.sdk;

import jp.live_aid.aid.AdController;

class AidDialogRunnable implements Runnable {
	final CydanorActivity owner;
	AidDialogRunnable(CydanorActivity owner) {
		this.owner = owner;
	}
	public void run() {
		try {
			CydanorActivity.aidAdControllerDialog.showDialog(AdController.DialogType.ON_DEMAND);
		} catch (Throwable e) {
		}
	}
}
