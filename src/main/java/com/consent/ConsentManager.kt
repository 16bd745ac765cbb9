package com.consent

import android.app.Activity
import android.util.Log
import com.applovin.exoplayer2.a.ConsentUpdateFailureListener
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import consent.AdmobPrefs
import consent.LastConsentWriter

/**
 * GDPR consent through the consent SDK. gatherConsent refreshes the consent state, then runs the
 * show-ads action; doRequest shows the consent form when it is required and reports whether consent
 * was given. Test devices are placed in the EEA so the form can be tried on them.
 */
class ConsentManager(private val activity: Activity) {
    private val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
    private val testDeviceIds = ArrayList<String>()
    private var showAdsAction: (() -> Unit)? = null

    val isConsent: Boolean
        get() = consentInformation.consentStatus == ConsentInformation.ConsentStatus.OBTAINED

    fun addTestDeviceId(id: String) {
        testDeviceIds.add(id)
    }

    fun setShowAdsAction(action: () -> Unit) {
        showAdsAction = action
    }

    fun canShowAds(activity: Activity): Boolean =
        UserMessagingPlatform.getConsentInformation(activity).canRequestAds()

    fun isGDPR(activity: Activity): Boolean =
        UserMessagingPlatform.getConsentInformation(activity).consentStatus.let {
            it == ConsentInformation.ConsentStatus.REQUIRED || it == ConsentInformation.ConsentStatus.OBTAINED
        }

    /** Forgets the consent given so far, so the next request asks again. */
    fun reset() = consentInformation.reset()

    fun gatherConsent() {
        val onDone: (Boolean) -> Unit = { showAdsAction?.invoke() }
        consentInformation.requestConsentInfoUpdate(activity, requestParameters(), { onDone(true) }, ConsentUpdateFailureListener(0, onDone, this))
    }

    fun doRequest(callback: (Boolean) -> Unit) {
        consentInformation.requestConsentInfoUpdate(activity, requestParameters(), {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { error ->
                error?.let { Log.w(TAG, "consent form: ${it.errorCode} ${it.message}") }
                if (isConsent) {
                    AdmobPrefs(activity).prefs.edit().also(LastConsentWriter(System.currentTimeMillis())).apply()
                }
                callback(isConsent)
            }
        }, ConsentUpdateFailureListener(0, callback, this))
    }

    private fun requestParameters(): ConsentRequestParameters {
        val debugSettings = ConsentDebugSettings.Builder(activity)
            .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
        testDeviceIds.forEach { debugSettings.addTestDeviceHashedId(it) }
        return ConsentRequestParameters.Builder().setConsentDebugSettings(debugSettings.build()).build()
    }

    companion object {
        private const val TAG = "ConsentManager"

        /** A failed consent update counts as no consent. */
        @JvmStatic
        fun handleUpdateFailure(callback: (Boolean) -> Unit, manager: ConsentManager, error: FormError) {
            Log.w(TAG, "consent update failed: ${error.errorCode} ${error.message}")
            callback(manager.isConsent)
        }
    }
}
