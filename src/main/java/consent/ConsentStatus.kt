/*
 * Consent states, each with a fixed numeric index from 0 to 2.
 */
package consent

enum class ConsentStatus {
    DISABLED,
    EEA,
    NOT_EEA;

    val index: Int by lazy {
        when (this) {
            DISABLED -> 0
            EEA -> 1
            NOT_EEA -> 2
        }
    }
}
