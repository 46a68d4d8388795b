/*
 * Runs each upload as one blocking request on the shared IO executor, so upload returns at once
 * and every callback arrives on a pool thread, never on the caller's thread. One OkHttpClient held
 * by the singleton serves all uploads, and success needs both status "1" and a url inside the data
 * object.
 */
package app.tracking;

import org.json.JSONObject;

import java.io.File;
import java.util.Map;

import app.network.ApiClient;
import app.network.RequestParams;
import app.rx.IoThreadPool;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads a picked picture or video to the API server (POST /v2/upload/file, multipart, with the
 * signed common parameters) on the IO pool and hands back the address the server stored it at.
 */
public final class ImageUploader {

    /**
     * Every method here is called on the IO pool thread, so UI work inside them has to be posted
     * to the main thread.
     */
    public interface UploadCallback {
        void onProgress(String path, long current, long total);

        void onSuccess(String path, String url);

        /**
         * Carries no cause: a missing file, a network error, an unparsable body and a rejected
         * status all arrive here alike.
         */
        void onFailure();
    }

    private static final ImageUploader INSTANCE = new ImageUploader();

    private final OkHttpClient client = new OkHttpClient();

    public static ImageUploader getInstance() {
        return INSTANCE;
    }

    public void upload(final String path, final UploadCallback callback) {
        IoThreadPool.executor.execute(() -> {
            File file = path == null ? null : new File(path);
            if (file == null || !file.isFile()) {
                callback.onFailure();
                return;
            }
            MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // String.valueOf turns a null parameter value into the text "null" rather than
            // skipping that part.
            for (Map.Entry<String, Object> entry : new RequestParams().buildSignedParams().entrySet()) {
                body.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
            }
            body.addFormDataPart("file", file.getName(), RequestBody.create(file, MediaType.parse("application/octet-stream")));
            // The leading slash makes resolve start from the host root, so any path segment in the
            // Retrofit base URL is dropped.
            Request request = new Request.Builder()
                    .url(ApiClient.Companion.getRetrofit().baseUrl().resolve("/v2/upload/file"))
                    .post(body.build())
                    .build();
            try (Response response = client.newCall(request).execute()) {
                JSONObject json = new JSONObject(response.body().string());
                JSONObject data = json.optJSONObject("data");
                String url = data == null ? null : data.optString("url", null);
                if ("1".equals(json.optString("status")) && url != null) {
                    // Reported once, with current equal to total, so a progress bar jumps straight
                    // to full just before onSuccess.
                    callback.onProgress(path, file.length(), file.length());
                    callback.onSuccess(path, url);
                } else {
                    callback.onFailure();
                }
            } catch (Exception e) {
                callback.onFailure();
            }
        });
    }
}
