/*
 * OkHttp interceptor that reads each response's JSON status and, when it is "2" or "3", clears the
 * session through ApiClient and restarts. The response always passes through unchanged.
 */
package app.network;

import com.alsarex.brand.garromex.entity.BaseResponse;


import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 状态码为 "2" 或 "3" 时清除会话并重启
 */
public final class LoginStateInterceptor implements Interceptor {
    public final ApiClient session;

    public LoginStateInterceptor(ApiClient session) {
        this.session = session;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // peekBody copies up to 10485760 bytes (10 MiB) without consuming the body, so callers can
        // still read it.
        ResponseBody peekedBody = response.peekBody(10485760L);
        String responseJson = peekedBody.string();

        // Non-JSON bodies, an empty body giving null and a null status all end in the catch and
        // are ignored.
        try {
            BaseResponse parsed = this.session.gson.fromJson(responseJson, BaseResponse.class);
            String errorCode = parsed.getStatus();
            if (errorCode.equals("2") || errorCode.equals("3")) {
                this.session.clearSessionAndRestart();
            }
        } catch (Exception ignored) {
        }
        return response;
    }


}
