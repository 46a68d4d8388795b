/*
 * Logger for OkHttp's logging interceptor that discards every message, so no network logs appear.
 */
package app.network;

import okhttp3.logging.HttpLoggingInterceptor;

import org.jetbrains.annotations.NotNull;

public class LogListener implements HttpLoggingInterceptor.Logger {
    public LogListener(ApiClient client) {
    }

    @Override
    public void log(@NotNull String message) {
        // 不输出网络日志
    }
}
