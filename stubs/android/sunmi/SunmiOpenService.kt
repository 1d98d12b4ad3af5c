// Stand-in for the Sunmi open service (a system service of Sunmi terminals, bound as
// com.sunmi.sunmiopenservice/.MainService; no registry serves its interface): the terminal's device
// information, serial number included. Stub.asInterface turns the bound binder into the service;
// SunmiOpenServiceDevice is the service of one terminal, to be bound in its place.
package sunmi

import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.os.IInterface
import eu.sydania.lite.common.core.SunmiDeviceInfo

interface SunmiOpenService : IInterface {
    val deviceInfo: SunmiDeviceInfo?

    abstract class Stub : Binder(), SunmiOpenService {
        init {
            attachInterface(this, DESCRIPTOR)
        }

        override fun asBinder(): IBinder = this

        companion object {
            const val DESCRIPTOR = "sunmi.SunmiOpenService"

            @JvmStatic
            fun asInterface(binder: IBinder?): SunmiOpenService? = binder?.queryLocalInterface(DESCRIPTOR) as? SunmiOpenService
        }
    }
}

/** A terminal with the given serial number; the rest comes from this device's Build values. */
class SunmiOpenServiceDevice(private val serialNumber: String) : SunmiOpenService.Stub() {
    override val deviceInfo: SunmiDeviceInfo
        get() = SunmiDeviceInfo(
            androidVersion = Build.VERSION.RELEASE,
            cpuId = "",
            iccid = "",
            imei = "",
            imsi = "",
            ip = "",
            kernelVersion = System.getProperty("os.version").orEmpty(),
            mac = "",
            model = Build.MODEL,
            osVersion = Build.DISPLAY,
            sdkVersion = Build.VERSION.SDK_INT.toString(),
            sn = serialNumber,
            supplier = Build.MANUFACTURER,
            swVersion = Build.VERSION.INCREMENTAL,
            turnOnTs = (System.currentTimeMillis() - android.os.SystemClock.elapsedRealtime()).toString(),
        )
}
