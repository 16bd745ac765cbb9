/*
 * Wraps one untyped value for two callbacks. onStop treats it as a ResultFragment and hides the
 * saved container in its binding. then treats it as an HttpURLConnection, sets the Firebase
 * Installations auth header from the token passed in and returns a completed Task holding null.
 */
package installations

import analytics.hide
import app.binding.VideoPlayerBaseBinding
import app.ui.ResultFragment
import auth.InstallationToken
import callbacks.StopCallback
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import events.StopEvents
import java.net.HttpURLConnection

class ConfigTaskListener(val value: Any) : StopEvents.Listener, SuccessContinuation<Any?, Any?>, StopCallback {

    @Override
    override fun onStop() {
        (value as ResultFragment).run {
            val container = (binding as VideoPlayerBaseBinding).savedContainer
            container.hide()
        }
    }

    @Override
    override fun then(value: Any?): Task<Any?> = (this.value as HttpURLConnection).run {
        setRequestProperty("X-Goog-Firebase-Installations-Auth", (value as InstallationToken).getToken())
        Tasks.forResult(null)
    }
}
