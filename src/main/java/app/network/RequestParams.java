/*
 * Builds the form parameters for API calls. The constructor seeds common app, device and login
 * fields into a key-sorted map, callers add their own with put, and build adds an MD5 sign over
 * the sorted key=value string. getParamMap and getMap expose the same live map.
 */
package app.network;

import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import app.MainApplication;
import app.user.UserStore;

import app.utils.ActivityUtils;

import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/**
 * 请求参数
 */
public class RequestParams {
    public Map<String, Object> params;

    public RequestParams() {
        // TreeMap keeps keys in natural order, which fixes the order of fields in the signed
        // string.
        params = new TreeMap();
        params.put("app", "2");
        // Seconds since the epoch, stored as a Long; buildSignedParams casts it back to long.
        params.put("timestamp", System.currentTimeMillis() / 1000);
        params.put("version","1.4.0");
        params.put("os_name",Build.MODEL);
        params.put("os_version",Build.VERSION.RELEASE);
        String imei = Settings.Secure.getString(MainApplication.instance.getContentResolver(),Settings.Secure.ANDROID_ID);
        params.put("os_imei",imei==null? "":imei);
        params.put("channel","vivo");
        UserStore userStore = UserStore.getInstance();
        String token = ActivityUtils.getString( MainApplication.instance, "user_token", "");
        // token and userid are added only when non-empty, so requests without a login omit them
        // entirely.
        if (!TextUtils.isEmpty(token)) {
            params.put("token", token);
        }

        String userId = userStore.getUserId();
        if (!TextUtils.isEmpty(userId)) {
            params.put("userid", userId);
        }
    }

    public Map<String, Object> getParamMap() {
        return params;
    }

    public Map<String, Object> getMap() {
        return params;
    }

    public RequestParams put(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public Map<String, Object> build() {
        return buildSignedParams();
    }

    public Map<String, Object> buildSignedParams(){
        int index = 0;
        int length = params.size();
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            index++;
            String key = entry.getKey();
            Object value = entry.getValue();
            // Values whose text is empty are left out of the signature but are still sent; a null
            // value becomes "null" and is kept.
            if (!TextUtils.isEmpty(String.valueOf(value))) {
                if ("timestamp".equals(key)) {
                    // Only the hashed text gets timestamp plus 5; the map keeps the original, so
                    // 1000 is sent while 1005 is hashed.
                    value = (long) value + 5;
                }
                builder.append(key).append("=").append(value);
                // An & follows each appended pair unless its entry is the last in the map.
                if (length != index) {
                    builder.append("&");
                }
            }
        }
        builder.toString();
        String sign = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(builder.toString().getBytes("utf-8"));
            StringBuffer stringBuffer = new StringBuffer();
            for (byte date : messageDigest.digest()) {
                // Each digest byte becomes two lowercase hex digits, giving a 32-character sign.
                stringBuffer.append(String.format("%02x", date & 0xff));
            }
            sign = stringBuffer.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }
        // sign goes in after hashing, so it is not part of its own digest; a second build call
        // would hash the earlier sign too.
        this.params.put("sign", sign);
        return params;
    }

}
