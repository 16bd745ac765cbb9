package app.analytics

import app.firebase.FirebaseAppWrapper
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Lazily creates one FirebaseAnalytics instance, shared across threads.
 */
object FirebaseAnalyticsHolder {
  /**
   * Volatile so a thread outside the lock sees the fully assigned instance.
   */
  @Volatile
  private var instance: FirebaseAnalytics? = null
  private val lock = Any()

  @JvmStatic
  fun getAnalytics(): FirebaseAnalytics = instance ?: synchronized(lock) {
      // Checked again under the lock so two racing callers create only one instance.
      instance ?: run {
        val firebase = FirebaseAppWrapper.getInstance()
        // The app must be initialized before analytics is requested from its context.
        firebase.initialize()
        val newInstance = FirebaseAnalytics.getInstance(firebase.context)
        instance = newInstance
        newInstance
      }
    }
}
