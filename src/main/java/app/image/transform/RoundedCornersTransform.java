/*
 * A Glide bitmap transformation that center-crops the input to the requested size. It then redraws
 * the result through a clamped shader as an anti-aliased rounded rectangle. The corner radius is
 * fixed per instance and is given either in pixels or in dips, which are converted with the system
 * display density.
 */
package app.image.transform;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class RoundedCornersTransform extends BitmapTransformation
{
	/**
	 * Each instance keeps its own radius, set by its constructor.
	 */
	public float radius;
	/** 圆角半径单位 */
	public static final int PX = 0;
	public static final int DIP = 1;

	/**
	 * With unit DIP and density 2.0, a radius of 8 becomes 16 pixels. Any unit other than PX or
	 * DIP leaves the radius at 0, which draws square corners.
	 */
	public RoundedCornersTransform(float radius, int unit) {
		super();
		if (unit == PX) {
			this.radius = radius;
		} else if (unit == DIP) {
			this.radius = radius * Resources.getSystem().getDisplayMetrics().density;
		}
	}

	@Override
	public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
		Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);

		// Reuses a pooled ARGB_8888 bitmap of the cropped size when one is available, and
		// otherwise allocates a new one.
		Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
		if (result == null) {
			result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
		}

		Canvas canvas = new Canvas(result);
		Paint paint = new Paint();
		paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
		paint.setAntiAlias(true);
		RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());

		canvas.drawRoundRect(rectF, radius, radius, paint);
		return result;
	}

	@Override
	public void updateDiskCacheKey(MessageDigest messageDigest) {

	}
}
