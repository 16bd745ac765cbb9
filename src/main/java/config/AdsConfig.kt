package config

object AdsConfig {
    /** Premium state held until billing answers: not purchased. */
    const val defaultValue = false

    /** App flag: whether the app shows ads at all. */
    const val shouldShowAds = true

    /** Whether this build tries the consent form on this device (its id joins the test devices). */
    const val isTestCMP = false
}
