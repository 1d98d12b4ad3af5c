package app.model

/** The kind of a business device as the backend names it (DeviceDto.type); a name it does not know is Unknown. */
enum class DevicePlatform {
    Android, IOS, Sunmi, Pax, Unknown;

    companion object {
        fun fromValue(value: String): DevicePlatform = entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: Unknown
    }
}
