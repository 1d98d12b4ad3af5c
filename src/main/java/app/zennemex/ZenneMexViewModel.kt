package app.zennemex

import app.payment.PaymentState
import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import app.flow.ConnectionOptions
import app.logging.ErrorLogger
import app.receipt2.AnalyticsLogger
import app.receipt2.ShiftRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import logging.Logger2
import app.event.ClickCurrentEvent
import app.event.ClickHistoryEvent
import model.ClickRefreshEvent
import app.event.ClickRetryCurrentEvent
import app.event.ClickRetryHistoryEvent
import model.ClickSubmitEvent
import app.event.ClickedHistoryShift
import app.event.Current as CurrentState
import app.event.CurrentShift as EndOfShiftInfo
import app.event.History as HistoryState
import app.event.RefreshedHistoryEvent
import app.event.ScreenEvent
import app.event.ShiftInfo
import app.flow.actions.send
import kotlinx.coroutines.CoroutineScope
import app.flow.actions.SendWrappedAction
import app.remoteconfig.RemoteConfigManager
import app.state.BaseViewModel

/**
 * The initial CurrentState shows progress with no shift, no error and the CTA disabled, which
 * matches what buildFlow emits while the first fetch runs.
 */
class ZenneMexViewModel(
    private val shiftsRepository: ShiftRepository,
    private val sydaniaNavigator: RemoteConfigManager,
    private val errorHandler: ErrorLogger,
    private val homeAnalytics: AnalyticsLogger
) : BaseViewModel<ScreenEvent>(
    CurrentState(
        showProgress = true,
        shiftInfo = null,
        error = false,
        ctaEnabled = false
    )
) {

    /**
     * Holds the fetched current shift. It is null before a fetch finishes, after a failure, and
     * right after a retry starts. The Current tab's shiftInfo and ctaEnabled come from it.
     */
    private val selectedShiftState = MutableStateFlow<EndOfShiftInfo?>(null)
    /**
     * Chooses which of the two screen states the combined flow emits. It starts on Current.
     */
    private val tabState = MutableStateFlow(ZenneMexTab.Current)
    /**
     * Despite its name, this flag feeds the error field of CurrentState. It is set true only when
     * fetchCurrentShift throws and is cleared at the start of every loadCurrentShift.
     */
    internal val loadingState = MutableStateFlow(false)
    /**
     * Feeds the in-progress flag: true while a current-shift fetch runs, and during a
     * submit; it shows progress and disables the CTA.
     */
    private val refreshEnabledState = MutableStateFlow(true)

    /**
     * Starts the current-shift fetch and forces a history load regardless of staleness, so both
     * tabs have data before the user switches.
     */
    init {
        loadCurrentShift()
        shiftsRepository.loadShiftsIfNeeded(ignoreStaleness = true)
    }

    companion object {
        private const val EVENT_CLICK_CURRENT = "eos_click_current"
        private const val EVENT_CLICK_HISTORY = "eos_click_history"
        private const val EVENT_CLICK_SUBMIT = "eos_click_submit"
        private const val EVENT_CLICK_SHIFT = "eos_history_clicked_shift"
        private const val EVENT_CLICK_REFRESHED_HISTORY = "eos_click_refreshed_history"
        private const val EVENT_CLICK_RETRY_CURRENT = "eos_click_retry_current"
        private const val EVENT_CLICK_RETRY_HISTORY = "eos_click_retry_history"

        private const val PARAM_SHIFT_ID = "shiftId"
    }

    override fun buildFlow(): Flow<ScreenEvent> {
        // combine emits whenever any of the five flows changes and rebuilds the full state from
        // the latest values, so switching tabs needs no new fetch. For example, on Current with
        // inProgress false and a shift carrying shiftInfo, ctaEnabled is true; once inProgress
        // turns true, it becomes false.
        return combine(
            selectedShiftState, shiftsRepository.stateFlow.asStateFlow(), tabState, loadingState, refreshEnabledState
        ) { shift, state, tab, currentError, inProgress ->
            when (tab) {
                ZenneMexTab.Current -> CurrentState(
                    showProgress = inProgress,
                    shiftInfo = shift?.shiftInfo,
                    error = currentError,
                    ctaEnabled = !inProgress && shift?.shiftInfo != null
                )
                // The History state only mirrors the repository's loading, shifts and error
                // fields; the other flows affect it only through the tab choice.
                ZenneMexTab.History -> HistoryState(
                    loading = state.loading,
                    shifts = state.shifts as List<ShiftInfo>?,
                    error = state.error
                )
            }
        }
    }

    private fun loadCurrentShift() {
        // The reset runs before the launch, so a retry immediately clears the old shift and error
        // and shows progress instead of the previous failure.
        selectedShiftState.tryEmit(null)
        loadingState.tryEmit(false)
        refreshEnabledState.tryEmit(true)
        viewModelScope.launch {
            try {
                val shift = shiftsRepository.fetchCurrentShift()
                selectedShiftState.tryEmit(shift)
                // On success, only progress is cleared; the error flag is still false from the
                // reset.
                refreshEnabledState.tryEmit(false)
            } catch (e: Exception) {
                Logger2.log("Error fetching current shift", e)
                // On failure, the error flag is raised and the shift stays null, so the CTA stays
                // disabled.
                loadingState.tryEmit(true)
                refreshEnabledState.tryEmit(false)
            }
        }
    }

    private suspend fun submitShift() {
        // Marking progress disables the CTA while the post runs.
        refreshEnabledState.tryEmit(true)
        // The handler wraps the post. The success path sends the posted shift on the navigator's
        // own scope, not viewModelScope, then clears progress; withOnError clears progress on
        // failure, so the CTA becomes usable again.
        errorHandler.handle(ConnectionOptions.ZenneMexPostShiftFailed) {
            val shift = shiftsRepository.postShift()
            (sydaniaNavigator.scope as CoroutineScope).launch { sydaniaNavigator.send(shift) }
            refreshEnabledState.tryEmit(false)
        }.withOnError { refreshEnabledState.tryEmit(false) }.execute()
    }

    /**
     * Each branch except ClickRefreshEvent records an analytics event before changing state.
     */
    fun onAction(action: PaymentState) {
        when (action) {
            is ClickCurrentEvent -> {
                AnalyticsTracker.track(homeAnalytics.tracker, EVENT_CLICK_CURRENT)
                tabState.tryEmit(value = ZenneMexTab.Current)
            }
            is ClickHistoryEvent -> {
                AnalyticsTracker.track(homeAnalytics.tracker, EVENT_CLICK_HISTORY)
                tabState.tryEmit(value = ZenneMexTab.History)
                // Opening History loads only when the repository judges its data stale, whereas
                // explicit refresh and retry pass ignoreStaleness = true.
                shiftsRepository.loadShiftsIfNeeded(ignoreStaleness = false)
            }
            ClickSubmitEvent -> {
                AnalyticsTracker.track(homeAnalytics.tracker, EVENT_CLICK_SUBMIT)
                viewModelScope.launch { submitShift() }
            }
            is RefreshedHistoryEvent -> {
                AnalyticsTracker.track(homeAnalytics.tracker, EVENT_CLICK_REFRESHED_HISTORY)
                shiftsRepository.loadShiftsIfNeeded(ignoreStaleness = true)
            }
            is ClickedHistoryShift -> {
                val shiftId = action.shiftInfo.id
                // The clicked shift's id is attached as the shiftId parameter.
                AnalyticsTracker.track(homeAnalytics.tracker, EVENT_CLICK_SHIFT,
                    Pair(PARAM_SHIFT_ID, shiftId)
                )
                (sydaniaNavigator.scope as CoroutineScope).launch { sydaniaNavigator.SendWrappedAction(action.shiftInfo) }
            }
            // Loads the next page only when there is one and no load is running.
            ClickRefreshEvent -> synchronized(shiftsRepository) {
                // Locking on the repository keeps the token-and-loading check and the loadShifts
                // call together with respect to other code that locks the same object.
                if (shiftsRepository.nextPageToken != null && !shiftsRepository.loading) {
                    shiftsRepository.loadShifts(0L)
                }
            }
            is ClickRetryCurrentEvent -> {
                AnalyticsTracker.track(homeAnalytics.tracker, EVENT_CLICK_RETRY_CURRENT)
                // A retry repeats the whole reset-and-fetch sequence.
                loadCurrentShift()
            }
            is ClickRetryHistoryEvent -> {
                AnalyticsTracker.track(homeAnalytics.tracker, EVENT_CLICK_RETRY_HISTORY)
                shiftsRepository.loadShiftsIfNeeded(ignoreStaleness = true)
            }
        }
    }

}
