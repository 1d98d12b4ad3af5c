package app.commerce

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Where a manual update stands on the force-update screen (ManualUpdateState.downloadState). */
sealed class DownloadState : Parcelable

/** The update is downloading; [progress] is the fraction done, 0 to 1. */
@Parcelize
data class DownloadProgressReason(val progress: Float) : DownloadState()

/** The update is downloaded to the file at [url] and waits to be installed. */
@Parcelize
data class StoreRedirectReason(val url: String) : DownloadState()

/** The download failed. */
@Parcelize
data object UnknownFailureReason : DownloadState()
