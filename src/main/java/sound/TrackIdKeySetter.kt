package sound

import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Log
import app.crash.CrashlyticsHolder

/**
 * Stores the track id as crash metadata when invoked with the holder.
 */
class TrackIdKeySetter(private val trackId: Int) : (CrashlyticsHolder) -> Unit {
    override fun invoke(holder: CrashlyticsHolder) {
        val value = trackId.toString()
        val controller = holder.crashlytics.core.controller
        try {
            controller.userMetadata.setVideoTrack(value)
        } catch (e: IllegalArgumentException) {
            // Rethrow only in debuggable builds, otherwise log and carry on
            val context: Context? = controller.context
            // A null context counts as non-debuggable, so the error is only logged.
            if (context != null && (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                throw e
            }
            Log.e("FirebaseCrashlytics", "Attempting to set custom attribute with null key, ignoring.", null)
        }
    }
}
