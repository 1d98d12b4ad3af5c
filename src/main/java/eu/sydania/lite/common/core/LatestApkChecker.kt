package eu.sydania.lite.common.core

import app.commerce.DownloadProgressReason
import app.commerce.ManualUpdateState
import app.flow.actions.ForceUpdateRequester
import app.model.ApkAvailable
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import logging.Logger2

/** The server's latest APK, or null (logged) when it cannot be had. */
private suspend fun latestApk(manager: FirebaseAnonymousAuthManager) =
    runCatching { manager.service.getLatestApk().liteVersion }.onFailure { Logger2.error("Error fetching the latest apk", it) }.getOrNull()

/** The version code of this build, as the Firestore version listener compares it. */
private const val BUILD_VERSION = 677L

/**
 * The Firestore version listener's check for a build below the minimum version or listed as bad:
 * the latest APK is fetched, the force-update screen becomes the only screen and the download starts.
 */
class LatestApkChecker(private val manager: FirebaseAnonymousAuthManager, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val apk = latestApk(manager) ?: return
        ForceUpdateRequester(manager.config, ManualUpdateState(apk.fileUrl, DownloadProgressReason(0f)))()
        manager.download(apk.fileUrl)
    }
}

/**
 * The check for a build below the latest version only: a newer APK on the server is offered
 * (ApkAvailable) where the main view shows its update banner.
 */
class LatestApkChecker2(private val manager: FirebaseAnonymousAuthManager, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val apk = latestApk(manager) ?: return
        if (apk.latestVersion > BUILD_VERSION) manager.events.value = ApkAvailable(apk.fileUrl)
    }
}
