package eu.sydania.lite.common.core

import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BatteryLevelMonitorTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun batteryChanged(level: Int, scale: Int?) {
        val intent = Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
        scale?.let { intent.putExtra(BatteryManager.EXTRA_SCALE, it) }
        context.sendBroadcast(intent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun levelFollowsTheBatteryBroadcastsAndSkipsInvalidOnes() {
        val monitor = BatteryLevelMonitor(context)
        batteryChanged(37, 50)
        assertEquals(74, monitor.batteryLevel.value.level)
        // Without a scale the broadcast says nothing about the level: the last one stays.
        batteryChanged(10, null)
        assertEquals(74, monitor.batteryLevel.value.level)
    }
}
