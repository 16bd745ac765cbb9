/*
 * Loads the filter list as a stream of DataState values: cached filters go out first when any
 * exist, then an enqueued Retrofit call delivers the server list, the cache, Idle or bundled
 * filters. Non-empty server lists overwrite the shared-preference cache. Each outcome sets
 * FilterDataRepository.needTry before the callback closes the collector's channel, which releases
 * the awaitClose suspension.
 */
package filter

import app.network2.RetrofitClient
import app.network.ApiConstants
import app.network.ApiResponse
import app.network.ApiResponseOperators
import com.master.timewarp.App
import com.master.timewarp.dto.GetFilterResponse
import com.master.timewarp.model.FilterStyle
import com.master.timewarp.utils.SharePreferenceExt
import analytics.DataState
import analytics.logDebug
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Unlike GetDataCoroutine, nothing is seeded from bundled data, so an empty cache sends nothing
 * before the network replies.
 */
class GetFilterCoroutine {

    /**
     * Sends cached filters first if any exist, then the server result or bundled data, and
     * suspends until a callback closes the collector's channel.
     */
    suspend fun getFilter(collector: ProducerScope<DataState<List<FilterStyle>>>) {

        /**
         * 提供本地数据
         */
        fun provideLocalDataIfNeed() {
            // With an empty cache no early value is sent, and the first emission then comes from a
            // callback.
            if (SharePreferenceExt.sLocalFilter.isNotEmpty()) {
                // replaceImagePaths runs on each cached filter before the list is sent.
                SharePreferenceExt.sLocalFilter.forEach { style ->
                    FilterDataRepository.replaceImagePaths(style)
                }
                collector.trySend(
                    DataState.Success(
                        SharePreferenceExt.sLocalFilter
                    )
                )
            }
        }

        // Runs before the request, so cached filters reach the collector ahead of any network
        // result.
        provideLocalDataIfNeed()
        val call = RetrofitClient.createApi().getFilter(20)
        // Retrofit invokes exactly one of the two callbacks below for this call.
        call.enqueue(object : Callback<GetFilterResponse> {
            // 请求失败
            override fun onFailure(call: Call<GetFilterResponse>, throwable: Throwable) {
                // A transport error sets needTry to true, logs the failure description and sends
                // the bundled filters.
                val failure = ApiResponse.Failure.Exception<GetFilterResponse>(throwable)
                ApiResponse.operate(failure)
                val result: ApiResponse<GetFilterResponse> = failure
                if (result is ApiResponse.Success) {
                    val filter = result.data.data
                    // Empty server list: Idle when nothing is cached, otherwise the cached list
                    // with image paths replaced.
                    if (filter.isEmpty()) {
                        if (SharePreferenceExt.sLocalFilter.isEmpty()) {
                            collector.trySend(DataState.Idle())
                        } else {
                            val localFilter = SharePreferenceExt.sLocalFilter
                            localFilter.forEach { style ->
                                FilterDataRepository.replaceImagePaths(style)
                            }
                            collector.trySend(
                                DataState.Success(
                                    localFilter
                                )
                            )
                        }
                    } else {
                        collector.trySend(
                            DataState.Success(
                                filter
                            )
                        )
                        SharePreferenceExt.sLocalFilter = filter
                    }
                    // needTry becomes false after a Success result and true on the
                    // bundled-data fallback.
                    FilterDataRepository.needTry = false
                    collector.channel.close()
                }
                // 使用本地数据
                FilterDataRepository.needTry = true
                "getFilterStyle fail, mes = ${ApiResponseOperators.describe(failure)}".logDebug()
                collector.trySend(
                    DataState.Success(
                        LocalData.getLocalFilterData(App.instance)
                    )
                )
                collector.channel.close()
            }

            // 请求成功
            override fun onResponse(
                call: Call<GetFilterResponse>,
                response: Response<GetFilterResponse>
            ) {
                val range = ApiConstants.successRange
                val result: ApiResponse<GetFilterResponse> = try {
                    // The status is read from the raw OkHttp response, so any code outside
                    // ApiConstants.successRange becomes Failure.Error, even when the response has
                    // a body.
                    val code = response.raw().code
                    // Codes inside the success range become Success; any other code becomes
                    // Failure.Error.
                    if (range.first <= code && code <= range.last) {
                        ApiResponse.Success(response)
                    } else {
                        ApiResponse.Failure.Error(response)
                    }
                } catch (ex: Exception) {
                    // An exception while classifying becomes Failure.Exception and still reaches
                    // the bundled fallback.
                    ApiResponse.Failure.Exception(ex)
                }
                // operate sees every classified result before anything is sent.
                ApiResponse.operate(result)
                if (result is ApiResponse.Success) {
                    val filter = result.data.data
                    // Empty server list: Idle when nothing is cached, otherwise the cached list
                    // with image paths replaced.
                    if (filter.isEmpty()) {
                        // Idle tells the collector that there are no server filters and no cache;
                        // for example, an empty list on the first launch yields Idle.
                        if (SharePreferenceExt.sLocalFilter.isEmpty()) {
                            collector.trySend(DataState.Idle())
                        } else {
                            // The cached list is sent again with its image paths replaced, even
                            // though provideLocalDataIfNeed may already have sent it.
                            val localFilter = SharePreferenceExt.sLocalFilter
                            localFilter.forEach { style ->
                                FilterDataRepository.replaceImagePaths(style)
                            }
                            collector.trySend(
                                DataState.Success(
                                    localFilter
                                )
                            )
                        }
                    } else {
                        // Server filters are sent as received, without replaceImagePaths, and only
                        // a non-empty list overwrites the cache.
                        collector.trySend(
                            DataState.Success(
                                filter
                            )
                        )
                        SharePreferenceExt.sLocalFilter = filter
                    }
                    FilterDataRepository.needTry = false
                    // Closing ends awaitClose; a Success result is not a Failure, so the block
                    // below is skipped.
                    collector.channel.close()
                }
                // Non-success results send bundled filter data and set needTry to true.
                if (result is ApiResponse.Failure) {
                    // 使用本地数据
                    FilterDataRepository.needTry = true
                    "getFilterStyle fail, mes = ${ApiResponseOperators.describe(result)}".logDebug()
                    // Bundled filter data is sent here, not the cache, even when cached filters
                    // exist.
                    collector.trySend(
                        DataState.Success(
                            LocalData.getLocalFilterData(App.instance)
                        )
                    )
                    // Closing here releases awaitClose after the fallback.
                    collector.channel.close()
                }
            }
        })
        // Keeps getFilter suspended until a callback closes the channel; without it the
        // function would return before any reply.
        collector.awaitClose { }
    }
}
