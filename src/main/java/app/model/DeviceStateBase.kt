package app.model

/** Where the app update stands: the force-update screen and the main view follow it. */
sealed class DeviceStateBase

/** The installed version is the newest one. */
data object UpToDate : DeviceStateBase()

/** The newer APK has been downloaded and waits to be installed. */
data object UpdateDownloaded : DeviceStateBase()

/** The APK download has reached [loadPercentage] percent. */
data class DownloadProgress(val loadPercentage: Int) : DeviceStateBase()
