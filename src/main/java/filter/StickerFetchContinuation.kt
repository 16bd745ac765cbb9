package filter

import ai.k0_2
import analytics.DataState
import app.network2.RetrofitClient
import com.master.timewarp.App
import com.master.timewarp.dto.GetStickerResponse
import com.master.timewarp.utils.SharePreferenceExt
import app.network.ApiResponse
import app.network.ApiResponse.Companion.operate
import com.skydoves.sandwich.SandwichInitializer
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

suspend fun loadStickers(collector: ProducerScope<DataState<List<FilterItem>>>) {
    RetrofitClient.createApi()
        .getStickers()
        .enqueue(StickerFetchCallback(collector))

    // Keeps the callbackFlow open until the collector closes it; enqueue returns at once and
    // results arrive later through the callback.
    collector.awaitClose {}
}

class StickerFetchCallback(private val collector: ProducerScope<DataState<List<FilterItem>>>) :
    Callback<GetStickerResponse> {
    override fun onFailure(call: Call<GetStickerResponse>, throwable: Throwable) {
        val response: ApiResponse<GetStickerResponse> =
            ApiResponse.Failure.Exception(throwable)
        response.operate()
        when (response) {
            is ApiResponse.Success -> {
                val localItems = LocalData.getLocalStickers(App.instance)
                val items = response.data.data + localItems
                collector.v(DataState.Success(1, items))
                if (response.data.data.isNotEmpty()) {
                    SharePreferenceExt.setLocalSticker(response.data.data)
                }

                k0_2.b(collector)
            }

            is ApiResponse.Failure -> {}
        }
        // Fall back to the locally stored stickers
        val localItems =
            LocalData.getLocalStickers(App.instance)
        collector.v(DataState.Success(1, localItems))
        k0_2.b(collector)
    }

    override fun onResponse(
        call: Call<GetStickerResponse>,
        response: Response<GetStickerResponse>
    ) {
        val successRange = SandwichInitializer.successCodeRange
        // Codes inside Sandwich's success range count as success; any other code, or an exception
        // while reading the raw response, becomes a failure.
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
        response2.operate()
        when (response2) {
            is ApiResponse.Success -> {
                val localItems =
                    LocalData.getLocalStickers(App.instance)
                // Remote stickers come first with local ones appended, e.g. 3 remote and 2 local
                // give 5 items.
                val items = response2.data.data + localItems
                collector.v(DataState.Success(1, items))
                // An empty remote list is never saved, so the stored stickers are left as they
                // were.
                if (response2.data.data.isNotEmpty()) {
                    SharePreferenceExt.setLocalSticker(response2.data.data)
                }

                k0_2.b(collector)
            }

            is ApiResponse.Failure -> {
                // Fall back to the locally stored stickers
                val localItems =
                    LocalData.getLocalStickers(App.instance)
                // A failed request still emits Success, carrying only the local stickers.
                collector.v(DataState.Success(1, localItems))
                k0_2.b(collector)
            }
        }
    }
}
