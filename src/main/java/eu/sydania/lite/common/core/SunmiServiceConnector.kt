/*
 * Binds to the Sunmi open service on construction and offers a suspending read of its device info.
 * connectionState stays null until it is set to true or false; readDeviceInfo waits for that and
 * then reads sunmiService.
 */
package eu.sydania.lite.common.core

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import connection.ServiceConnectionAdapter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import sunmi.SunmiOpenService

class SunmiServiceConnector(context: Context) {

    var sunmiService: SunmiOpenService? = null
    val connectionState = MutableStateFlow<Boolean?>(null)

    init {
        val serviceConnection = ServiceConnectionAdapter(this, 2)
        try {
            val connectionIntent = Intent()
            val cm = ComponentName("com.sunmi.sunmiopenservice", "com.sunmi.sunmiopenservice.MainService")
            connectionIntent.component = cm
            // An exception from bindService is only printed. connectionState then stays null, and
            // readDeviceInfo suspends until its caller gives up.
            context.bindService(connectionIntent, serviceConnection, Context.BIND_AUTO_CREATE)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // Waits until the service is bound, then asks it for the device info
    suspend fun readDeviceInfo(): SunmiDeviceInfo? {
        connectionState.filterNotNull().first()
        // Yields null if the state was set while sunmiService is still null.
        return sunmiService?.deviceInfo
    }

}
