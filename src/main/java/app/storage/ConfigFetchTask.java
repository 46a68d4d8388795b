/*
 * Fetches a configuration string through the ConfigProvider held in DeviceInfo.provider, parses
 * its bytes with the provider's headers through the shared ResponseParser, then hands the decoded
 * body to the provider's parseConfig and stores a non-empty result in DeviceInfo.cachedConfig. Any
 * failure along the way is caught and dropped, leaving the cached value unchanged.
 */
package app.storage;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.services.a.bf;

import java.util.Map;

public final class ConfigFetchTask implements Runnable {
    public final Context context;

    public ConfigFetchTask(Context context) {
        this.context = context;
    }

    public final void run() {
        try {
            // DeviceInfo.provider must be a ConfigProvider, or this cast throws and the outer
            // catch ends the task silently.
            ConfigProvider provider = (ConfigProvider) DeviceInfo.provider;
            Map<String, String> headers = provider.headers();
            ConfigProvider configProvider = (ConfigProvider) DeviceInfo.provider;
            Context context = this.context;
            String config3 = configProvider.fetchConfig(DeviceInfo.getImei(context), "", "", DeviceInfo.getAppKey(context));
            // An empty fetch result skips parsing and leaves the cache untouched.
            if (!TextUtils.isEmpty(config3)) {
                // The parser is created on first use and shared through ResponseParser.instance.
                if (ResponseParser.instance == null) {
                    ResponseParser.instance = new ResponseParser();
                }
                ResponseParser responseParser = ResponseParser.instance;
                ParseRequest request = new ParseRequest(config3.getBytes(), headers);
                ParseResult result3;
                try {
                    result3 = responseParser.parse(request, true);
                } catch (bf e) {
                    throw e;
                } catch (Throwable unused) {
                    throw new bf("未知的错误");
                }
                // A null parse result makes bArr null, so new String(bArr) throws and the task
                // ends without updating the cache.
                byte[] bArr = result3 != null ? result3.data : null;
                ConfigProvider configProvider2 = (ConfigProvider) DeviceInfo.provider;
                Context context2 = this.context;
                String config4 = configProvider2.parseConfig(context2, new String(bArr));
                // Only a non-empty parsed config replaces the cached one.
                if (!TextUtils.isEmpty(config4)) {
                    DeviceInfo.cachedConfig = config4;
                }
            }
        } catch (Throwable th) {
        }
    }
}
