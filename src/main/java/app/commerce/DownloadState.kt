package app.commerce

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.provider.Settings
import androidx.core.net.toUri
import eu.sydania.lite.common.core.ApkInstaller
import kotlinx.parcelize.Parcelize

/** Where a manual update (the APK the app downloads itself) stands. */
sealed class DownloadState : Parcelable

/** The APK is downloading; [progress] runs from 0 to 1. */
@Parcelize
data class DownloadProgressReason(val progress: Float) : DownloadState()

/** The APK lies at [url] (its file path); installing it needs the user's leave to install from this app. */
@Parcelize
data class StoreRedirectReason(val url: String) : DownloadState() {
    /** The settings screen where the user lets this app install packages. */
    fun storeIntent(context: Context): Intent =
        Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, "package:${context.packageName}".toUri())

    /** Back from that screen: the APK is installed once the user has allowed it. */
    fun onStoreResult(context: Context) {
        if (context.packageManager.canRequestPackageInstalls()) ApkInstaller.install(context, url)
    }
}

/** The download failed for a reason the screen cannot name. */
@Parcelize
data object UnknownFailureReason : DownloadState()
