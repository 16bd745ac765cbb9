/*
 * Holds one FirebaseCrashlytics instance for passing to other code.
 */
package app.crash

import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsHolder(val crashlytics: FirebaseCrashlytics)
