/*
 * Loads filter styles as a stream of DataState values: cached or bundled styles go out at once,
 * then an enqueued Retrofit call delivers the server list or a bundled fallback. Non-empty server
 * results are cached in shared preferences and saved to the database. The Retrofit callbacks end
 * the stream by closing the collector's channel, which releases the awaitClose suspension.
 */
package filter

import app.network2.RetrofitClient
import app.network.ApiConstants
import app.network.ApiResponse
import com.master.timewarp.App
import com.master.timewarp.dto.GetFilterStyleResponse
import com.master.timewarp.model.FilterStyleData
import com.master.timewarp.utils.SharePreferenceExt
import analytics.DataState
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetDataCoroutine {

    /**
     * Sends cached or bundled styles first, then the server result or a bundled fallback, and
     * suspends until a callback closes the collector's channel.
     */
    suspend fun getData(
        collector: ProducerScope<DataState<List<FilterStyleData>>>
    ) {

        /**
         * 提供本地数据
         */
        fun provideLocalDataIfNeed() {
            // Bundled styles are loaded on every call but are stored only when the cache is empty,
            // so the first launch seeds the cache from them.
            val localData = LocalData.getLocalFilterStyleData(App.instance)
            if (SharePreferenceExt.sLocalFilterStyle.isEmpty()) {
                SharePreferenceExt.sLocalFilterStyle = localData
            }
            // res url may be path
            SharePreferenceExt.sLocalFilterStyle.forEach { data ->
                FilterDataRepository.updateImageUrls(data)
            }
            // trySend does not suspend, so it works in this plain function and in the Retrofit
            // callbacks; a value sent to a closed or full channel is dropped instead of thrown.
            collector.trySend(
                DataState.Success(
                    SharePreferenceExt.sLocalFilterStyle
                )
            )
        }

        // Runs before the request, so the collector gets the local list before the network
        // replies.
        provideLocalDataIfNeed()
        val api = RetrofitClient.createApi()
        val call = api.getFilterStyle()
        call.enqueue(object : Callback<GetFilterStyleResponse> {
            // 请求失败
            override fun onFailure(call: Call<GetFilterStyleResponse>, throwable: Throwable) {
                // A transport error is wrapped as Failure.Exception and passed to
                // ApiResponse.operate before the bundled list is sent.
                val failure = ApiResponse.Failure.Exception<GetFilterStyleResponse>(throwable)
                ApiResponse.operate(failure)
                val result: ApiResponse<GetFilterStyleResponse> = failure
                if (result is ApiResponse.Success) {
                    if (result.data.data.isEmpty()) {
                        collector.trySend(
                            DataState.Success(
                                SharePreferenceExt.sLocalFilterStyle
                            )
                        )
                    } else {
                        val data = result.data.data
                        // res url may be path
                        data.forEach { style ->
                            FilterDataRepository.updateImageUrls(style)
                        }
                        collector.trySend(
                            DataState.Success(
                                data
                            )
                        )
                        SharePreferenceExt.sLocalFilterStyle = data
                        FilterDataRepository.saveStyleToRoom(SharePreferenceExt.getOverlayType())
                    }
                    collector.channel.close()
                }
                // 使用本地数据
                collector.trySend(
                    DataState.Success(
                        LocalData.getLocalFilterStyleData(App.instance)
                    )
                )
                collector.channel.close()
            }

            // 请求成功
            override fun onResponse(
                call: Call<GetFilterStyleResponse>,
                response: Response<GetFilterStyleResponse>
            ) {
                val range = ApiConstants.successRange
                val result: ApiResponse<GetFilterStyleResponse> = try {
                    val code = response.raw().code
                    // Codes inside the success range become Success; any other code becomes
                    // Failure.Error.
                    if (range.first <= code && code <= range.last) {
                        ApiResponse.Success(response)
                    } else {
                        ApiResponse.Failure.Error(response)
                    }
                } catch (ex: Exception) {
                    // Any exception while reading the raw status code becomes Failure.Exception,
                    // so the callback still reaches the fallback branch.
                    ApiResponse.Failure.Exception(ex)
                }
                // operate receives every result, Success or Failure, before this method chooses
                // what to send.
                ApiResponse.operate(result)
                if (result is ApiResponse.Success) {
                    // An empty server list re-sends the cached styles instead of replacing them
                    // with nothing; for example, zero styles from the server leaves the cached
                    // list in place.
                    if (result.data.data.isEmpty()) {
                        collector.trySend(
                            DataState.Success(
                                SharePreferenceExt.sLocalFilterStyle
                            )
                        )
                    } else {
                        val data = result.data.data
                        // res url may be path
                        data.forEach { style ->
                            FilterDataRepository.updateImageUrls(style)
                        }
                        collector.trySend(
                            DataState.Success(
                                data
                            )
                        )
                        // Only a non-empty list replaces the cache, and the database save runs
                        // after that assignment.
                        SharePreferenceExt.sLocalFilterStyle = data
                        FilterDataRepository.saveStyleToRoom(SharePreferenceExt.getOverlayType())
                    }
                    // Closing here ends awaitClose; a Success result is not a Failure, so the
                    // block below is skipped.
                    collector.channel.close()
                }
                if (result is ApiResponse.Failure) {
                    // 使用本地数据
                    collector.trySend(
                        DataState.Success(
                            LocalData.getLocalFilterStyleData(App.instance)
                        )
                    )
                    // Every non-success result sends the bundled styles, not the cached ones, and
                    // then closes the channel.
                    collector.channel.close()
                }
            }
        })
        // Keeps getData suspended until a callback closes the channel; without it the function
        // would return before any reply.
        collector.awaitClose { }
    }
}
