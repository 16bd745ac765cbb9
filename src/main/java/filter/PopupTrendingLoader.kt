/*
 * Fetches the popup trending image list once per collection and emits it as a DataState.Success,
 * then closes the flow. A Retrofit request is enqueued, and the callback turns the outcome into an
 * ApiResponse and passes it to ApiResponse.operate before branching. An HTTP code inside
 * ApiConstants.successRange emits the response's data and clears RemoteVideoRepository.needTry. An
 * error code, an exception while classifying, or a transport failure sets needTry and emits
 * LocalData's stored list instead. needTry is a shared flag that TrendingVideoLoader writes as
 * well.
 */
package filter

import analytics.DataState
import analytics.logDebug
import app.network2.RetrofitClient
import com.master.timewarp.App
import com.master.timewarp.dto.PopupTrendingImageResponse
import com.master.timewarp.model.PopupTrendingImage
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import app.network.ApiConstants
import app.network.ApiResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

open class PopupTrendingLoader {
    fun load(): kotlinx.coroutines.flow.Flow<DataState<kotlin.collections.List<PopupTrendingImage>>> = callbackFlow {
        // The local list is read here only for the debug log. The fallback paths below read it
        // again.
        logDebug("localData, popupTrending = ${LocalData.getLocalPopupTrendingImages(App.instance)}")
        // callbackFlow runs this block for each collector, so every collection enqueues its own
        // request and gets its own single result.
        RetrofitClient.createApi().getPopupTrendingImages()
            .enqueue(object : Callback<PopupTrendingImageResponse> {
                override fun onFailure(call: Call<PopupTrendingImageResponse>, throwable: Throwable) {
                    val resp: ApiResponse<PopupTrendingImageResponse> = ApiResponse.Failure.Exception(throwable)
                    ApiResponse.operate(resp)

                    if (resp is ApiResponse.Success) {
                        this@callbackFlow.trySend(DataState.Success(resp.data.data)).isSuccess
                        RemoteVideoRepository.needTry = false
                        this@callbackFlow.close()
                    }

                    RemoteVideoRepository.needTry = true
                    //local data
                    this@callbackFlow.trySend(DataState.Success(LocalData.getLocalPopupTrendingImages(App.instance))).isSuccess
                    this@callbackFlow.close()
                }

                override fun onResponse(call: Call<PopupTrendingImageResponse>, response: Response<PopupTrendingImageResponse>) {
                    val resp: ApiResponse<PopupTrendingImageResponse> = try {
                        // response.raw().code is the HTTP status. A status outside successRange
                        // becomes Failure.Error and takes the local fallback below, even when a
                        // body arrived.
                        if (ApiConstants.successRange.contains(response.raw().code)) {
                            ApiResponse.Success(response)
                        } else {
                            ApiResponse.Failure.Error(response)
                        }
                    } catch (exception: java.lang.Exception) {
                        // Any exception thrown while building the response wrapper is caught here.
                        // The result is still a Failure, so local data is still emitted.
                        ApiResponse.Failure.Exception(exception)
                    }
                    ApiResponse.operate(resp)

                    if (resp is ApiResponse.Success) {
                        this@callbackFlow.trySend(DataState.Success(resp.data.data)).isSuccess
                        // A remote success clears the shared retry flag, so later readers of
                        // needTry see that the remote data loaded.
                        RemoteVideoRepository.needTry = false
                        this@callbackFlow.close()
                    }

                    if (resp is ApiResponse.Failure) {
                        // The Success and Failure branches here exclude each other, so each
                        // response sends exactly one list before the flow closes.
                        RemoteVideoRepository.needTry = true
                        //local data
                        this@callbackFlow.trySend(DataState.Success(LocalData.getLocalPopupTrendingImages(App.instance))).isSuccess
                        this@callbackFlow.close()
                    }
                }
            })
        // Keeps the flow open until one of the callbacks closes it. callbackFlow needs this
        // suspension before its block returns.
        awaitClose()
    }
}
