/*
 * Starts MainActivity from the splash activity when invoked; the splash activity itself is not
 * finished here.
 */
package app.splash

import android.content.Intent
import com.master.timewarp.view.main.MainActivity
import com.master.timewarp.view.splash.SplashActivity

class OpenMainActivityAction(private val activity: SplashActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, MainActivity::class.java))
    }
}
