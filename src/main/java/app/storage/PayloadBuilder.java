/*
 * Holds app identity strings plus optional extra data and serializes them, with the device id and
 * the current time, into one byte array. buildPayload writes appId, appSecret, appName and the
 * device id through CodecUtils.writeString, then a 4-byte big-endian timestamp in seconds, a
 * 2-byte length field and the extra data. Any error is reported to ErrorReporter and yields an
 * empty array.
 */
package app.storage;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.services.a.bf;

import java.io.ByteArrayOutputStream;

public class PayloadBuilder {

    public String data;

    public Context context;
    public String appId;
    public String appSecret;
    public String appName;

        public PayloadBuilder(Context mContext, String appId, String appSecret, String appName) throws bf {
        // appName must be non-empty and at most 256 characters, or bf is thrown before any field
        // is set.
        if (TextUtils.isEmpty(appName) || appName.length() > 256) {
            throw new bf("无效的参数 - IllegalArgumentException");
        }

        // Stores the application context, not the one passed in.
        this.context = mContext.getApplicationContext();
        this.appId = appId;
        this.appSecret = appSecret;
        this.appName = appName;
    }

        public void setData(String data) throws bf {
        // Extra data must be non-empty and at most 64 * 1024 = 65,536 characters; otherwise bf is
        // thrown and the previous value is kept.
        if (TextUtils.isEmpty(data) || data.length() > 64 * 1024) {
            throw new bf("无效的参数 - IllegalArgumentException");
        }
        this.data = data;
    }

    public byte[] buildPayload() {
        PayloadBuilder payload = this;
        byte[] data = new byte[0];
        ByteArrayOutputStream bOut = null;

        try {
            bOut = new ByteArrayOutputStream();
            CodecUtils.writeString(bOut, payload.appId);
            CodecUtils.writeString(bOut, payload.appSecret);
            CodecUtils.writeString(bOut, payload.appName);
            CodecUtils.writeString(bOut, String.valueOf(DeviceInfo.getDeviceId(payload.context)));
            // 存的是秒
            int u;
            try {
                // Example: 1,700,000,000,000 ms divided by 1000 is 1,700,000,000 seconds, which
                // still fits in an int.
                u = (int) (System.currentTimeMillis() / 1000);
            } catch (Throwable t) {
                u = 0;
            }
            // Big-endian order: u = 0x01020304 is written as bytes 01 02 03 04.
            bOut.write(new byte[]{(byte) (u >> 24 & 255), (byte) (u >> 16 & 255), (byte) (u >> 8 & 255), (byte) (u & 255)});
            // 附加数据长度
            if (TextUtils.isEmpty(payload.data)) {// 不上报附加数据
                bOut.write(new byte[]{0, 0});
            } else {
                byte[] extra = CodecUtils.toBytes(payload.data);
                if (extra != null) {
                    // Two-byte length field, the same width as the {0, 0} written when there is no
                    // extra data.
                    bOut.write(CodecUtils.lengthPrefix(extra.length, 2));
                } else {
                    bOut.write(new byte[]{0, 0});
                }
            }

            // Written after the length field in both branches, so readers expect data right after
            // those two bytes.
            bOut.write(CodecUtils.toBytes(payload.data));
            data = bOut.toByteArray();
        } catch (Throwable t) {
            ErrorReporter.report(t, "se", "tds");
        } finally {
            if (bOut != null) {
                try {
                    bOut.close();
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
        return data;
    }

}
