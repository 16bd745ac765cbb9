package app.analytics

import com.google.firebase.FirebaseApp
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
        // The default app must be initialized before analytics is requested from its context.
        val firebase = FirebaseApp.getInstance()
        val newInstance = FirebaseAnalytics.getInstance(firebase.applicationContext)
        instance = newInstance
        newInstance
      }
    }
}
