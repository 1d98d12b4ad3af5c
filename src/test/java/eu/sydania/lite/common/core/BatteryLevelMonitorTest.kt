/*
 * Checks, in the started app, that the battery level published by the container's appInfoProvider
 * is turned into a percentage from ACTION_BATTERY_CHANGED broadcasts, and that a broadcast without
 * a scale leaves the last level in place.
 */
package eu.sydania.lite.common.core

import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import eu.sydania.lite.SydaniaApplication
import eu.sydania.lite.common.core.StartedApp.app
import eu.sydania.lite.common.core.StartedApp.container
import eu.sydania.lite.launch.AppRunner
import eu.sydania.lite.launch.SessionServiceHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AppRunner::class)
@Config(application = SydaniaApplication::class, shadows = [SessionServiceHost::class])
class BatteryLevelMonitorTest {
    /**
     * Sends a battery broadcast with the given level and an optional scale, then waits for it to
     * be handled. A null scale leaves EXTRA_SCALE out.
     */
    private fun batteryChanged(level: Int, scale: Int?) {
        val intent = Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
        scale?.let { intent.putExtra(BatteryManager.EXTRA_SCALE, it) }
        app.sendBroadcast(intent)
        // Receivers run on the main looper, so without this idle the assertion would still read
        // the previous level.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun levelFollowsTheBatteryBroadcastsAndSkipsInvalidOnes() {
        val monitor = container.appInfoProvider
        batteryChanged(37, 50)
        // 37 of a scale of 50 gives 37 * 100 / 50 = 74.
        assertEquals(74, monitor.batteryLevel.value.level)
        // Without a scale the broadcast says nothing about the level: the last one stays.
        batteryChanged(10, null)
        assertEquals(74, monitor.batteryLevel.value.level)
    }
}
