/*
 * Forces one fixed Cache-Control on every outgoing request, so the OkHttp cache may answer from
 * stored responses only within the limits set below.
 */
package app.network2

import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

class CacheInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Request directives are max-age 5 minutes, min-fresh 1 minute and max-stale 2 minutes,
        // and they replace any Cache-Control the caller set.
        return chain.proceed(
            chain.request().newBuilder()
                .cacheControl(
                    CacheControl.Builder()
                        .maxAge(5, TimeUnit.MINUTES)
                        .minFresh(1, TimeUnit.MINUTES)
                        .maxStale(2, TimeUnit.MINUTES)
                        .build()
                )
                .build()
        )
    }
}
