package app.crash

import app.reporting.CrashReporter

/**
 * Holds one CrashReporter, fixed at construction and exposed read-only.
 */
class CrashlyticsHolder(val crashlytics: CrashReporter)
