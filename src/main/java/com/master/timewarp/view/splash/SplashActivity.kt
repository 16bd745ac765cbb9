/*
 * Runs the app's launch screen: it fetches Firebase Remote Config, and once RemoteConfigManager
 * reports the fetch it gathers ad consent, possibly showing the consent form. It then hands off
 * either to StartupTask on the UI thread or to ConsentCheckTask on a single background executor.
 * navigateNext is the exit point, choosing between onboarding and the purchase flow and then
 * finishing the splash. The "is_show_cmp" preference links the steps: it starts true, is cleared
 * once the user answers the form, and from then on steers later launches past the form.
 */
package com.master.timewarp.view.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.provider.Settings
import android.util.Log
import androidx.camera.lifecycle.ConfigFetchHandler
import androidx.core.content.edit
import androidx.lifecycle.ViewModelProvider
import androidx.room.ConsentCheckTask
import androidx.room.StartupTask
import app.base.BaseBindingActivity
import app.binding.ProgressBaseBinding2
import app.remoteconfig.RemoteConfigManager
import app.scan.viewmodel.SoundViewModel
import app.splash.OpenMainActivityAction
import app.splash.OpenPremiumAction
import com.consent.ConsentManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.master.timewarp.utils.SharePreferenceExt
import com.master.timewarp.view.onboarding.OnBoardingActivity
import com.mycartooncharacter.princess.prince.R
import com.brinedor.purchase.PurchaseUtils
import analytics.AppPrefs
import analytics.logDebug
import analytics.logEvent
import config.AdsConfig
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.concurrent.Executors
import viewmodel.TrendingViewModel

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseBindingActivity<ProgressBaseBinding2>() {
    /**
     * Built lazily on first use inside the fetch listener, so the ConsentManager and its test
     * device IDs exist only once remote config has finished.
     */
    val consentManagerLazy = lazy {
        ConsentManager(this).also {
            it.addTestDeviceId("60D831298B8407646552C39FD812CE52")
            it.addTestDeviceId("518F85B45F4EB09E1296192956A37352")
            if (AdsConfig.isTestCMP) {
                // Registers this device as a test device, using the MD5 of its ANDROID_ID
                val androidId: String = Settings.Secure.getString(
                    /* resolver = */ contentResolver,
                    /* name = */ Settings.Secure.ANDROID_ID
                )
                val deviceId = try {
                    val md = MessageDigest.getInstance("MD5")
                    md.update(androidId.toByteArray())
                    val digest: ByteArray = md.digest()
                    val sb = StringBuilder()
                    for (b in digest) {
                        // Masking with 0xFF turns the signed byte into 0..255 before hex
                        // formatting; for example byte -1 becomes 255, giving "ff", and byte 10
                        // becomes "a", which the loop pads to "0a", so each of the 16 digest bytes
                        // adds exactly two characters.
                        var hex: StringBuilder = StringBuilder(Integer.toHexString(b.toInt() and 0xFF))
                        while (hex.length < 2) {
                            hex.insert(/* index = */0, /* str = */"0")
                        }
                        sb.append(hex)
                    }
                    sb.toString()
                } catch (ignored: NoSuchAlgorithmException) {
                    ""
                }.uppercase(locale = Locale.getDefault())

                it.addTestDeviceId(deviceId)
            }
        }
    }

    /**
     * Only one task ever runs at a time; onDestroy shuts it down.
     */
    private val executor = Executors.newSingleThreadScheduledExecutor()

    inner class ConsentCallback(private val activity: SplashActivity) : (Boolean) -> Unit {

        override fun invoke(consent: Boolean) {
            "checkCMP, after request, consent = $consent".logDebug()
            // Clearing this flag means needShowCmp reads false on later launches, so the form is
            // not requested again after any answer.
            AppPrefs.preferences.edit { putBoolean("is_show_cmp", false) }
            if (consent) {
                logEvent("CMP_Click_Consent")
            } else {
                logEvent("CMP_Not_Consent")
            }

            // The consent result may arrive off the main thread, and the splash ads step observes
            // the ads loading state, which needs the UI thread.
            activity.runOnUiThread(StartupTask(activity, 3))
        }
    }

    companion object {
        /**
         * Both branches finish the splash, so it is never left on the back stack.
         */
        fun navigateNext(activity: SplashActivity) {
            if (!AppPrefs.preferences.getBoolean("pass_on_boarding", false)) {
                activity.startActivity(
                    Intent(
                        activity,
                        OnBoardingActivity::class.java
                    )
                )
            } else {
                // Example: if getOpenAppCount returns 4, the value 5 is written under
                // "open_app_count"; these counters advance only for users who have passed
                // onboarding.
                val openAppCount = SharePreferenceExt.getOpenAppCount() + 1
                AppPrefs.preferences.edit { putInt("open_app_count", openAppCount) }
                val openAppCountAfterPassOnboard =
                    SharePreferenceExt.getOpenAppCountAfterPassOnboard() + 1
                SharePreferenceExt.setOpenAppCountAfterPassOnboard(openAppCountAfterPassOnboard)
                // No activity is started directly here; the main and premium actions are handed to
                // PurchaseUtils to run.
                PurchaseUtils.setActionPurchase(
                    OpenMainActivityAction(activity = activity),
                    OpenPremiumAction(activity = activity)
                )
            }

            activity.finish()
        }
    }

    override fun getLayoutId() = R.layout.activity_splash
    override fun setupViews() {
        val firstLogin = RemoteConfigManager.fetched
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // A minimum fetch interval of 0 means each fetchAndActivate call goes to the server
        // instead of reusing a cached fetch, with up to 120 seconds allowed per fetch.
        val remoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
            .setFetchTimeoutInSeconds(120L)
            .setMinimumFetchIntervalInSeconds(0L)
            .build()
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings)
        Log.d("configRatings", "initRemoteConfig: ongoing")
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            Log.d(
                "configRatings",
                "initRemoteConfig: onComplete, isSuccess = ${task.isSuccessful}, status = ${remoteConfig.info.lastFetchStatus}"
            )
        }.addOnFailureListener { exception ->
            Log.d("configRatings", "initRemoteConfig exception, error = ${exception.message}")
        }.addOnCompleteListener(ConfigFetchHandler(remoteConfig, 0))
        // Within this file, navigation away from the splash starts only from here, once the
        // remote-config fetch has finished (ConfigFetchHandler runs the queued listeners either way).
        RemoteConfigManager.addOnFetchSuccessListener {
            val consentManager = consentManagerLazy.value
            // Read once when the fetch listener runs, not again when the show-ads action fires.
            val needShowCmp = AppPrefs.preferences.getBoolean("is_show_cmp", true)
            consentManager.setShowAdsAction {
                val userConsent = consentManager.isConsent
                // The form is requested only when there is no consent yet and it has not been
                // handled before; otherwise the CMP check runs on the executor, then the splash ads step.
                if (!userConsent && needShowCmp) {
                    "checkCMP, needShowCmp = $needShowCmp".logDebug()
                    "checkCMP, doRequest".logDebug()
                    consentManager.doRequest(ConsentCallback(this))
                } else if (!executor.isShutdown) {
                    executor.execute(ConsentCheckTask(this, 4))
                }
            }
            // The show-ads action is registered before consent gathering starts.
            consentManager.gatherConsent()
        }
    }

    override fun setupToolbar() {
        // Both view models are created in this activity's ViewModelStore at toolbar setup time;
        // the returned instances are not kept.
        ViewModelProvider(this)[TrendingViewModel::class.java]
        ViewModelProvider(this)[SoundViewModel::class.java]
    }

    override fun onDestroy() {
        executor.shutdown()
        super.onDestroy()
    }

}
