/*
 * Opens the platform package installer for an APK on disk by exposing the file through a
 * FileProvider content URI and sending a view intent; installApk is the Java-facing entry point
 * that delegates to the Context extension.
 */
package eu.sydania.lite.common.core

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import logging.Logger2 as Logger
import java.io.File

object ApkInstaller {
    @JvmName("installApk")
    fun install(context: Context, filePath: String) = context.install(filePath)

    /** Opens the system package installer for the APK at [filePath]. */
    fun Context.install(filePath: String) {
        val apkFile = File(filePath)
        // The FileProvider authority comes from a string resource
        val uri = FileProvider.getUriForFile(this, getString(2131952251), apkFile)
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "application/vnd.android.package-archive")
            // The new task flag is needed because the context may not be an activity, and the read
            // grant lets the installer open the content URI.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        try {
            startActivity(intent)
        } catch (e: Exception) {
            // Failures to launch are only logged, so the caller is not told that the installer did
            // not open.
            Logger.log("Error installing apk", e)
        }
    }
}
