/*
 * Drives the device-setup screen by folding two sources into one state flow: the device info
 * provider fills in the device name, and the manager's realtime connection state sets the
 * connection status, title and retry flag. Both collectors start in init on viewModelScope and
 * write the same MutableStateFlow. Collecting buildFlow starts the socket connection. Button
 * actions go through handleAction.
 */
package app.dorvatia

import androidx.lifecycle.viewModelScope
import app.R
import app.build.AppBuildTypeProvider
import app.datastore.UserRepository
import app.ui.compose.ResourceRef
import app.receipt2.AnalyticsLogger
import app.realtime.ConnectedEvent
import app.realtime.Connecting
import app.realtime.DisconnectedEvent
import app.remoteconfig.RemoteConfigManager
import app.state.BaseViewModel
import eu.sydania.lite.common.core.DeviceInfoProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DorvaTiaViewModel(
    internal val navigator: RemoteConfigManager,
    internal val dorvaTiaManager: DorvaTiaManager,
    appBuildTypeProvider: AppBuildTypeProvider,
    internal val homeAnalytics: AnalyticsLogger,
    internal val userSettingsStore: UserRepository,
    private val deviceInfoProvider: DeviceInfoProvider,
) : BaseViewModel<DorvaTiaViewState>(
    DorvaTiaViewState(
        connectionState = ConnectionState.Disconnected,
        title = ResourceRef(R.string.completing_setup),
        logoUrl = userSettingsStore.getBusinessLogoUrl2(),
        deviceName = null,
        debug = !appBuildTypeProvider.isRelease,
        showRetryButton = false,
    )
) {
    /**
     * Shared by both init collectors and buildFlow; every write uses update with copy, so fields
     * set by one collector survive writes from the other.
     */
    internal val viewState = MutableStateFlow(initialState)

    init {
        // Null device info is filtered out, so deviceName stays null until a value arrives, then
        // follows each model change.
        viewModelScope.launch {
            deviceInfoProvider
                .deviceInfoFlow
                .asStateFlow()
                .filterNotNull()
                .collect { deviceInfo ->
                    viewState.update { it.copy(deviceName = deviceInfo.model) }
                }
        }
        // Runs in viewModelScope, so the mapping stops when the view model is cleared; each branch
        // rewrites only connection state, title and retry flag.
        dorvaTiaManager
            .state
            .onEach { state ->
                when (state.realtimeConnectionState) {
                    is Connecting -> {
                        viewState.update {
                            it.copy(
                                connectionState = ConnectionState.Connecting,
                                title = ResourceRef(R.string.connecting_device),
                                showRetryButton = false,
                            )
                        }
                    }

                    DisconnectedEvent -> {
                        // This is the only branch that shows the retry button, and only when the
                        // manager reports a connection error.
                        if (state.connectionError != null) {
                            viewState.update {
                                it.copy(
                                    connectionState = ConnectionState.Disconnected,
                                    title = ResourceRef(R.string.device_connection_failed),
                                    showRetryButton = true,
                                )
                            }
                        } else {
                            // A disconnect without an error keeps the connecting title and hides
                            // retry, so the screen shows an ongoing attempt rather than a failure.
                            viewState.update {
                                it.copy(
                                    connectionState = ConnectionState.Disconnected,
                                    title = ResourceRef(R.string.connecting_device),
                                    showRetryButton = false,
                                )
                            }
                        }
                    }

                    // Connected brings back the completing-setup title that the initial state also
                    // uses.
                    ConnectedEvent -> {
                        viewState.update {
                            it.copy(
                                connectionState = ConnectionState.Connected,
                                title = ResourceRef(R.string.completing_setup),
                                showRetryButton = false,
                            )
                        }
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * onStart runs before the first value on every collection, so each new collector triggers
     * another connectSocket call.
     */
    override fun buildFlow(): Flow<DorvaTiaViewState> =
        viewState
            .asStateFlow()
            .onStart { dorvaTiaManager.connectSocket() }

    /** The screen's buttons; the body is the view model's entry in DispatchingFunctionReference (27). */
    fun handleAction(action: DorvaTiaAction) {
        app.dispatch.DispatchingFunctionReference(
            1, this, DorvaTiaViewModel::class.java, "handleAction",
            "handleAction(Lapp/dorvatia/DorvaTiaAction;)V", 0, 27
        ).invoke(action)
    }

    companion object
}
