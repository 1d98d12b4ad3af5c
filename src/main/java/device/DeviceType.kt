package device

/** The kinds of device the crash reports tell apart; this app runs on the first three. */
enum class DeviceType { ANDROID, SUNMI, PAX, IOS, IOS_SIMULATOR }
