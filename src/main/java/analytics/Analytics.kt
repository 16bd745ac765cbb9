/*
 * Sends Firebase Analytics events through the instance held by FirebaseAnalyticsHolder: plain
 * named events with no parameters, and screen-view events that carry a name.
 */
package analytics

import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import app.analytics.FirebaseAnalyticsHolder

fun logEvent(eventName: String) {
    val analytics = FirebaseAnalyticsHolder.getAnalytics()
    analytics.logEvent(eventName, null)
}

fun logScreenView(screenName: String) {
    // The one name fills both screen name and screen class.
    FirebaseAnalyticsHolder.getAnalytics().logEvent(
        FirebaseAnalytics.Event.SCREEN_VIEW,
        bundleOf(
            FirebaseAnalytics.Param.SCREEN_NAME to screenName,
            FirebaseAnalytics.Param.SCREEN_CLASS to screenName,
        )
    )
}
