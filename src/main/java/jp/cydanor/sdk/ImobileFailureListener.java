/*
 * i-mobile listener for the pop-up spot that only reports failures. The ready, show, click and
 * close callbacks do nothing. onFailed turns each failure reason into a short message logged
 * through Cydanor.log. The owner reference is stored but is not used in the callbacks.
 */
package jp.cydanor.sdk;

import jp.co.imobile.sdkads.android.FailNotificationReason;
import jp.co.imobile.sdkads.android.ImobileSdkAdListener;

//
// i-mobile
//
class ImobileFailureListener extends ImobileSdkAdListener {
	final CydanorActivity owner;
	ImobileFailureListener(CydanorActivity owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onAdReadyCompleted() {}
	@Override
	public void onAdShowCompleted() {}
	@Override
	public void onAdCliclkCompleted() {}
	@Override
	public void onAdCloseCompleted() {}
	@Override
	public void onFailed(FailNotificationReason reason) {
		// Each listed reason maps to its own message, and any other reason logs "Unknown".
		switch(reason) {
		case AD_NOT_READY:
			Cydanor.log("i-mobile Pop-up Ad Error: Ad Not Ready");
			break;
		case AUTHORITY:
			Cydanor.log("i-mobile Pop-up Ad Error: No Permission");
			break;
		case NETWORK:
			Cydanor.log("i-mobile Pop-up Ad Error: Network Error");
			break;
		case NETWORK_NOT_READY:
			Cydanor.log("i-mobile Pop-up Ad Error: Cannot Connect");
			break;
		case NOT_DELIVERY_AD:
			Cydanor.log("i-mobile Pop-up Ad Error: Cannot Deliver Ad");
			break;
		case PARAM:
			Cydanor.log("i-mobile Pop-up Ad Error: Wrong Parameters");
			break;
		case RESPONSE:
			Cydanor.log("i-mobile Pop-up Ad Error: Invalid Response");
			break;
		default:
			Cydanor.log("i-mobile Pop-up Ad Error: Unknown");
			break;
		}
	}
}
