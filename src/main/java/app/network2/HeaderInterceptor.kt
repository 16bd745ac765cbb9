package app.network2

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Asks the server for JSON on every request.
 */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build())
}
