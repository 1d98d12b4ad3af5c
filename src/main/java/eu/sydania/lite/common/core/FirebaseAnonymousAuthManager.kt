package eu.sydania.lite.common.core

import app.receipt2.AnalyticsLogger
import app.remoteconfig.RemoteConfigManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import http.support.HttpUtils
import kotlinx.coroutines.tasks.await
import logging.Logger2
import app.model.DeviceStateBase as AuthState
import app.model.UpToDate
import app.realtime.RemoteApiClient
import com.google.firebase.auth.FirebaseUser as SessionUser
import app.support2.FilterUtils
import app.session.SocketFlowCollector
import java.io.File

class FirebaseAnonymousAuthManager(
    internal val service: RemoteApiClient, private val homeAnalytics: AnalyticsLogger,
    internal val config: RemoteConfigManager,
    private val logger: ResourceCache
) {
    var user: SessionUser? = null
    private val loginMutex = Mutex()
    val scope = CoroutineScope(SupervisorJob())

    private val mutableState: MutableStateFlow<AuthState> = MutableStateFlow(UpToDate)
    val state: StateFlow<AuthState> =
        mutableState.asStateFlow()

    /** Where the APK download reports its progress and result. */
    val events: MutableStateFlow<AuthState> get() = mutableState

    /**
     * Downloads the update at [apkUrl] into the cache: progress, the downloaded file or the
     * failure (which carries the URL, for a retry) reach [events].
     */
    suspend fun download(apkUrl: String) =
        ApkDownloadFlow(logger, apkUrl, File(logger.context.cacheDir, "update.apk")).download()
            .collect(SocketFlowCollector(1, this, apkUrl))

    /** The force-update screen's download: the same as [download]. */
    suspend fun downloadApk(apkUrl: String) = download(apkUrl)

    // Keeps signing in anonymously until a current user exists, backing off longer after each failure
    suspend fun signInAnonymously2() {
        val auth = FilterUtils.getAuthInstance()
        var attempt = 1L
        // Only a non-null currentUser ends the loop; after a successful sign-in the loop checks
        // again before breaking.
        while (true) {
            try {
                if (auth.currentUser == null) {
                    // A cancellation thrown here is caught below, but delay then rethrows it, so
                    // the loop still ends.
                    auth.signInAnonymously().await()
                    Logger2.debug("Firebase anonymous login success")
                }else {
                    // Signed in: the version document is followed, once (root screens call this on every show).
                    loginMutex.withLock { if (user == null) { user = auth.currentUser; HttpUtils.getFirestoreInstance().collection("global").document("version").addSnapshotListener(FirestoreSnapshotListener(this, 2)) } }
                    break
                }
            } catch (e: Exception) {
                Logger2.error("Error firebase anonymous login", e)
                // Waits grow linearly, 5s, 10s, 15s and so on, with no cap and no attempt limit.
                delay(5000 * attempt)
                attempt++
            }
        }
    }

    companion object
}
