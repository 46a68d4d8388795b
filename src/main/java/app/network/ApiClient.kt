/*
 * Builds one OkHttp client and one Retrofit instance and hands out Retrofit implementations of the
 * API service interfaces. The first read of instance constructs the object under a class lock, and
 * the constructor stores Retrofit in the companion, where createService reads it. The client runs
 * the header, login-state and logging interceptors in that order, logs full bodies and retries on
 * connection failure. clearSessionAndRestart wipes the stored user fields and starts MainActivity
 * with LoginActivity above it.
 */
package app.network

import android.content.Intent
import app.MainApplication
import app.user.UserStore
import com.google.gson.Gson
import com.alsarex.brand.garromex.login.LoginActivity
import com.alsarex.brand.garromex.main.MainActivity
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ApiClient {
    /**
     * The converter below gets its own separate Gson instance rather than this one.
     */
    @JvmField var gson: Gson = Gson()

    init {
        // Interceptors run in the order they are added, so the logger sees each request after both
        // interceptors before it have handled it.
        val headerInterceptor = HeaderInterceptor
        val builder: OkHttpClient.Builder = OkHttpClient.Builder().addInterceptor(headerInterceptor).addInterceptor(
            LoginStateInterceptor(this)
        )
        val logListener = LogListener(this)
        val logger = HttpLoggingInterceptor(logListener)
        logger.level = HttpLoggingInterceptor.Level.BODY
        val okHttpClient = builder.addInterceptor(logger).connectTimeout(
            10.toLong(),
            TimeUnit.SECONDS
        ).readTimeout(
            30.toLong(),
            TimeUnit.SECONDS
        ).writeTimeout(
            30.toLong(),
            TimeUnit.SECONDS
        ).retryOnConnectionFailure(true).build()
        // retrofit lives in the companion object, so this assignment is what makes createService
        // usable. Calling createService before any ApiClient exists throws, because the lateinit
        // is still uninitialized.
        // The system property "api.base.url" points the app at another server (the stub server
        // of the start command and the tests); without it the app talks to its own address.
        retrofit = Retrofit.Builder().baseUrl(System.getProperty("api.base.url", "https://api.example")).client(okHttpClient)
            .addConverterFactory(
                GsonConverterFactory.create(
                    Gson()
                )
            ).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
    }

    fun <T> createService(service: Class<T>): T {
        return retrofit.create(service)
    }

    /**
     * Every stored user field is overwritten with an empty string before either activity starts,
     * so both start with the user fields already cleared.
     */
    fun clearSessionAndRestart() {
        val userStore = UserStore.getInstance()
        userStore.setUserId("")
        userStore.setUserToken("")
        userStore.setUserPhoto("")
        userStore.setUserName("")
        userStore.setUserMoney("")
        userStore.setShareCode("")
        userStore.setUserLevelUrl("")
        userStore.setUserSignature("")
        val mainIntent = Intent(
            MainApplication.instance,
            MainActivity::class.java
        )
        mainIntent.flags = 335544320
        val loginIntent = Intent(
            MainApplication.instance,
            LoginActivity::class.java
        )
        loginIntent.flags = 268435456
        // startActivities stacks the intents in array order, so the login screen is on top, and
        // leaving it returns to the main screen.
        MainApplication.instance.startActivities(
            arrayOf<Intent>(mainIntent, loginIntent)
        )
    }

    companion object {
        @Volatile
        @get:JvmName("currentInstance")
        var instance: ApiClient? = null
            get() {
                if (null == field) {
                    synchronized(ApiClient::class.java) {
                        if (null == field) {
                            field = ApiClient()
                        }
                    }
                }
                return field
            }

        @JvmStatic
        fun getInstance(): ApiClient = instance!!

        lateinit var retrofit: Retrofit
    }
}
