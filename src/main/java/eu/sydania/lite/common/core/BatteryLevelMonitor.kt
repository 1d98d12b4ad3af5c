/*
 * Keeps the device battery charge as a percentage in a StateFlow, fed by ACTION_BATTERY_CHANGED
 * broadcasts. Registering in init both subscribes the receiver and reads the sticky broadcast, so
 * a value is usually present right after construction; until then the level is null.
 */
package eu.sydania.lite.common.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import androidx.core.content.ContextCompat
import app.model.BatteryState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class BatteryLevelMonitor(context: Context) {

    private val BATTERY_CHANGED_ACTION = Intent.ACTION_BATTERY_CHANGED
    /**
     * A null level means no valid reading has arrived yet.
     */
    private val batteryLevelState = MutableStateFlow(BatteryState(null))
    val batteryLevel: StateFlow<BatteryState> = batteryLevelState.asStateFlow()

    private val batteryReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Intents without a valid level or scale are ignored, so the last good reading stays.
            intent?.let {
                batteryLevelFrom(it)?.let {
                    batteryLevelState.update { current ->
                        it
                    }
                }
            }
        }
    }

    init {
        ContextCompat.registerReceiver(
            context.applicationContext,
            batteryReceiver,
            IntentFilter(BATTERY_CHANGED_ACTION),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )?.let { intent ->
            // The sticky broadcast returned on registration carries the current level.
            batteryLevelFrom(intent)?.let { level ->
                batteryLevelState.update { level }
            }
        }
    }

    companion object {
        /**
         * Converts raw level and scale to a whole percent with integer division: 37 of 50 gives
         * 74, and 1 of 3 gives 33. A missing extra (-1) or a zero scale yields null.
         */
        fun batteryLevelFrom(intent: Intent): BatteryState? {
            val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
            return if (level >= 0 && scale > 0) {
                BatteryState(
                    level = (level * 100 / scale)
                )
            } else {
                null
            }
        }
    }
}
