/*
 * Builds the two OkHttp clients that RetrofitUtils uses. They differ only in their timeouts: 30
 * seconds for the main client and 4 seconds for the second.
 */
package sg.elrazo.commonmodule.net

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

object OkHttpUtils {

    /**
     * Redirects are not followed, so a 3xx reply reaches Retrofit unchanged. NetInterceptor is
     * added before the logger, so the logged request already carries the Authorization header.
     * BODY level logs headers and full bodies.
     */
    val okHttpClient = OkHttpClient().newBuilder()
        .followRedirects(false)
        .followSslRedirects(false)
        .connectTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .addInterceptor(NetInterceptor())
        .addInterceptor(HttpLoggingInterceptor(HttpLog()).setLevel(HttpLoggingInterceptor.Level.BODY))
        .build()

    /**
     * The connect, write and read limits are 4 seconds each, so a stall longer than that on any
     * one of them fails the call.
     */
    val okHttpClientSecond = OkHttpClient().newBuilder()
        .followRedirects(false)
        .followSslRedirects(false)
        .connectTimeout(4, TimeUnit.SECONDS)
        .writeTimeout(4, TimeUnit.SECONDS)
        .readTimeout(4, TimeUnit.SECONDS)
        .addInterceptor(NetInterceptor())
        .addInterceptor(HttpLoggingInterceptor(HttpLog()).setLevel(HttpLoggingInterceptor.Level.BODY))
        .build()
}
