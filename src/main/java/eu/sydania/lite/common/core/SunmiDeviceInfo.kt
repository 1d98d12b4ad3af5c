package eu.sydania.lite.common.core

/**
 * @property model - Sunmi model name
 * @property osVersion - OS version
 * @property kernelVersion - Kernel version
 * @property sdkVersion - SDK version
 * @property swVersion - Software version
 * @property androidVersion - Android version
 * @property sn - SN
 * @property cpuId - CPU ID
 * @property mac - MAC
 * @property ip - IP
 * @property turnOnTs - Turn-on timestamp
 * @property supplier - Sunmi supplier
 * @property imei - IMEI
 * @property imsi - IMSI
 * @property iccid - ICCID
 */
data class SunmiDeviceInfo(
    val androidVersion: String,
    val cpuId: String,
    val iccid: Any,
    val imei: String,
    val imsi: Any,
    val ip: String,
    val kernelVersion: String,
    val mac: String,
    val model: String,
    val osVersion: String,
    val sdkVersion: String,
    val sn: String,
    val supplier: String,
    val swVersion: String,
    val turnOnTs: String,
)
