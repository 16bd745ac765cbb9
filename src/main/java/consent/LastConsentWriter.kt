package consent

import android.content.SharedPreferences

/**
 * Writes [lastConsent] into the given preferences editor.
 */
class LastConsentWriter(
    val lastConsent: Long
) : (SharedPreferences.Editor) -> Unit {
    /**
     * Only stages the value, and the caller must apply or commit the editor.
     */
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putLong(
            "PREF_LAST_CONSENT",
            lastConsent
        )
    }

}
