package app.commerce

import kotlinx.parcelize.Parcelize

/**
 * State of a manual update.
 *
 * @param url The download URL.
 * @param downloadState The current state of the download.
 */
@Parcelize
data class ManualUpdateState(
    val url: String,
    val downloadState: DownloadState
) : ParcelableToken()
