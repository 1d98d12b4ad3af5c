package app.session

import androidx.datastore.preferences.core.stringPreferencesKey

/** Keys of the stored session preferences. */
object PreferenceKeys {
    /** The stored session's id. */
    val STORED_VALUE = stringPreferencesKey("session_id")
}
