/*
 * Helpers shared by the web view, share and poster tests: opening the guide page from a fresh main
 * screen, finding views by text, building picture addresses on the stub server, and reading images
 * back as a centre colour or as QR text. The main screen guideLink builds stays in the static main
 * field until closeMain destroys it. Each guideLink therefore needs a later closeMain, which the
 * tests call in their After steps.
 */
package app.webview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsarex.brand.garromex.main.MainActivity;
import com.alsarex.cn.brand_union.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;


import app.MainApplication;
import app.start.AppHost;
import app.utils.ActivityUtils;
import stub.server.StubServer;

/** Steps the web, share and poster tests share: the home nav's web page, served pictures, QR reading. */
public final class WebSteps {
    /**
     * Only static helpers; no instances.
     */
    private WebSteps() {
    }

    /** Main with the privacy accepted, its home nav's "白拿指南" tapped: the web screen's intent. */
    static Intent guideLink() throws Exception {
        // Set before main is built, so main starts with the privacy already accepted.
        ActivityUtils.putBoolean(MainApplication.instance, "accept_privacy", true);
        // Any main left by an earlier call is destroyed first, so at most one is ever held.
        closeMain();
        // setup runs create through resume; run(500) lets the home nav fill before it is searched.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        AppHost.run(500);
        return tapNav(main.get());
    }

    /**
     * Static so the screen outlives guideLink and closeMain can reach it from an After step.
     */
    private static ActivityController<MainActivity> main;

    /**
     * Destroys the main screen a test opened, as the host does when its task ends, so that it leaves
     * the EventBus and a later test's login does not reload its home list.
     */
    static void closeMain() {
        if (main != null) {
            // Walks the lifecycle down in order, pause then stop then destroy.
            main.pause().stop().destroy();
            main = null;
        }
    }

    private static Intent tapNav(Activity main) {
        View title = withText(main.getWindow().getDecorView(), "白拿指南");
        // The label may not take clicks itself; climbing to the RecyclerView's direct child
        // reaches the item view. If the label is missing, title is null and the climb throws.
        View item = title;
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        item.performClick();
        return AppHost.next(main);
    }

    static WebView webView(Activity web) {
        return web.findViewById(R.id.mWebView);
    }

    static View withText(View view, String text) {
        // Depth-first, children in index order; returns the first TextView whose text equals the
        // string exactly, or null. contentEquals compares styled text by its characters.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first text view in the tree (a custom toast's message). */
    static View findText(View view) {
        if (view instanceof TextView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The address of the stub server's one-colour picture. */
    static String servedPicture(StubServer server, int color) {
        // Masking with 0xFFFFFF drops alpha, so Color.rgb(30, 160, 60) becomes
        // /pictures/1ea03c.png: the file name is the colour in six hex digits.
        return server.baseUrl() + String.format("/pictures/%06x.png", color & 0xFFFFFF);
    }

    /** The colour in the middle of what the image view shows (a rounded view's drawable too), or 0. */
    static int shownColor(ImageView view) {
        Drawable drawable = view.getDrawable();
        if (drawable == null) {
            return 0;
        }
        // Drawables with no intrinsic size report a value of zero or below, so a 60-pixel square
        // is drawn instead.
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 60;
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 60;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The bounds are restored after drawing, so sampling does not change how the view itself
        // draws the drawable.
        Rect bounds = drawable.copyBounds();
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        drawable.setBounds(bounds);
        // Sampling the centre keeps rounded corners and edges out of the result.
        return bitmap.getPixel(width / 2, height / 2);
    }

    /** The text a QR code shown by the image view decodes to (zxing). */
    public static String qrText(ImageView view) throws Exception {
        // Only BitmapDrawables can be read; any other drawable fails the cast.
        return qrText(((BitmapDrawable) view.getDrawable()).getBitmap());
    }

    static String qrText(Bitmap bitmap) throws Exception {
        // Copies the pixels row by row, with stride equal to the width, into zxing's luminance
        // source; decode throws if no code is found.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }
}
