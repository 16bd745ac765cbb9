package app.tasks

import ads.manager.AdManager
import android.app.Activity
import backends.TransportBackend
import callbacks.ScheduleCallback
import com.google.ads.pro.base.InterstitialAds
import events.EventRecord
import events.TransportTarget
import logging.LogUtils

/**
 * Type 0 schedules an event and any other type shows an interstitial timeout. Each argument must
 * match the cast for its type.
 */
class DispatchTask(
    val target: Any, val firstArg: Any, val secondArg: Any, val thirdArg: Any, val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            // The argument order differs from the constructor: thirdArg is the record and
            // secondArg is the listener.
            0 -> (target as EventScheduler).runDispatchTask(
                firstArg as TransportTarget,
                thirdArg as EventRecord,
                secondArg as ScheduleCallback
            )
            else -> (target as AdManager).runShowInterstitialAdMobTask(
                firstArg as Activity,
                secondArg as String,
                thirdArg as (InterstitialAds.Status) -> Unit
            )
        }
    }

    private fun EventScheduler.runDispatchTask(event: TransportTarget, requestDataBuilder: EventRecord, listener: ScheduleCallback) {
        val logger = EventScheduler.LOGGER
        try {
            // An unregistered backend name is reported to the listener as
            // IllegalArgumentException, and nothing is scheduled.
            val transportBackend: TransportBackend = backends[event.backendName()]
                ?: run {
                    val message = String.format(
                        "Transport backend '%s' is not registered",
                        event.backendName()
                    )
                    logger.warning(message)
                    listener.onScheduled(IllegalArgumentException(message))
                    return
                }

            val requestData = transportBackend.prepare(requestDataBuilder)
            guard.execute(ScheduledEventTask(this, event, requestData))
            // Success is reported with null only after the task has been handed to guard.
            listener.onScheduled(null)
        } catch (e: Exception) {
            logger.warning("Error scheduling event " + e.message)
            listener.onScheduled(e)
        }
    }

    // Reports a timed-out ad request once, unless the activity is already gone
    private fun AdManager.runShowInterstitialAdMobTask(
        activity: Activity,
        adType: String,
        callback: (InterstitialAds.Status) -> Unit
    ) {
        if (isInterstitialTimedOut.not()) {
            // The flag is set before the activity check, so a timeout on a destroyed activity
            // still blocks later reports.
            isInterstitialTimedOut = true
            if (activity.isDestroyed.not() && activity.isFinishing.not()) {
                LogUtils.log(adType, " onLoadFailed: ", "Ad request timed out", "AdmobManager")
                callback(InterstitialAds.Status.ERROR)
            }
        }
    }
}
