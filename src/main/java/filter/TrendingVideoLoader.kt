/*
 * Loads trending remote videos as a flow that emits DataState.Loading, then one DataState.Success
 * before closing. The request passes 20 to getTrendingVideos, and its callback builds an
 * ApiResponse and runs ApiResponse.operate first. On an HTTP success the list is filtered to
 * entries whose show flag is set and sorted by top ascending. A background job then precaches
 * videos from the unfiltered list through VideoCacheManager. On failure the debug log gets a
 * description, RemoteVideoRepository.needTry is set, and LocalData.getLocalVideos is emitted
 * instead. The same needTry flag is shared with PopupTrendingLoader.
 */
package filter

import analytics.DataState
import analytics.logDebug
import app.network2.RetrofitClient
import com.master.timewarp.App
import com.master.timewarp.dto.ScanVideoResponse
import com.master.timewarp.model.RemoteVideo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import app.network.ApiConstants
import app.network.ApiResponse
import app.network.ApiResponseOperators
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import videocache.PrecacheCallback
import videocache.VideoCacheManager

open class TrendingVideoLoader {
    fun load(): kotlinx.coroutines.flow.Flow<DataState<kotlin.collections.List<RemoteVideo>>> = callbackFlow {
        // Collectors receive DataState.Loading first, before the request is enqueued, so they see
        // Loading before any video list arrives.
        this@callbackFlow.trySend(DataState.Loading).isSuccess
        // The call is created inside the flow block, so each new collector triggers a separate
        // request.
        val call: retrofit2.Call<ScanVideoResponse> =
            RetrofitClient.createApi().getTrendingVideos(20)

        call.enqueue(object : Callback<ScanVideoResponse> {
            override fun onFailure(call: Call<ScanVideoResponse>, throwable: Throwable) {
                val resp: ApiResponse<ScanVideoResponse> = ApiResponse.Failure.Exception(throwable)
                ApiResponse.operate(resp)

                if (resp is ApiResponse.Success) {
                    val data = resp.data.data
                    // Entries with show false are dropped only from the emitted list. The precache
                    // job below walks the unfiltered data.
                    val showList: List<RemoteVideo> = data.filter { it.show }

                    // compareValues orders ascending by top, so tops 3, 1, 2 are emitted as 1, 2,
                    // 3.
                    this@callbackFlow.trySend(DataState.Success(showList.sortedWith { lhs, rhs ->
                        compareValues(lhs.top, rhs.top)
                    })).isSuccess
                    RemoteVideoRepository.needTry = false
                    //cache
                    GlobalScope.launch(Dispatchers.IO) {
                        val cacheManager = VideoCacheManager.getInstance()
                        // Reversing makes the precache start from the end of the server list. For
                        // 25 videos, indices 0 to 9 of the reversed list are originals 24 down to
                        // 15, and the rest are skipped.
                        val reversed = data.reversed()
                        val precache = PrecacheCallback(cacheManager)
                        // precache at most the first ten videos of the reversed list
                        reversed.forEachIndexed { index, video ->
                            if (index < 10) {
                                precache.invoke(video)
                            }
                        }
                    }
                    // The flow closes right after launching the job. Precaching runs in
                    // GlobalScope on the IO dispatcher, is not tied to the collector, and keeps
                    // running after collection ends.
                    this@callbackFlow.close()
                }

                // This path logs the failure description, flags a retry and then falls back to the
                // locally stored videos.
                logDebug("getRemoteVideo fail, mes = ${ApiResponseOperators.describe(resp as ApiResponse.Failure)}")
                RemoteVideoRepository.needTry = true
                //local data
                this@callbackFlow.trySend(DataState.Success(LocalData.getLocalVideos(App.instance))).isSuccess
                this@callbackFlow.close()
            }

            override fun onResponse(call: Call<ScanVideoResponse>, response: Response<ScanVideoResponse>) {
                val resp: ApiResponse<ScanVideoResponse> = try {
                    // Only a status inside ApiConstants.successRange counts as success. Anything
                    // else is wrapped as Failure.Error with the response kept.
                    if (ApiConstants.successRange.contains(response.raw().code)) {
                        ApiResponse.Success(response)
                    } else {
                        ApiResponse.Failure.Error(response)
                    }
                } catch (exception: java.lang.Exception) {
                    // An exception while classifying the response becomes Failure.Exception, which
                    // still reaches the local fallback branch.
                    ApiResponse.Failure.Exception(exception)
                }
                ApiResponse.operate(resp)

                if (resp is ApiResponse.Success) {
                    val data = resp.data.data
                    // Same handling as the failure callback: hidden videos are dropped for
                    // emission, while all data is kept for precaching.
                    val videoList = data.filter { it.show }

                    this@callbackFlow.trySend(DataState.Success(videoList.sortedWith { lhs, rhs ->
                        compareValues(lhs.top, rhs.top)
                    })).isSuccess
                    RemoteVideoRepository.needTry = false
                    //cache
                    GlobalScope.launch(Dispatchers.IO) {
                        val cacheManager = VideoCacheManager.getInstance()
                        val reversed = data.reversed()
                        val precache = PrecacheCallback(cacheManager)
                        // precache at most the first ten videos of the reversed list
                        reversed.forEachIndexed { index, video ->
                            if (index < 10) {
                                precache.invoke(video)
                            }
                        }
                    }
                    this@callbackFlow.close()
                }

                if (resp is ApiResponse.Failure) {

                    // Success and Failure are exclusive here, so each response sends one list
                    // after Loading. A failure sets needTry so the shared flag signals a retry.
                    logDebug("getRemoteVideo fail, mes = ${ApiResponseOperators.describe(resp)}")
                    RemoteVideoRepository.needTry = true
                    //local data
                    this@callbackFlow.trySend(DataState.Success(LocalData.getLocalVideos(App.instance))).isSuccess
                    this@callbackFlow.close()
                }
            }
        })
        // Suspends until a callback closes the flow. callbackFlow needs this before its block
        // returns.
        awaitClose()
    }
}
