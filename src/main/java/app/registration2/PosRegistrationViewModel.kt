/*
 * Holds the POS registration details for the screen. The initial state is built synchronously from
 * the stored user details and the current device info, and two collectors started in init keep it
 * current. One collector recomputes only the terminal id when the device info changes; the other
 * rebuilds every field when the user details change. Both write the same mutableState, so the
 * latest emission from either one wins, and buildFlow exposes that state read-only.
 */
package app.registration2

import androidx.lifecycle.viewModelScope
import analytics.AnalyticsEvent2
import analytics.AnalyticsTracker
import app.datastore.UserRepository
import app.receipt2.AnalyticsLogger
import app.state.BaseViewModel
import eu.sydania.lite.common.core.DeviceInfoProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import util.buildTerminalId

/**
 * initialState is computed before the class body runs, so getUserDetails and getDeviceInfo must
 * already return data at construction time.
 */
class PosRegistrationViewModel(
    private val userDetailsStore: UserRepository,
    private val deviceInfoProvider: DeviceInfoProvider,
    homeAnalytics: AnalyticsLogger
) : BaseViewModel<PosRegistrationViewState>(
    initialState = userDetailsStore.getUserDetails().let { details ->
        PosRegistrationViewState(
            portalUrl = details.posRt.portalUrl,
            terminalId = buildTerminalId(details, deviceInfoProvider.getDeviceInfo()),
            contractNumber = details.posRt.mid,
            acquirerCountry = details.posRt.acquirerCountry,
            acquirerFiscalCode = details.posRt.acquirerFiscalCode,
            acquirerLegalName = details.posRt.acquirerLegalName
        )
    }
) {
    // Seeded with initialState and written only by the two collectors in init.
    @JvmField val mutableState = MutableStateFlow(initialState)

    companion object; // the ";" ends it: without it the "override" below was read as its name

    override fun buildFlow() = mutableState.asStateFlow()

    /** The screen's actions (DispatchingFunctionReference 11 hands them here); none changes the details. */
    fun handleAction(action: PosRegistrationAction) = Unit

    // Logs one pos_rt_details_opened event for each view model instance, sending null fields as
    // empty strings. It then starts both collectors in viewModelScope, which cancels them when the
    // view model is cleared.
    init {
        val event = AnalyticsEvent2.DuplicateTransactionWarningRefundClicked
        AnalyticsTracker.track(homeAnalytics.tracker, "pos_rt_details_opened",
            "portal_url" to (mutableState.value.portalUrl ?: ""),
            "contract_number" to (mutableState.value.contractNumber ?: ""),
            "acquirer_country" to (mutableState.value.acquirerCountry ?: ""),
            "acquirer_fiscal_code" to (mutableState.value.acquirerFiscalCode ?: ""),
            "acquirer_legal_name" to (mutableState.value.acquirerLegalName ?: "")
        )

        // Refresh the terminal id whenever the device info changes
        deviceInfoProvider.deviceInfoFlow.asStateFlow()
            .filterNotNull()
            .onEach { deviceInfo ->
                val current = mutableState.value
                // Keeps every other field from the current state and re-reads the user details for
                // the terminal id. Because deviceInfoFlow is viewed as a StateFlow, its current
                // non-null value runs this step once as soon as collection starts.
                mutableState.value = PosRegistrationViewState(
                    portalUrl = current.portalUrl,
                    terminalId = buildTerminalId(userDetailsStore.getUserDetails(), deviceInfo),
                    contractNumber = current.contractNumber,
                    acquirerCountry = current.acquirerCountry,
                    acquirerFiscalCode = current.acquirerFiscalCode,
                    acquirerLegalName = current.acquirerLegalName
                )
            }
            .launchIn(viewModelScope)

        // Rebuild the state whenever the user details change
        userDetailsStore.userDetailsState.filterNotNull()
            .onEach { details ->
                mutableState.value = PosRegistrationViewState(
                    portalUrl = details.posRt.portalUrl,
                    terminalId = buildTerminalId(details, deviceInfoProvider.getDeviceInfo()),
                    contractNumber = details.posRt.mid,
                    acquirerCountry = details.posRt.acquirerCountry,
                    acquirerFiscalCode = details.posRt.acquirerFiscalCode,
                    acquirerLegalName = details.posRt.acquirerLegalName
                )
            }
            .launchIn(viewModelScope)
    }
}
