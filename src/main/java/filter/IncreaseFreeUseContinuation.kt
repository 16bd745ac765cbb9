/*
 * Raises the stored free-use count by maxAmount, which defaults to 1, and caps the result at 10.
 * For example, 9 plus 3 is stored as 10.
 */
package filter

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey

suspend fun LocalData.incrementFreeUseRemaining(maxAmount: Int = 1) {
    LocalData.dataStore.edit { preferences ->
        val before = LocalData.freeUseRemain.value
        val after = before + maxAmount
        // Remaining free uses are capped at 10
        val limited = minOf(after, 10)
        preferences[intPreferencesKey("free_use_remain")] = limited
    }
}
