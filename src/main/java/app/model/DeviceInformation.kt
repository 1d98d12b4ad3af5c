package app.model

/** Identity of this device: its id (Sunmi serial, ANDROID_ID or a generated UUID) and build data. */
data class DeviceInformation(
    val id: String,
    val idIsGenerated: Boolean,
    val type: DeviceType2,
    val manufacturer: String,
    val model: String,
    val version: String,
) {
    /** The same kind under the crash reports' names. */
    val deviceType: device.DeviceType get() = device.DeviceType.valueOf(type.name.uppercase())
}
