/*!
 * Stand-in for the cocos2d-x engine's Cocos2dxActivity, not the engine: a plain FrameLayout
 * stands for its GL view, and getContext() gives the activity last created.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {
	private static Context context;

	public static Context getContext() {
		return context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		this.setContentView(new FrameLayout(this));
	}
}
