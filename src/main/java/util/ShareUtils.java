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
    public static final String SHARE_PAGE_URL = "https://share.example/zdmdist/landingPage.html";

    /** The picker draws its thumbnails and previews with Glide, as the app's other pictures are. */
    private static final ImageEngine GLIDE_ENGINE = new ImageEngine() {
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

    private ShareUtils() {
    }

    /** Shares a mini program page to a WeChat chat, with the bitmap as its card picture. */
    public static boolean shareMiniProgram(String title, String path, Bitmap bitmap) {
        IWXAPI api = WXAPIFactory.createWXAPI(MainApplication.instance, WECHAT_APP_ID, true);
        api.registerApp(WECHAT_APP_ID);
        WXMiniProgramObject program = new WXMiniProgramObject();
        program.webpageUrl = SHARE_PAGE_URL;
        program.userName = MINI_PROGRAM_ID;
        program.path = path;
        WXMediaMessage message = new WXMediaMessage(program);
        message.title = title;
        if (bitmap != null) {
            Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 300, 240, true);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            thumb.compress(Bitmap.CompressFormat.JPEG, 80, bytes);
            message.thumbData = bytes.toByteArray();
        }
        SendMessageToWX.Req request = new SendMessageToWX.Req();
        request.transaction = "miniProgram" + System.currentTimeMillis();
        request.message = message;
        request.scene = SendMessageToWX.Req.WXSceneSession;
        return api.sendReq(request);
    }

    /**
     * Saves a picture to the gallery; action is handed back to the caller's flow (1 saves for
     * sharing, any other value only saves). Returns the saved picture's address, or null.
     */
    public static String saveBitmap(Bitmap bitmap, int action) {
        String url = MediaStore.Images.Media.insertImage(MainApplication.instance.getContentResolver(), bitmap,
                "poster_" + System.currentTimeMillis(), Environment.DIRECTORY_PICTURES);
        ToastUtils.getInstance(MainApplication.instance).show(url != null ? "图片已保存" : "保存失败");
        return url;
    }

    //================================ permissions ================================//

    public static boolean hasPermissions(Activity activity, String... permissions) {
        return EasyPermissions.hasPermissions(activity, permissions);
    }

    public static void requestPermissions(Activity activity, String rationale, int requestCode, String... permissions) {
        EasyPermissions.requestPermissions(activity, rationale, requestCode, permissions);
    }

    public static void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults, Object receiver) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, receiver);
    }

    //================================ media ================================//

    /** One picture from the gallery, delivered to onActivityResult with PictureConfig.CHOOSE_REQUEST. */
    public static void openPicker(Activity activity) {
        selectImages(activity, 1);
    }

    public static void share(Activity activity) {
        openPicker(activity);
    }

    public static void selectImages(Activity activity, int maxCount) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideImageEngine.INSTANCE)
                .selectionMode(maxCount > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)
                .maxSelectNum(maxCount)
                .isCompress(true)
                .imageEngine(GLIDE_ENGINE)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    public static void selectPictures(Activity activity, int maxCount) {
        selectImages(activity, maxCount);
    }

    public static void selectVideo(Activity activity) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(GlideImageEngine.INSTANCE)
                .imageEngine(GLIDE_ENGINE)
                .selectionMode(PictureConfig.SINGLE)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /** The picker draws its thumbnails with Glide; it opens only once it is given an engine. */
    private static final class GlideImageEngine implements ImageEngine {
        static final GlideImageEngine INSTANCE = new GlideImageEngine();

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView,
                SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }
    }

    //================================ small helpers ================================//

    public static int evaluateColor(float fraction, int startColor, int endColor) {
        return (Integer) new ArgbEvaluator().evaluate(fraction, startColor, endColor);
    }

    /**
     * Matches what is left of a keyword against the pinyin syllables from index on: a syllable at
     * least as long as the rest must start with it; a shorter one must start the rest, and the
     * remainder goes on to the next syllable. Returns the index after the last syllable used, or -1.
     */
    public static int matchPinyins(String[] pinyins, String rest, int index) {
        if (index >= pinyins.length) {
            return -1;
        }
        String pinyin = pinyins[index];
        if (pinyin.length() >= rest.length()) {
            return pinyin.toLowerCase().startsWith(rest.toLowerCase()) ? index + 1 : -1;
        }
        if (!rest.toLowerCase().startsWith(pinyin.toLowerCase())) {
            return -1;
        }
        return matchPinyins(pinyins, rest.substring(pinyin.length()), index + 1);
    }

    /** Gzips the text, as an ANR report's detail is sent. */
    public static byte[] compress(String text) throws java.io.IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (java.util.zip.GZIPOutputStream zip = new java.util.zip.GZIPOutputStream(bytes)) {
            zip.write((text == null ? "" : text).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }
}
