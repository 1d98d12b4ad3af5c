/*
 * Holds the force-update screen's state, built from the given token, and exposes it as a read-only
 * flow. On creation it starts collecting the manual updater's state into a HomeStateCollector
 * bound to this view model. Screen actions go through handleAction, which forwards each one
 * through a DispatchingFunctionReference bound to this instance.
 */
package app.compose2

import androidx.lifecycle.viewModelScope
import app.commerce.ParcelableToken
import app.dispatch.DispatchingFunctionReference
import app.receipt2.AnalyticsLogger
import app.remoteconfig.RemoteConfigManager
import app.session.HomeStateCollector
import app.state.BaseViewModel
import app.strings.StringsProvider
import eu.sydania.lite.common.core.FirebaseAnonymousAuthManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ForceUpdateViewModel(
    internal val updateState: ParcelableToken,
    internal val homeAnalytics: AnalyticsLogger,
    internal val navigator: RemoteConfigManager,
    internal val manualUpdater: FirebaseAnonymousAuthManager,
    internal val helpCenterUrlProvider: StringsProvider,
) : BaseViewModel<ForceUpdateViewState>(
    initialState = ForceUpdateViewState(updateState),
) {

    /**
     * Seeded with the base class's initial state, which wraps updateState.
     */
    internal val uiState = MutableStateFlow(initialState)

    init {
        // Collects the manual updater's shared flow for the lifetime of the view model
        viewModelScope.launch {
            // Collection ends when viewModelScope is cancelled as the view model is cleared.
            manualUpdater.state.collect(HomeStateCollector(this@ForceUpdateViewModel, 1))
        }
    }

    /**
     * A read-only view, so only this class can push new states into uiState.
     */
    override fun buildFlow(): Flow<ForceUpdateViewState> = uiState.asStateFlow()

    /** The screen's buttons; the body is the view model's entry in DispatchingFunctionReference (3). */
    fun handleAction(action: ForceUpdateAction) {
        // A new reference bound to this instance is built on every call and invoked once with the
        // action.
        DispatchingFunctionReference(
            1, this, ForceUpdateViewModel::class.java, "handleAction",
            "handleAction(Lapp/compose2/ForceUpdateAction;)V", 0, 3
        ).invoke(action)
    }

    companion object;
}
