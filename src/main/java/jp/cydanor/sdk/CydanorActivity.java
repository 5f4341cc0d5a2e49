/*
 * Gives a cocos2d-x activity a full-screen overlay container with two stacked layers: a web-view
 * layer and a splash layer that stays hidden until used. The activity also sets up the Aid and
 * i-mobile ad SDKs when it is created, and pauses or resumes Cydanor's timers along with the
 * activity lifecycle. showSplash loads an asset image into the splash layer. After a delay it
 * fades the whole container out, then removes the image. The container, the layers and the Handler
 * are static, so all instances share them.
 */
package jp.cydanor.sdk;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.amoad.amoadsdk.AMoAdSdkWallActivity;

import jp.co.imobile.sdkads.android.ImobileSdkAd;
import jp.live_aid.aid.AdController;

import org.cocos2dx.lib.Cocos2dxActivity;

/*!
 * CydanorActivity is a extended activity class for cocos2d-x
 */
public class CydanorActivity extends Cocos2dxActivity {
	/*!
	 * Compatibility
	 */
	public static final ImageView.ScaleType RESOLUTION_EXACT_FIT   = ImageView.ScaleType.FIT_XY;
	public static final ImageView.ScaleType RESOLUTION_NO_BORDER   = ImageView.ScaleType.CENTER_CROP;
	public static final ImageView.ScaleType RESOLUTION_SHOW_ALL    = ImageView.ScaleType.FIT_CENTER;
	/**
	 * The k-prefixed constants alias the RESOLUTION ones, so either name yields the same ImageView
	 * ScaleType.
	 */
	public static final ImageView.ScaleType kResolutionExactFit    = RESOLUTION_EXACT_FIT;
	public static final ImageView.ScaleType kResolutionNoBorder    = RESOLUTION_NO_BORDER;
	public static final ImageView.ScaleType kResolutionShowAll     = RESOLUTION_SHOW_ALL;
	public static final int FP = LayoutParams.FILL_PARENT;
	public static final int WC = LayoutParams.WRAP_CONTENT;
	/*!
	 * Handler for a multi threaded task
	 */
	private static Handler handler = new Handler();
	/*!
	 * Current aspect ratio
	 */
	protected float getAspectRatio() {
		// Each aspect-ratio helper delegates straight to the matching CydanorUtil method.
		return CydanorUtil.getAspectRatio();
	}
		
	protected boolean aspectRatioIs3_2() {
		return CydanorUtil.aspectRatioIs3_2();
	}

	protected boolean aspectRatioIsOver3_2() {
		return CydanorUtil.aspectRatioIsOver3_2();
	}
	
	protected boolean aspectRatioIs4_3() {
		return CydanorUtil.aspectRatioIs4_3();
	}
	
	protected boolean aspectRatioIsOver4_3() {
		return CydanorUtil.aspectRatioIsOver4_3();
	}
		
	protected boolean aspectRatioIs16_9() {
		return CydanorUtil.aspectRatioIs16_9();
	}
	
	protected boolean aspectRatioIsOver16_9() {
		return CydanorUtil.aspectRatioIsOver16_9();
	}
	
	/*!
	 * Caching layers
	 */
	private static FrameLayout container;
	/**
	 * The layers are static, so every CydanorActivity shares them and each onCreate replaces the
	 * previous ones.
	 */
	private static FrameLayout webViewLayer;
	private static FrameLayout splashLayer;
	/**
	 * Returns the static layer, which is the one built by the most recent onCreate.
	 */
	public FrameLayout getWebViewLayer() {
		return webViewLayer;
	}
	private ImageView splash;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Hardware volume keys adjust the music stream while this activity has focus.
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
				
		container = new FrameLayout(this.getApplicationContext());
		// addContentView stacks the container over the content the superclass already set, rather
		// than replacing it.
		this.addContentView(container, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		
		webViewLayer = new FrameLayout(this.getApplicationContext());
		splashLayer = new FrameLayout(this.getApplicationContext());
		// Child order sets draw order: the splash layer, added second, draws above the web-view
		// layer.
		container.addView(webViewLayer, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		container.addView(splashLayer, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		
		// Hidden until showSplash makes it visible; onAnimationEnd hides it again.
		splashLayer.setVisibility(View.GONE);
		
		// Ad SDKs are initialized after the layers exist.
		initAid();
		initIMobilePopUpAd();
	}
	

	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event); // default
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Timers run only while the activity is in the foreground and are paused again in onPause.
		Cydanor.resumeAllTimer();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		Cydanor.pauseAllTimer();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// i-mobile is released after the superclass has finished its own teardown.
		destroyIMobilePopUpAd();
	}

	/*!
	 * Aid popup-ad interfaces
	 */
		public static AdController aidAdControllerPopup = null;
		public static AdController aidAdControllerDialog = null;
		private void initAid() {
			// Each controller takes its media code from a string resource, so the popup and dialog
			// controllers can use different codes.
			aidAdControllerPopup = new AdController(this.getString(R.string.aid_popup_media_code), this);
			aidAdControllerDialog = new AdController(this.getString(R.string.aid_dialog_media_code), this);
		}
		public void showAidPopUpAd() {
			// Posting through runOnUiThread lets this be called from a non-UI thread such as the
			// game thread.
			this.runOnUiThread(new AidPopUpRunnable(this));
		}
		public void showAidDialogAd() {
			this.runOnUiThread(new AidDialogRunnable(this));
		}
	/*!
	 * i-mobile pop-up ad interfaces
	 */
		private void initIMobilePopUpAd() {
			String spotId = this.getString(R.string.imobile_spot_id);
			// The same spot ID keys the register, listener and start calls, so all three must stay
			// in this order with one ID.
			ImobileSdkAd.registerSpotFullScreen(this, this.getString(R.string.imobile_publisher_id), this.getString(R.string.imobile_media_id), spotId);
			ImobileSdkAd.setImobileSdkAdListener(spotId, new ImobileFailureListener(this));
			ImobileSdkAd.start(spotId);
		}
		public void showIMobilePopUpAd() {
			final CydanorActivity activity = (CydanorActivity) this.getContext();
			activity.runOnUiThread(new ImobileShowRunnable(this, activity, this.getString(R.string.imobile_spot_id)));
		}
		private void destroyIMobilePopUpAd() {
			ImobileSdkAd.activityDestory();
		}
	/*!
	 * Showing an ad
	 */
	public void showAppliPromotion() {
	  // The cast throws ClassCastException if the context is not a CydanorActivity.
	  final CydanorActivity activity = (CydanorActivity) this.getContext();
	  activity.runOnUiThread(new Runnable() {
	    public void run() {
	      // The wall activity is launched from the UI thread, with the cast activity as the
	      // intent's context.
	      Intent intentAMoAd = new Intent(activity, AMoAdSdkWallActivity.class);
	      startActivity(intentAMoAd);
	    }
	  });
	}
	/*!
	 * Shows an image from the assets and fades it out after the given time
	 */
	protected void showSplash(String resourceFilePath, ScaleType scaleType, final long displayTimeInMSec, final long fadeOutTimeInMSec) {
	    // show:
		splashLayer.setVisibility(View.VISIBLE);
	    // Each call builds a new ImageView and overwrites the splash field.
	    splash = new ImageView(this.getApplicationContext());
	    splash.setImageBitmap(CydanorUtil.getAssetsImage(this, resourceFilePath));
	    splash.setScaleType(scaleType);
	    splashLayer.addView(splash, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
	    // hide:
	    handler.postDelayed(new Runnable() {
	       	@Override
			public void run() {
	           	// The animation runs on the container, so the web-view layer fades together with
	           	// the splash. Because no fill-after is set, the container is drawn at full opacity
	           	// again once the animation ends. That is why the listener hides the splash layer.
	           	AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0); // fade the container out
	            alphaAnimation.setDuration(fadeOutTimeInMSec);
	            alphaAnimation.setAnimationListener(new AnimationListener() {
					@Override
					public void onAnimationEnd(Animation arg0) {
						splash.setVisibility(View.GONE);
		                splashLayer.setVisibility(View.GONE);
	                	splashLayer.removeView(splash);
	                	
	                	// Dropping the reference, together with removeView, lets the image view
	                	// and its bitmap be collected.
	                	splash = null;
	                    System.gc();
					}
	                @Override public void onAnimationRepeat(Animation arg0) {}
	                @Override public void onAnimationStart(Animation arg0) {}

				});
	       		container.startAnimation(alphaAnimation);
	       	}
	    }, displayTimeInMSec);
	}
	protected void showSplash(String resourceFilePath, ScaleType scaleType, long displayTimeInMSec) {
		// The default fade-out lasts 500 ms.
		showSplash(resourceFilePath, scaleType, displayTimeInMSec, 500);
	}
	protected void showSplash(String resourceFilePath, ScaleType scaleType) {
		// The default display time is 3 × 1000 = 3000 ms. For example, showSplash(path) shows the
		// image with CENTER_CROP for 3000 ms, then fades it out over 500 ms.
		showSplash(resourceFilePath, scaleType, DateUtils.SECOND_IN_MILLIS * 3);
	}
	protected void showSplash(String resourceFilePath) {
		showSplash(resourceFilePath, kResolutionNoBorder);
	}
	protected void showSplash() {
		try {
			// When aspectRatioIsOver3_2 is true the 568h image is used, otherwise the standard
			// one. Any Throwable, such as one from a missing asset, is swallowed, and the game
			// then starts with no splash.
			if (aspectRatioIsOver3_2()) {
				showSplash("LaunchImages/Default-568h@2x.png");
			} else {
				showSplash("LaunchImages/Default@2x.png");
			}
		} catch (Throwable e) {
			// ignore
		}
	}
}
