/*
 * Crashlytics key-value block, meant to be passed where a KeyValueBuilder lambda is expected. It
 * records the stored track id as a string under the key "video_track"; for example, 12 becomes
 * "12".
 */
package sound

import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Log
import com.google.firebase.crashlytics.ktx.KeyValueBuilder

class TrackIdKeySetter(private val trackId: Int) : (KeyValueBuilder) -> Unit {
    override fun invoke(holder: KeyValueBuilder) {
        val value = trackId.toString()
        holder.key("video_track", value)
    }
}
