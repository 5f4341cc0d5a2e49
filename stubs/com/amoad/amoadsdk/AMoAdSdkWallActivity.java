/*!
 * Stand-in for AMoAd's wall of promoted apps: an empty activity.
 */
package com.amoad.amoadsdk;

import android.app.Activity;

public class AMoAdSdkWallActivity extends Activity {
}
