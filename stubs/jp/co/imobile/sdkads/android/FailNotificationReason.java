/*!
 * Stand-in for the i-mobile ad SDK: the reasons a spot fails.
 */
package jp.co.imobile.sdkads.android;

public enum FailNotificationReason {
	AD_NOT_READY, AUTHORITY, NETWORK, NETWORK_NOT_READY, NOT_DELIVERY_AD, PARAM, RESPONSE
}
