/*
 * Runs CydanorActivity under Robolectric: start() builds a fresh activity for each test, and the
 * tests check the layers it stacks, how Cydanor's timers follow pause and resume, the ad calls,
 * the splash's timing and the aspect-ratio queries. The helpers content, container and splashLayer
 * walk the content view by child index, so they rely on the layer order the first test checks. Ad
 * results are read as the title of the latest AlertDialog or as the last message logged under the
 * "Cydanor" tag.
 */
package jp.cydanor.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.amoad.amoadsdk.AMoAdSdkWallActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.co.imobile.sdkads.android.FailNotificationReason;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CydanorActivityTest {
	private ActivityController<CydanorActivity> controller;
	private CydanorActivity activity;

	@Before
	public void start() {
		// setup() takes the activity through create, start and resume and makes it visible; the
		// controller is kept so tests can drive later lifecycle steps.
		controller = Robolectric.buildActivity(CydanorActivity.class).setup();
		activity = controller.get();
	}

	private ViewGroup content() {
		return activity.findViewById(android.R.id.content);
	}

	private ViewGroup container() {
		// Child 0 of the content view is the engine's FrameLayout; child 1 is the container laid
		// over it.
		return (ViewGroup) content().getChildAt(1);
	}

	private ViewGroup splashLayer() {
		// Inside the container, child 0 is the web view layer and child 1 is the splash layer.
		return (ViewGroup) container().getChildAt(1);
	}

	private String latestDialogTitle() {
		// Idling the main looper runs any posted work first, so a dialog shown from a posted task
		// exists before its title is read.
		ShadowLooper.idleMainLooper();
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
	}

	private String lastLog() {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Cydanor");
		return logs.get(logs.size() - 1).msg;
	}

	@Test
	public void startStacksTheLayersOverTheEngineView() {
		assertEquals(2, content().getChildCount());
		assertEquals(FrameLayout.class, content().getChildAt(0).getClass());
		assertEquals(2, container().getChildCount());
		assertSame(activity.getWebViewLayer(), container().getChildAt(0));
		assertEquals(View.GONE, splashLayer().getVisibility());
		assertEquals(AudioManager.STREAM_MUSIC, activity.getVolumeControlStream());
		TextView page = new TextView(activity);
		activity.getWebViewLayer().addView(page);
		// The page's root is the window's decor view, which shows that the web view layer is
		// attached to the window.
		assertSame(activity.getWindow().getDecorView(), page.getRootView());
	}

	@Test
	public void promotionStartsTheAMoAdWall() {
		activity.showAppliPromotion();
		assertEquals(AMoAdSdkWallActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void timersPauseAndResumeWithTheActivity() {
		// Cydanor's timer list is static and outlives each test, but earlier timers append to
		// their own builders, so calls sees only these two, in the order they were added.
		final StringBuilder calls = new StringBuilder();
		for (final String name : new String[] { "a", "b" }) {
			Cydanor.addTimer(new Cydanor.Timer() {
				public void pause() { calls.append(name).append(" paused, "); }
				public void resume() { calls.append(name).append(" resumed, "); }
			});
		}
		controller.pause();
		assertEquals("a paused, b paused, ", calls.toString());
		controller.resume();
		assertEquals("a paused, b paused, a resumed, b resumed, ", calls.toString());
	}

	@Test
	public void aidPopUpAdShowsItsMediaCode() {
		activity.showAidPopUpAd();
		assertEquals(activity.getString(R.string.aid_popup_media_code), latestDialogTitle());
	}

	@Test
	public void aidDialogAdShowsItsMediaCode() {
		activity.showAidDialogAd();
		assertEquals(activity.getString(R.string.aid_dialog_media_code), latestDialogTitle());
	}

	@Test
	public void aidPopUpAdWithoutControllerShowsNothing() {
		// The field is static, so setting it to null reaches the activity that start() built.
		CydanorActivity.aidAdControllerPopup = null;
		activity.showAidPopUpAd();
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void iMobilePopUpAdShowsItsSpot() {
		activity.showIMobilePopUpAd();
		assertEquals(activity.getString(R.string.imobile_spot_id), latestDialogTitle());
	}

	@Test
	public void iMobilePopUpAdAfterDestroyLogsNotReady() {
		// After destroy the spot no longer counts as ready, so showAd reports AD_NOT_READY through
		// the listener, which logs it instead of showing a dialog.
		controller.pause().stop().destroy();
		activity.showIMobilePopUpAd();
		assertEquals("i-mobile Pop-up Ad Error: Ad Not Ready", lastLog());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void iMobileFailuresAreLoggedByReason() {
		// Indexed by ordinal, so the order must match the enum's: NETWORK has ordinal 2 and maps
		// to "Network Error".
		String[] messages = { "Ad Not Ready", "No Permission", "Network Error", "Cannot Connect", "Cannot Deliver Ad", "Wrong Parameters", "Invalid Response" };
		ImobileFailureListener listener = new ImobileFailureListener(activity);
		for (FailNotificationReason reason : FailNotificationReason.values()) {
			listener.onFailed(reason);
			assertEquals("i-mobile Pop-up Ad Error: " + messages[reason.ordinal()], lastLog());
		}
	}

	@Test
	@Config(qualifiers = "w360dp-h540dp-xhdpi")
	public void splashShowsAndFadesOut() {
		activity.showSplash();
		assertEquals(View.VISIBLE, splashLayer().getVisibility());
		assertEquals(1, splashLayer().getChildCount());
		ImageView splash = (ImageView) splashLayer().getChildAt(0);
		assertEquals(ImageView.ScaleType.CENTER_CROP, splash.getScaleType());
		assertEquals(60, ((BitmapDrawable) splash.getDrawable()).getBitmap().getHeight());
		// At 2999 ms the splash still shows; by 3500 ms in all, the layer is hidden and its image
		// removed.
		ShadowLooper.idleMainLooper(2999, TimeUnit.MILLISECONDS);
		assertEquals(View.VISIBLE, splashLayer().getVisibility());
		assertEquals(1, splashLayer().getChildCount());
		ShadowLooper.idleMainLooper(501, TimeUnit.MILLISECONDS);
		assertEquals(View.GONE, splashLayer().getVisibility());
		assertEquals(0, splashLayer().getChildCount());
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-xhdpi")
	public void splashOnA16To9DisplayShowsThe568hImage() {
		activity.showSplash();
		ImageView splash = (ImageView) splashLayer().getChildAt(0);
		assertEquals(71, ((BitmapDrawable) splash.getDrawable()).getBitmap().getHeight());
	}

	@Test
	public void splashOfAMissingAssetRaises() {
		assertThrows(RuntimeException.class, () -> activity.showSplash("LaunchImages/missing.png"));
	}

	@Test
	public void aspectRatioQueries() {
		// display, then is and over 3:2, 4:3, 16:9
		String[][] cases = {
			{ "w360dp-h540dp-xhdpi", "true false false true false false" },
			{ "w384dp-h512dp-xhdpi", "false false true false false false" },
			{ "w360dp-h640dp-xhdpi", "false true false true true false" },
			{ "w640dp-h360dp-land-xhdpi", "false true false true true false" },
		};
		// For example, 384x512 dp gives 1.333: it is 4:3, and it is not over 3:2 because 1.333 is
		// below 1.51. The landscape case gives the same answers as portrait because the ratio is
		// long side over short side.
		for (String[] display : cases) {
			RuntimeEnvironment.setQualifiers(display[0]);
			assertEquals(display[0], display[1], activity.aspectRatioIs3_2() + " " + activity.aspectRatioIsOver3_2() + " " + activity.aspectRatioIs4_3() + " " + activity.aspectRatioIsOver4_3() + " " + activity.aspectRatioIs16_9() + " " + activity.aspectRatioIsOver16_9());
		}
	}
}
