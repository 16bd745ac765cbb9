/*
 * Declares the HTTP GET endpoints the app reads. Each method returns an unstarted Call that the
 * caller must execute or enqueue, and the client's Gson converter maps the JSON body to the named
 * response type.
 */
package app.network2

import com.master.timewarp.dto.GetFilterResponse
import com.master.timewarp.dto.GetFilterStyleResponse
import com.master.timewarp.dto.GetStickerResponse
import com.master.timewarp.dto.PopupTrendingImageResponse
import com.master.timewarp.dto.ScanVideoResponse
import com.master.timewarp.dto.SoundResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface RetrofitApi {
    /**
     * The leading slash resolves each path against the host root, dropping any path segment in the
     * base URL.
     */
    @GET("/now/v1/style")
    fun getFilterStyle(): Call<GetFilterStyleResponse>

    /**
     * version is sent as the query parameter version=<n>.
     */
    @GET("/now/v1/trendingType")
    fun getFilter(
        @Query("version") version: Int
    ): Call<GetFilterResponse>

    @GET("/now/v1/trending")
    fun getTrendingVideos(
        @Query("version") version: Int
    ): Call<ScanVideoResponse>

    @GET("/now/v1/music")
    fun sounds(): Call<SoundResponse>

    /**
     * The fixed query type=sticker is part of the relative URL, so it is sent on every call.
     */
    @GET("/now/v1/image?type=sticker")
    fun getStickers(): Call<GetStickerResponse>

    @GET("/now/v1/popupTrending")
    fun getPopupTrendingImages(): Call<PopupTrendingImageResponse>
}
