/*
 * Adds an Authorization header holding the stored token to every request except the login call.
 */
package sg.elrazo.commonmodule.net

import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import sg.elrazo.commonmodule.datastores.DataStores

class NetInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request: Request = chain.request()
        var response: Response
        // Only an exact match with headHttp + "app/login" skips the header, so a login URL with a
        // query string would still get one.
        if (request.url.toString() != Api.headHttp + "app/login") {
            // runBlocking holds the OkHttp worker thread until DataStores returns the token.
            var token = runBlocking {
                DataStores.getToken()
            }
            request = request.newBuilder()
                .addHeader("Authorization", token)
                .build()
            response = chain.proceed(request)
        } else {
            response = chain.proceed(request)
        }
        return response
    }
}
