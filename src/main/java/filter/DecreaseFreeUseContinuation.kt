/*
 * Lowers the stored free-use count by one, starting from LocalData.freeUseRemain rather than from
 * the preferences being edited.
 */
package filter

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey

suspend fun decreaseFreeUseRemaining() {
    LocalData.dataStore.edit { preferences ->
        val before = LocalData.freeUseRemain.value
        preferences[intPreferencesKey("free_use_remain")] = before - 1
    }
}
