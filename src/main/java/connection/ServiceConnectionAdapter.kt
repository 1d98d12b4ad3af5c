/*
 * One ServiceConnection serves two owner types, and kind picks which one the binder goes to. Any
 * kind other than 1 is treated as the SunmiServiceConnector case. An owner of the wrong type
 * throws ClassCastException when the service connects or disconnects.
 */
package connection

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import eu.sydania.lite.common.core.PrinterService
import eu.sydania.lite.common.core.SunmiServiceConnector
import sunmi.SunmiOpenService
import woyou.aidlservice.jiuiv5.IWoyouService

/**
 * Hands a bound Sunmi service to its owner: [kind] 1 the printer service to a PrinterService,
 * 2 the open service to a SunmiServiceConnector.
 */
class ServiceConnectionAdapter(private val owner: Any, private val kind: Int) : ServiceConnection {
    /**
     * The binder is wrapped with the AIDL Stub.asInterface; connectionState turns true only after
     * sunmiService is assigned, so observers never see true with a null service.
     */
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        when (kind) {
            1 -> (owner as PrinterService).printerService = IWoyouService.Stub.asInterface(service)
            else -> (owner as SunmiServiceConnector).apply {
                sunmiService = SunmiOpenService.Stub.asInterface(service)
                connectionState.value = true
            }
        }
    }

    /**
     * Clears the stored interface; for the open service, connectionState also goes back to false.
     */
    override fun onServiceDisconnected(name: ComponentName?) {
        when (kind) {
            1 -> (owner as PrinterService).printerService = null
            else -> (owner as SunmiServiceConnector).apply {
                sunmiService = null
                connectionState.value = false
            }
        }
    }
}
