package filter

import app.network2.RetrofitClient
import app.network.b_2
import app.network.c_2
import app.network.e
import com.master.timewarp.App
import com.master.timewarp.dto.GetFilterResponse
import com.master.timewarp.model.FilterStyle
import com.master.timewarp.utils.SharePreferenceExt
import analytics.DataState
import analytics.logDebug
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetFilterCoroutine {

    /**
     * Sends cached filters first if any exist, then the server result or bundled data, and
     * suspends until a callback cancels the collector.
     */
    suspend fun getFilter(collector: ProducerScope<DataState<List<FilterStyle>>>) {

        /**
         * 提供本地数据
         */
        fun provideLocalDataIfNeed() {
            // With no cached filters nothing is sent here, so the first value comes from the
            // network callback.
            if (SharePreferenceExt.sLocalFilter.isNotEmpty()) {
                SharePreferenceExt.sLocalFilter.forEach { style ->
                    FilterDataRepository.replaceImagePaths(style)
                }
                collector.trySend(
                    DataState.Success(
                        1,
                        SharePreferenceExt.sLocalFilter
                    )
                )
            }
        }

        provideLocalDataIfNeed()
        val call = RetrofitClient.createApi().getFilter(20)
        call.enqueue(object : Callback<GetFilterResponse> {
            // 请求失败
            override fun onFailure(call: Call<GetFilterResponse>, throwable: Throwable) {
                val failure = b_2.b_3.b_4<GetFilterResponse>(throwable)
                b_2.a_2.a(failure)
                val result: b_2<GetFilterResponse> = failure
                if (result is b_2.c_2) {
                    val filter = result.a().data
                    // Empty server list: Idle(0) when nothing is cached, otherwise the cached list
                    // with image paths replaced.
                    if (filter.isEmpty()) {
                        if (SharePreferenceExt.sLocalFilter.isEmpty()) {
                            collector.trySend(DataState.Idle(0))
                        } else {
                            val localFilter = SharePreferenceExt.sLocalFilter
                            localFilter.forEach { style ->
                                FilterDataRepository.replaceImagePaths(style)
                            }
                            collector.trySend(
                                DataState.Success(
                                    1,
                                    localFilter
                                )
                            )
                        }
                    } else {
                        collector.trySend(
                            DataState.Success(
                                1,
                                filter
                            )
                        )
                        // Only a non-empty reply overwrites the cache, so an empty reply never
                        // erases it.
                        SharePreferenceExt.sLocalFilter = filter
                    }
                    // fetchEnabled becomes false after a b_2.c_2 result and true on the
                    // bundled-data fallback.
                    FilterDataRepository.fetchEnabled = false
                    collector.cancel()
                }
                // 使用本地数据
                FilterDataRepository.fetchEnabled = true
                "getFilterStyle fail, mes = ${c_2.a(failure)}".logDebug()
                collector.trySend(
                    DataState.Success(
                        1,
                        LocalData.getLocalFilterData(App.instance)
                    )
                )
                collector.cancel()
            }

            // 请求成功
            override fun onResponse(
                call: Call<GetFilterResponse>,
                response: Response<GetFilterResponse>
            ) {
                val range = e.a
                val result: b_2<GetFilterResponse> = try {
                    val code = response.raw().code
                    // Codes from range.c to range.d inclusive become b_2.c_2; any other code
                    // becomes b_2.b_3.
                    if (range.c <= code && code <= range.d) {
                        b_2.c_2(response)
                    } else {
                        b_2.b_3.a_2(response)
                    }
                } catch (ex: Exception) {
                    // A failure while reading the response is wrapped so the callback never
                    // throws.
                    b_2.b_3.b_4(ex)
                }
                b_2.a_2.a(result)
                if (result is b_2.c_2) {
                    val filter = result.a().data
                    // Empty server list: Idle(0) when nothing is cached, otherwise the cached list
                    // with image paths replaced.
                    if (filter.isEmpty()) {
                        if (SharePreferenceExt.sLocalFilter.isEmpty()) {
                            collector.trySend(DataState.Idle(0))
                        } else {
                            val localFilter = SharePreferenceExt.sLocalFilter
                            localFilter.forEach { style ->
                                FilterDataRepository.replaceImagePaths(style)
                            }
                            collector.trySend(
                                DataState.Success(
                                    1,
                                    localFilter
                                )
                            )
                        }
                    } else {
                        collector.trySend(
                            DataState.Success(
                                1,
                                filter
                            )
                        )
                        // Only a non-empty reply overwrites the cache, so an empty reply never
                        // erases it.
                        SharePreferenceExt.sLocalFilter = filter
                    }
                    FilterDataRepository.fetchEnabled = false
                    collector.cancel()
                }
                // Non-success results send bundled filter data and set fetchEnabled to true.
                if (result is b_2.b_3) {
                    // 使用本地数据
                    FilterDataRepository.fetchEnabled = true
                    "getFilterStyle fail, mes = ${c_2.a(result)}".logDebug()
                    collector.trySend(
                        DataState.Success(
                            1,
                            LocalData.getLocalFilterData(App.instance)
                        )
                    )
                    collector.cancel()
                }
            }
        })
        // Keeps getFilter suspended until a callback cancels the collector; without it the
        // function would return before any reply.
        collector.awaitClose { }
    }
}
