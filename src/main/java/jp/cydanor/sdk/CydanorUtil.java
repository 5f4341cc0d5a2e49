package jp.cydanor.sdk;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/*!
 * CydanorUtil holds the display's aspect-ratio queries and the assets' image loader
 */
public class CydanorUtil {
	/*!
	 * The display's long side over its short side, the same in portrait and landscape
	 */
	public static float getAspectRatio() {
		DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
		return (float) Math.max(metrics.widthPixels, metrics.heightPixels) / Math.min(metrics.widthPixels, metrics.heightPixels);
	}

	/*!
	 * "Is" means within 0.01 of the ratio, "over" more than 0.01 above it
	 */
	public static boolean aspectRatioIs3_2() {
		return Math.abs(getAspectRatio() - 3f / 2) <= 0.01f;
	}

	public static boolean aspectRatioIsOver3_2() {
		return getAspectRatio() > 3f / 2 + 0.01f;
	}

	public static boolean aspectRatioIs4_3() {
		return Math.abs(getAspectRatio() - 4f / 3) <= 0.01f;
	}

	public static boolean aspectRatioIsOver4_3() {
		return getAspectRatio() > 4f / 3 + 0.01f;
	}

	public static boolean aspectRatioIs16_9() {
		return Math.abs(getAspectRatio() - 16f / 9) <= 0.01f;
	}

	public static boolean aspectRatioIsOver16_9() {
		return getAspectRatio() > 16f / 9 + 0.01f;
	}

	/*!
	 * Decodes an image in the assets; an asset that can't be opened raises UncheckedIOException
	 */
	public static Bitmap getAssetsImage(Context context, String path) {
		try (InputStream stream = context.getAssets().open(path)) {
			return BitmapFactory.decodeStream(stream);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
