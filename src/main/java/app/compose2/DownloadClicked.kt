package app.compose2

/**
 * User requested to download the update.
 */
data class DownloadClicked(val url: String) : ForceUpdateEvent()
