/*
 * Bridges the sound request's Retrofit callbacks into the callbackFlow opened by
 * SoundRepository.getSound. A successful response is saved to preferences as JSON, sent, and sets
 * needTry to false; an unsuccessful response or a failure sets needTry to true and sends the
 * bundled local sound list, still wrapped as Success. Each path closes the channel after sending.
 */
package filter

import analytics.AppPrefs
import analytics.DataState
import androidx.core.content.edit
import com.google.gson.Gson
import com.master.timewarp.App
import com.master.timewarp.dto.SoundResponse
import com.master.timewarp.model.Sound
import kotlinx.coroutines.channels.ProducerScope
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SoundResponseCallback(
    private val collector: ProducerScope<DataState<List<Sound>>>
) : Callback<SoundResponse> {
    override fun onResponse(
        call: Call<SoundResponse>,
        response: Response<SoundResponse>
    ) {
        if (response.isSuccessful) {
            val data = response.body()!!.data
            // Cache the fetched list so it can be shown first on the next load
            val soundDownload: Any = Gson().toJson(data)
            AppPrefs.preferences.edit {
                // Gson.toJson returns a String, so the String branch is the one taken and the JSON
                // text is stored under sound_download.
                when (soundDownload) {
                    is Boolean -> putBoolean("sound_download", soundDownload)
                    is Int -> putInt("sound_download", soundDownload)
                    is Float -> putFloat("sound_download", soundDownload)
                    is Long -> putLong("sound_download", soundDownload)
                    is String -> putString("sound_download", soundDownload)
                    else -> putString("sound_download", Gson().toJson(soundDownload))
                }
            }

            // Closing the channel ends the callbackFlow and releases getSound's awaitClose; the
            // stateIn flow keeps this last value.
            collector.trySend(DataState.Success(data))
            SoundRepository.needTry = false
            collector.channel.close()
        } else {
            SoundRepository.needTry = true
            // Non-success HTTP codes fall back to the same local list as onFailure, so collectors
            // get no error state from this callback.
            collector.trySend(DataState.Success(LocalData.getLocalSound(App.instance)))
            collector.channel.close()
        }
    }

    override fun onFailure(call: Call<SoundResponse>, t: Throwable) {
        SoundRepository.needTry = true
        collector.trySend(DataState.Success(LocalData.getLocalSound(App.instance)))
        collector.channel.close()
    }
}
