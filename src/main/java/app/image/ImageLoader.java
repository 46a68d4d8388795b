/*
 * Loads drawable resources or URLs into an ImageView with Glide, sized to the view's current width
 * and height. Each entry point first returns without loading when the context is null or is an
 * Activity that is finishing or destroyed. Resource and plain URL loads crop the image to a
 * circle. The auto path chooses GIF, video-frame or bitmap decoding from the URL's extension and
 * keeps a square center crop.
 */
package app.image;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoader
{
	public static ImageLoader instance;

	public static ImageLoader getInstance() {
		if (instance == null) {
			instance = new ImageLoader();
		}
		return instance;
	}

	public final boolean isContextValid(Context context) {
		if (context == null) {
			return false;
		}

		if (context instanceof Activity) {
			Activity activity = (Activity) context;

			// Glide.with throws for a destroyed Activity, so such contexts are rejected here
			// rather than failing at load time.
			if (activity.isDestroyed() || activity.isFinishing()) {
				return false;
			}
		}

		return true;
	}

	public void loadImageResource(Context context, int errorId, ImageView imageView, int imageId) {
		if (!isContextValid(context)) {
			return;
		}

		Glide.with(context)
			 .asBitmap()
			 .load(imageId)
			 .apply(new RequestOptions()
						.override(imageView.getWidth(), imageView.getHeight()) // 获取高宽
						.centerCrop() // 加载图片中心裁剪
						.transform(new CircleCrop())
						.placeholder(errorId))
			 .into(imageView);
	}

	public void loadImageUrl(Context context, int errorId, ImageView imageView, String url) {
		if (!isContextValid(context)) {
			return;
		}

		// A null or empty URL ends the call without touching the view, so no placeholder is shown
		// either.
		if (TextUtils.isEmpty(url)) {
			return;
		}

		Glide.with(context)
			 .asBitmap()
			 .load(url)
			 .apply(new RequestOptions()
						.override(imageView.getWidth(), imageView.getHeight()) // 获取高宽
						.centerCrop() // 加载图片中心裁剪
						.transform(new CircleCrop())
						.placeholder(errorId))
			 .into(imageView);
	}

	public void loadImageAuto(Context context, int errorId, ImageView imageView, String url) {
		if (!isContextValid(context)) {
			return;
		}

		if (TextUtils.isEmpty(url)) {
			return;
		}

		final RequestBuilder<?> builder;
		// The extension match ignores case: "Clip.GIF" takes the GIF branch, while "a.gif?x=1"
		// does not end with .gif and falls through to the bitmap branch.
		if (url.toLowerCase().endsWith(".gif")) { // 加载gif
			builder = Glide.with(context)
						   .asGif()
						   .load(url);
		} else if (url.toLowerCase().endsWith(".mp4")) { // 加载视频封面
			builder = Glide.with(context)
						   .load(url)
						   .diskCacheStrategy(DiskCacheStrategy.DATA)
						   .centerCrop();
		} else { // 加载普通图片
			builder = Glide.with(context)
						   .asBitmap()
						   .load(url);
		}

		builder
			 .apply(new RequestOptions()
						.override(imageView.getWidth(), imageView.getHeight())
						.placeholder(errorId)
						.centerCrop())
			 .into(imageView);
	}
}
