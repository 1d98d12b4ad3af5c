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
) : ParcelableToken() {
    companion object {
        /** [state] with [downloadState] in place of its own. */
        @JvmStatic
        fun copyWithState(state: ManualUpdateState, downloadState: DownloadState) = state.copy(downloadState = downloadState)
    }
}
