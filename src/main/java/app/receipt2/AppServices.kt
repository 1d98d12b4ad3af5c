/*
 * AppServices holds the app's remote clients, stores, repositories and listeners, plus one
 * coroutine scope used for logout. logout reads the refresh token first, then launches a coroutine
 * that clears local data, resets the transaction and tag flows, invalidates API sessions and
 * caches, and deletes report files. It then unregisters a pending refund service if needed, clears
 * logs, notifies analytics listeners and moves to the login screen. The remote logout call runs
 * last, after navigation has completed on the main dispatcher.
 */
package app.receipt2

import analytics.AnalyticsListener
import app.auth.RemoteAuthService
import app.logging.ErrorLogger as CatalogRepository
import app.commerce.LoadState
import app.commerce.TransactionsRepositoryData
import app.datastore.AppSettingsRepository
import app.datastore.AuthTokensRepository
import app.datastore.UserRepository
import io.ktor.client.HttpClient as ApiClient
import logging.Logger2 as Logger
import app.network.invalidateSession
import app.realtime.RemoteApiClient
import app.realtime.TransactionRemoteApi
import app.auth.token.AuthRemoteClient as RemoteAuthApi
import app.auth.token.AuthRemoteClient as RemoteAuthApiImpl
import app.receipt2.TransactionRepository as TransactionsRepository
import app.flow.actions.navigateToLogin
import app.remoteconfig.RemoteConfigManager
import app.state.TagsSelectionStore
import app.dorvatia.DorvaTiaManager
import eu.sydania.lite.common.core.DeviceInfoProvider
import eu.sydania.lite.common.core.LogFileManager
import eu.sydania.lite.common.core.StateMarker
import eu.sydania.lite.common.core.ResourceCache as StateMarkerImpl
import eu.sydania.lite.common.core.TransactionManager
import eu.sydania.lite.common.core.TransactionManager as TransactionManagerImpl
import eu.sydania.lite.common.core.UnregisterErrorLogger
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppServices(

    val sydaniaNavigator: RemoteConfigManager,
    val homeApi: RemoteApiClient,
    val registrationApi: RemoteAuthApi,
    val transactionsApi: TransactionRemoteApi,
    val authenticationApi: RemoteAuthService,
    val tagsSelectionStore: TagsSelectionStore,
    val authTokensStore: AuthTokensRepository,
    val appSettingsStore: AppSettingsRepository,
    val userDetailsStore: UserRepository,
    val transactionsRepository: TransactionsRepository,
    val eventHandlers: List<AnalyticsListener>,
    val fileDownloader: StateMarker,
    appState: TransactionManagerImpl,
    deviceInfoProvider: DeviceInfoProvider,
    val logExtractionHelper: LogFileManager,
    val eventLogger: DorvaTiaManager,
    val catalogRepository: CatalogRepository
) {
    val appState: TransactionManager = appState
    /**
     * SupervisorJob keeps one failed child from cancelling the scope's other coroutines. No
     * dispatcher is given, so launched work runs on Dispatchers.Default. The scope is never
     * cancelled here, so a logout already in progress keeps running.
     */
    val scope = CoroutineScope(SupervisorJob())
    fun logout() {
        // Read before the launch because clearAuthTokens runs inside it. If no refresh token is
        // stored, the remote logout call is skipped.
        val refreshToken = authTokensStore.getAuthTokens().refreshToken
        scope.launch {
            authTokensStore.clearAuthTokens()
            userDetailsStore.clearUserData()
            appSettingsStore.clearAppSettings()
            catalogRepository.database!!.itemQueries.deleteAllItems()
            catalogRepository.database!!.menuQueries.deleteAllMenus()
            // Resets the transaction list to an empty first-page state with an empty map. tryEmit
            // does not suspend, so whether the value is taken depends on the flow's buffer.
            transactionsRepository.transactionsData.tryEmit(
                TransactionsRepositoryData(
                    LoadState.FirstPage,
                    null,
                    emptyMap(),
                    false,
                    false,
                )
            )
            tagsSelectionStore.selectedTags.tryEmit(emptyList())

            // Each API client's session is invalidated and its cache emptied, so no earlier
            // request state carries into the next login.
            val registrationApiImpl = registrationApi as RemoteAuthApiImpl
            invalidateSession(registrationApiImpl.client)
            registrationApiImpl.cache.clear()
            invalidateSession(transactionsApi.client)
            transactionsApi.cache.clear()
            // Remove all locally stored report files
            File((fileDownloader as StateMarkerImpl).context.filesDir, "reports").deleteRecursively()
            // Reads the refund state from the class property appState, cast back to its concrete
            // type.
            val yazaraService = (appState as TransactionManagerImpl).yazaraHelper
            // The flag is set to false before unregister is called, so anything observing
            // refundPending already sees false while unregistration runs.
            if (yazaraService.refundPending.value) {
                yazaraService.refundPending.update { false }
                Logger.debug("yazara unregister")
                yazaraService.pelnelinService.unregister(UnregisterErrorLogger())
            }
            logExtractionHelper.clearLogs()
            eventLogger.disconnect("")
            eventHandlers.forEach {
                it.onLogout()
            }
            // Switches to the main thread only for navigation. The remote logout below starts only
            // after this block returns.
            withContext(Dispatchers.Main) {
                sydaniaNavigator.navigateToLogin()
            }
            // The session and cache are cleared on both paths, so local teardown still happens if
            // the remote logout throws. An exception thrown inside the catch block is not caught
            // here.
            try {
                if (refreshToken != null) homeApi.logout(refreshToken)
                invalidateSession(homeApi.session.client as ApiClient)
                (homeApi.session.cache as ArrayList<*>).clear()
            } catch (e: Exception) {
                Logger.error("Error logging out", e)
                invalidateSession(homeApi.session.client as ApiClient)
                (homeApi.session.cache as ArrayList<*>).clear()
            }
        }
    }
}
