package app.flow.actions

import androidx.appcompat.app.AppCompatActivity
import com.zhuinden.simplestack.Backstack as SettingsModel

/**
 * Pairs a SettingsModel backstack with an activity; equality compares both fields.
 */
data class BackstackWrapper(val backstack: SettingsModel, val activity: AppCompatActivity)
