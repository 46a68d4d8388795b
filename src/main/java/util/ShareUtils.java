/*
 * Both WeChat entry points build an IWXAPI on the application instance, register the app id, wrap
 * their content in a WXMediaMessage with a JPEG thumbnail from thumb, and hand it to send, which
 * always targets a one-to-one chat. saveBitmap writes to MediaStore, reports the outcome through
 * the shared ToastUtils toast and can then feed shareImage. Every picker call goes through one
 * Glide-backed ImageEngine and returns its choice under PictureConfig.CHOOSE_REQUEST, so the
 * calling Activity reads it in onActivityResult. The remaining helpers keep no state and call
 * nothing else in the class.
 */
package util;

import android.animation.ArgbEvaluator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

import app.MainApplication;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Sharing to WeChat, saving pictures, picking media, runtime permissions and the other small jobs
 * the screens share.
 */
public final class ShareUtils {

    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String MINI_PROGRAM_ID = "YOUR_MINI_PROGRAM_ID";
    /**
     * Sent as the mini program card's webpageUrl, the page a client shows when it cannot open the
     * mini program itself.
     */
    public static final String SHARE_PAGE_URL = "https://share.example/zdmdist/landingPage.html";

    private ShareUtils() {
    }

    /** Shares a mini program page to a WeChat chat, with the bitmap as its card picture. */
    public static boolean shareMiniProgram(String title, String path, Bitmap bitmap) {
        // A fresh IWXAPI is created and registered on every call; registerApp must run before
        // sendReq for the request to be accepted.
        IWXAPI api = WXAPIFactory.createWXAPI(MainApplication.instance, WECHAT_APP_ID, true);
        api.registerApp(WECHAT_APP_ID);
        WXMiniProgramObject program = new WXMiniProgramObject();
        program.webpageUrl = SHARE_PAGE_URL;
        program.userName = MINI_PROGRAM_ID;
        program.path = path;
        WXMediaMessage message = new WXMediaMessage(program);
        message.title = title;
        if (bitmap != null) {
            // The card picture is always squeezed to 300×240 whatever the bitmap's shape; with a
            // null bitmap the message goes out without thumbData.
            message.thumbData = thumb(bitmap, 300, 240);
        }
        return send(api, "miniProgram", message);
    }

    /** Shares a picture to a WeChat chat as an image message. */
    public static boolean shareImage(Bitmap bitmap) {
        IWXAPI api = WXAPIFactory.createWXAPI(MainApplication.instance, WECHAT_APP_ID, true);
        api.registerApp(WECHAT_APP_ID);
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        // Keeps the aspect ratio at a width of 150 using integer maths, e.g. 600×400 gives
        // 150×100; a very wide bitmap such as 1000×3 would give 0 and is raised to 1, since
        // createScaledBitmap refuses a zero height.
        message.thumbData = thumb(bitmap, 150, Math.max(1, 150 * bitmap.getHeight() / bitmap.getWidth()));
        return send(api, "img", message);
    }

    /**
     * Scales a copy to exactly width×height and encodes it as JPEG at quality 80; the bytes become
     * a message's thumbData.
     */
    private static byte[] thumb(Bitmap bitmap, int width, int height) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Bitmap.createScaledBitmap(bitmap, width, height, true).compress(Bitmap.CompressFormat.JPEG, 80, bytes);
        return bytes.toByteArray();
    }

    private static boolean send(IWXAPI api, String kind, WXMediaMessage message) {
        SendMessageToWX.Req request = new SendMessageToWX.Req();
        // Prefixing the kind to the current time gives each request its own transaction tag, e.g.
        // "img" followed by the milliseconds, so the response can be matched to its request.
        request.transaction = kind + System.currentTimeMillis();
        request.message = message;
        // WXSceneSession sends to a chat; moments or favourites are never chosen here. The
        // returned boolean only says the request reached the SDK.
        request.scene = SendMessageToWX.Req.WXSceneSession;
        return api.sendReq(request);
    }

    /**
     * Saves a picture to the gallery; action 0 then hands it to a WeChat chat (the share sheet's
     * 微信), 1 only saves (海报). Returns the saved picture's address, or null.
     */
    public static String saveBitmap(Bitmap bitmap, int action) {
        // insertImage returns the new item's content address as a string, or null when the insert
        // fails; that null decides which toast is shown.
        String url = MediaStore.Images.Media.insertImage(MainApplication.instance.getContentResolver(), bitmap,
                "poster_" + System.currentTimeMillis(), Environment.DIRECTORY_PICTURES);
        ToastUtils.getInstance(MainApplication.instance).show(url != null ? "图片已保存" : "保存失败");
        // Any action other than 0 only saves; the share reuses the in-memory bitmap, not the saved
        // file.
        if (action == 0) {
            shareImage(bitmap);
        }
        return url;
    }

    //================================ permissions ================================//

    public static boolean hasPermissions(Activity activity, String... permissions) {
        return EasyPermissions.hasPermissions(activity, permissions);
    }

    public static void requestPermissions(Activity activity, String rationale, int requestCode, String... permissions) {
        EasyPermissions.requestPermissions(activity, rationale, requestCode, permissions);
    }

    /**
     * Must be called from the Activity's onRequestPermissionsResult so EasyPermissions can route
     * the grant or denial to the receiver's callbacks.
     */
    public static void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults, Object receiver) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, receiver);
    }

    //================================ media ================================//

    /** One picture from the gallery, delivered to onActivityResult with PictureConfig.CHOOSE_REQUEST. */
    public static void openPicker(Activity activity) {
        selectImages(activity, 1);
    }

    /**
     * Opens the same single-picture gallery picker as openPicker.
     */
    public static void share(Activity activity) {
        openPicker(activity);
    }

    /** The picker refuses to open without an engine that draws its pictures; Glide draws them. */
    private static final ImageEngine PICKER_IMAGES = new ImageEngine() {
        // Every overload loads the url into the plain ImageView with Glide; the long-image variant
        // leaves longView and callback untouched.
        @Override
        public void loadImage(Context context, String url, ImageView view) {
            Glide.with(context).load(url).into(view);
        }

        @Override
        public void loadImage(Context context, String url, ImageView view, SubsamplingScaleImageView longView,
                OnImageCompleteCallback callback) {
            Glide.with(context).load(url).into(view);
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView view) {
            Glide.with(context).load(url).into(view);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView view) {
            Glide.with(context).load(url).into(view);
        }
    };

    public static void selectImages(Activity activity, int maxCount) {
        // A maxCount of 1 or less picks SINGLE mode, more picks MULTIPLE; compression is on, so
        // results carry a compressed path.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(PICKER_IMAGES)
                .selectionMode(maxCount > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)
                .maxSelectNum(maxCount)
                .isCompress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    public static void selectPictures(Activity activity, int maxCount) {
        selectImages(activity, maxCount);
    }

    public static void selectVideo(Activity activity) {
        // Uses the same request code as the picture pickers, so a screen that opens both must
        // remember which one it asked for.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(PICKER_IMAGES)
                .selectionMode(PictureConfig.SINGLE)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    //================================ small helpers ================================//

    public static int evaluateColor(float fraction, int startColor, int endColor) {
        // ArgbEvaluator blends each channel by fraction; 0 returns startColor and 1 returns
        // endColor.
        return (Integer) new ArgbEvaluator().evaluate(fraction, startColor, endColor);
    }

    /**
     * Matches what is left of a keyword against the pinyin syllables from index on: a syllable at
     * least as long as the rest must start with it; a shorter one must start the rest, and the
     * remainder goes on to the next syllable. Returns the index after the last syllable used, or -1.
     */
    public static int matchPinyins(String[] pinyins, String rest, int index) {
        // Running out of syllables with keyword still left means no match.
        if (index >= pinyins.length) {
            return -1;
        }
        String pinyin = pinyins[index];
        if (pinyin.length() >= rest.length()) {
            return pinyin.toLowerCase().startsWith(rest.toLowerCase()) ? index + 1 : -1;
        }
        // Comparison is case-insensitive on both sides; a mismatch here ends the whole match with
        // -1.
        if (!rest.toLowerCase().startsWith(pinyin.toLowerCase())) {
            return -1;
        }
        // Recursion depth is bounded by the syllable count, since index grows by one each step.
        return matchPinyins(pinyins, rest.substring(pinyin.length()), index + 1);
    }

    /** Gzips the text, as an ANR report's detail is sent. */
    public static byte[] compress(String text) throws java.io.IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The stream must close before toByteArray, because closing writes the gzip trailer;
        // reading inside the try would return a truncated archive.
        try (java.util.zip.GZIPOutputStream zip = new java.util.zip.GZIPOutputStream(bytes)) {
            // A null text compresses as an empty string, giving a valid but empty gzip stream.
            zip.write((text == null ? "" : text).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }
}
