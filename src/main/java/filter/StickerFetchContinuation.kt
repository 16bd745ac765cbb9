/*
 * Fetches stickers over Retrofit and feeds them into a callbackFlow producer. loadStickers
 * enqueues the call and then suspends in awaitClose. It stays there until StickerFetchCallback
 * closes the channel or the collector is cancelled. The callback wraps each outcome in an
 * ApiResponse and passes it to ApiResponse.operate. It then sends exactly one DataState.Success:
 * the remote stickers followed by the local ones, or only the local ones when the call fails.
 * Non-empty remote lists are also saved through SharePreferenceExt.setLocalSticker.
 */
package filter

import analytics.DataState
import app.network2.RetrofitClient
import com.master.timewarp.App
import com.master.timewarp.dto.GetStickerResponse
import com.master.timewarp.model.Image
import com.master.timewarp.utils.SharePreferenceExt
import app.network.ApiConstants
import app.network.ApiResponse
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * enqueue returns at once, and awaitClose keeps the callbackFlow open, because callbackFlow fails
 * if its block returns before the channel is closed. The empty block means cancelling the
 * collector leaves the call running; a later trySend then just fails on the closed channel.
 */
suspend fun loadStickers(collector: ProducerScope<DataState<List<Image>>>) {
    RetrofitClient.createApi()
        .getStickers()
        .enqueue(StickerFetchCallback(collector))

    collector.awaitClose {}
}

class StickerFetchCallback(private val collector: ProducerScope<DataState<List<Image>>>) :
    Callback<GetStickerResponse> {
    /**
     * The throwable is always wrapped as Failure.Exception, so control reaches the local fallback
     * after the when.
     */
    override fun onFailure(call: Call<GetStickerResponse>, throwable: Throwable) {
        val response: ApiResponse<GetStickerResponse> =
            ApiResponse.Failure.Exception(throwable)
        ApiResponse.operate(response)
        when (response) {
            is ApiResponse.Success -> {
                val localItems = LocalData.getLocalStickers(App.instance)
                val items = response.data.data + localItems
                collector.trySend(DataState.Success(items))
                if (response.data.data.isNotEmpty()) {
                    SharePreferenceExt.setLocalSticker(response.data.data)
                }

                collector.channel.close()
            }

            is ApiResponse.Failure -> {}
        }
        // Fall back to the locally stored stickers
        val localItems =
            LocalData.getLocalStickers(App.instance)
        // trySend does not suspend; if the channel is already closed, the value is dropped.
        collector.trySend(DataState.Success(localItems))
        collector.channel.close()
    }

    override fun onResponse(
        call: Call<GetStickerResponse>,
        response: Response<GetStickerResponse>
    ) {
        // The HTTP status code comes from the raw response. Any exception while reading it is
        // treated as Failure.Exception.
        val successRange = ApiConstants.successRange
        val response2: ApiResponse<GetStickerResponse> = try {
            val code = response.raw().code
            if (code in successRange) {
                ApiResponse.Success(response)
            } else {
                ApiResponse.Failure.Error(response)
            }
        } catch (e: Exception) {
            ApiResponse.Failure.Exception(e)
        }
        ApiResponse.operate(response2)
        when (response2) {
            is ApiResponse.Success -> {
                val localItems =
                    LocalData.getLocalStickers(App.instance)
                // Remote stickers come first, then local ones; for example, 3 remote and 2 local
                // give 5 items in that order.
                val items = response2.data.data + localItems
                collector.trySend(DataState.Success(items))
                // An empty remote list never calls setLocalSticker.
                if (response2.data.data.isNotEmpty()) {
                    SharePreferenceExt.setLocalSticker(response2.data.data)
                }

                // Closing the channel releases awaitClose, so loadStickers returns and the flow
                // completes; stateIn keeps this Success as its value.
                collector.channel.close()
            }

            is ApiResponse.Failure -> {
                // Fall back to the locally stored stickers
                val localItems =
                    LocalData.getLocalStickers(App.instance)
                // A non-success code or exception still produces a Success holding only the local
                // stickers, so this loader never emits a failure state.
                collector.trySend(DataState.Success(localItems))
                collector.channel.close()
            }
        }
    }
}
