package app.remoteconfig

import android.content.SharedPreferences

/** The config client whose metadata keeps the last fetched template version in its preferences. */
class ConfigClient(val metadata: Metadata) {
    class Metadata(val preferences: SharedPreferences)
}
