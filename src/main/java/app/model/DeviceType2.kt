package app.model

/** Kind of the device the app runs on. */
enum class DeviceType2 { Android, Sunmi, Pax }
