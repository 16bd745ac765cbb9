/*
 * Wraps the app-private "ADMOB_KIT_PREFS" preferences file, opened once when an instance is built.
 */
package consent

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences

class AdmobPrefs(context: Activity) {
    val prefs: SharedPreferences = context.getSharedPreferences(
        "ADMOB_KIT_PREFS",
        Context.MODE_PRIVATE
    )

}
