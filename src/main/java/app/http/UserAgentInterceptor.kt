package app.http

import android.os.Build
import com.master.timewarp.App
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Names the app and the Android release in the User-Agent of every request.
 */
object UserAgentInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header("User-Agent", "${App.instance.packageName} (Android ${Build.VERSION.RELEASE})")
                .build()
        )
}
