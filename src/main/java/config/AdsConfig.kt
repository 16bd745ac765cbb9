package config

object AdsConfig {
    /** Premium state held until billing answers: not purchased. */
    const val defaultValue = false
}
