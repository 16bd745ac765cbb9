/*
 * Reads an update description as JSON from Firebase Remote Config, parses it with Gson into
 * UpdateConfig, and chooses between a forced update, an optional update or nothing. A forced
 * update shows the UpdateDialog fragment, or passes the config to the callback when one is given.
 * An optional update shows a bottom-sheet MaterialDialog whose button runs UpdateClickListener.
 * Callers reach the class through the lazily created instance from getInstance, and keyConfig can
 * be reassigned before checkUpdate to read another remote key.
 */
package app.update

import android.app.Activity
import android.util.Log
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.google.gson.Gson
import com.google.update.callback.PushUpdateCallback
import com.mycartooncharacter.princess.prince.R

import com.brinedor.remoteconfig.RemoteConfigUtils

class UpdateChecker private constructor() {
    /**
     * Remote Config key whose string value holds the update JSON.
     */
    var keyConfig: String = "config_update_version"

    private fun showUpdateDialog(
        activity: Activity,
        appIcon: Int,
        appTitle: String,
        config: UpdateConfig
    ) {
        val bottomSheet = BottomSheet(LayoutMode.WRAP_CONTENT)
        val materialDialog = MaterialDialog(activity, bottomSheet)
        // The custom layout must be attached before the findViewById lookups below, because those
        // views come from it.
        materialDialog.customView(R.layout.bottom_remote_update)
        (materialDialog.findViewById<TextView>(R.id.bru_title)).setText(config.title)
        (materialDialog.findViewById<TextView>(R.id.bru_version_name)).setText(config.versionName)
        (materialDialog.findViewById<TextView>(R.id.bru_message)).setText(config.message)
        (materialDialog.findViewById<ImageView>(R.id.bru_icon)).setBackgroundResource(appIcon)
        (materialDialog.findViewById<TextView>(R.id.bru_app_title)).setText(appTitle)
        (materialDialog.findViewById<Button>(R.id.bru_update)).setOnClickListener(
            UpdateClickListener(
                this,
                activity,
                config,
                materialDialog
            )
        )
        materialDialog.show()
    }

    /**
     * @param pushUpdateCallback can be null. When null, a dialog is shown automatically when an update is needed.
     */
    fun checkUpdate(
        activity: AppCompatActivity,
        versionCode: Int,
        appIcon: Int,
        appName: String,
        pushUpdateCallback: PushUpdateCallback?
    ) {
        // Any exception thrown in here, such as from malformed JSON, is only logged at the end,
        // and the check then does nothing.
        try {
            val json: String = RemoteConfigUtils.getInstance().firebaseRemoteConfig.getString(keyConfig)
            val gson = Gson()
            val config = gson.fromJson(json, UpdateConfig::class.java)
            // The forced path runs only when required is exactly true; false or null skips to the
            // status check.
            if (config.required == true) {
                val versionCodeRequired: Array<Int>? = config.versionCodeRequired
                if (versionCodeRequired != null) {
                    // Example: with versionCodeRequired [5, 7] and versionCode 7, the forced path
                    // runs; with versionCode 6, no entry matches and the method returns below.
                    // With a callback, each matching entry calls onRequireUpdateConfig, so a
                    // duplicated code calls it twice.
                    for (i in versionCodeRequired) {
                        if (i == versionCode) {
                            // hiển thị Dialog popup không có nút close
                            if (pushUpdateCallback == null) {
                                val dialogUpdate = UpdateDialog(appIcon, appName)
                                val ft = activity.getSupportFragmentManager()
                                if (dialogUpdate.isAdded()) {
                                    return
                                }
                                // The config must be set before show, because onResume reads it to
                                // fill the text views.
                                dialogUpdate.config = config
                                try {
                                    // An exception from show is printed, and the method still
                                    // returns without checking for an optional update.
                                    dialogUpdate.show(ft, "")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                return
                            } else {
                                pushUpdateCallback.onRequireUpdateConfig(config)
                            }
                        }
                    }
                    // When the list exists, the check ends here whether or not an entry matched,
                    // so the optional path is reached only when required isn't true or the list is
                    // null.
                    return
                }
            }
            // A status of false turns off the optional update; only a callback hears about it,
            // through onNull. A null status goes to the else branch.
            if (config.status == false) {
                if (pushUpdateCallback == null) {
                    return
                } else {
                    pushUpdateCallback.onNull()
                }
            } else {
                val remoteVersion: Int? = config.versionCode
                if (remoteVersion != null) {
                    // Example: remote 12 and installed 10 prompts an update; remote 10 or lower
                    // does nothing, as does a null versionCode.
                    if (remoteVersion > versionCode) {
                        if (pushUpdateCallback == null) {
                            showUpdateDialog(activity, appIcon, appName, config)
                        } else {
                            pushUpdateCallback.onOptionsUpdateConfig(config)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.d("PushUpdateConfig", "Exception: " + e.message)
        }
    }

    companion object InstanceHolder {
        private var instance: UpdateChecker? = null

        /**
         * The first call creates the instance under a lock on the class, and the inner check stops
         * two racing callers from each creating one; later calls return the same object.
         */
        fun getInstance(): UpdateChecker {
            if (instance == null) {
                synchronized(UpdateChecker::class.java) {
                    if (instance == null) {
                        instance = UpdateChecker()
                    }
                }
            }
            return instance!!
        }
    }
}
