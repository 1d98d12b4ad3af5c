package app.flow.actions

import androidx.appcompat.app.AppCompatActivity
import com.zhuinden.simplestack.Backstack as SettingsModel

/**
 * Pairs a SettingsModel backstack with an activity; equality compares both fields.
 */
data class BackstackWrapper(val backstack: SettingsModel, val activity: AppCompatActivity) {
    /** The backstack under the names the navigator's actions read it by. */
    val navigator: SettingsModel get() = backstack
    val settings: SettingsModel get() = backstack
    val store: SettingsModel get() = backstack

    /** The activity as the context to start other apps from. */
    val context: AppCompatActivity get() = activity
}
