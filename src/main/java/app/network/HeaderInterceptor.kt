/*
 * Adds two fixed headers to every request before passing it on down the chain.
 */
package app.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * First interceptor of ApiClient: every request asks for JSON and names the client; the common
 * parameters and the sign travel in the form body (RequestParams).
 */
object HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // header replaces any value already set under the same name, so these two values override
        // anything set earlier.
        val request = chain.request().newBuilder()
            .header("Accept", "application/json")
            .header("X-Client", "android/1.4.0")
            .build()
        return chain.proceed(request)
    }
}
