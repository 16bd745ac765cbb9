package app.network2

import app.http.UserAgentInterceptor
import com.master.timewarp.App
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit

object RetrofitClient {
    /**
     * The system property timewarp.baseUrl, read on each createApi(), points the app at another
     * server, such as the local one.
     */
    val baseUrl: String
        get() = System.getProperty("timewarp.baseUrl") ?: "https://api.example"
    val headerInterceptor: HeaderInterceptor = HeaderInterceptor()
    val cacheInterceptor: CacheInterceptor = CacheInterceptor()
    /**
     * Reading App.instance here means the App instance must exist before this object is first
     * used. Size is 5 * 1024 * 1024 = 5,242,880 bytes.
     */
    val cache: Cache = Cache(
        File(App.instance.cacheDir, "network").apply {
            if (!exists()) {
                // mkdir creates only the last directory, so cacheDir must already exist.
                mkdir()
            }
        },
        5L * 1024 * 1024
    )

    /**
     * Each call builds a new client and API, but all of them share one cache. Interceptors run in
     * the order added: user agent, headers, then cache control.
     */
    fun createApi(): RetrofitApi {
        return Retrofit.Builder()
            .baseUrl(this.baseUrl)
            .client(
                OkHttpClient.Builder()
                    .connectTimeout(120, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(UserAgentInterceptor)
                    .addInterceptor(this.headerInterceptor)
                    .addInterceptor(this.cacheInterceptor)
                    .cache(this.cache)
                    .build()
            )
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(RetrofitApi::class.java)
    }
}
