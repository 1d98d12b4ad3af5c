/*
 * Holds the state of a report-creation form, turns user events into state updates and, on the
 * create action, turns the form into a report request for a time window. Each event that edits a
 * validated field copies the new value into _stateFlow and reruns validateSelection on the
 * resulting form, so ctaEnabled and the missing-data warning follow the latest edit. The create
 * action works out start and end timestamps from the chosen range, the user's end-of-day setting
 * and the current CET time. It then logs an analytics event and passes the two strings to
 * submitReportCoroutine in viewModelScope. buildFlow exposes _stateFlow read-only, and an email
 * prefill is launched once from init.
 */
package app.filter

import analytics.AnalyticsTracker
import androidx.compose.foundation.layout.a_2
import androidx.lifecycle.viewModelScope
import app.logging.ErrorLogger as ErrorHandler
import app.datastore.AppSettingsRepository
import app.datastore.UserRepository
import app.model.DateWrapper
import app.mvi.FiveAction
import app.remoteconfig.RemoteConfigManager as AppNavigator
import app.filter.CtaAndWarningStatus as CtaWarningStatus
import app.realtime.TransactionRemoteApi
import app.receipt2.AnalyticsLogger
import app.report.DateRange
import app.report.ReportType
import app.report.ui.ChooseEndDate
import app.report.ui.ChooseFileType
import app.report.ui.ChooseStartDate
import app.report.ui.CreateReportClick
import app.report.ui.CreateReportViewState
import app.report.ui.DayChangedEvent
import app.report.ui.EmailTextChanged
import app.report.ui.FieldChangedEvent
import app.report.ui.MonthChangedEvent
import app.report.ui.SelectCustomRange
import app.report.ui.SelectEndDate
import app.report.ui.SelectMonth
import app.report.ui.SelectYear
import app.state.BaseViewModel
import app.state.ViewState
import app.state.ViewStateEvent
import app.util2.TimeUtils.plusOneDateUnit
import app.util2.TimeUtils.minusOneUnit as timeMinusOne
import eu.sydania.lite.common.core.AlertPresenter
import eu.sydania.lite.common.core.InputValidator
import eu.sydania.lite.common.core.NavigationResolver as RootKeyProvider
import eu.sydania.lite.common.core.TimeZones
import kotlin.time.DurationUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.minus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

/**
 * The superclass and _stateFlow each get their own createInitialState call, and getUserDetails is
 * called again wherever user settings are needed rather than being kept in a field.
 */
class ReportViewModel(
    val reportType: ReportType,
    val transactionsApi: TransactionRemoteApi,
    val homeAnalytics: AnalyticsLogger,
    val sydaniaNavigator: AppNavigator,
    val errorHandler: ErrorHandler,
    val userDetailsStore: UserRepository,
    val alertPresenter: AlertPresenter,
    val appSettingsStore: AppSettingsRepository,
    val rootKeyResolver: RootKeyProvider
) : BaseViewModel<CreateReportViewState>(
    ReportStateFactory.createInitialState(reportType, userDetailsStore.getUserDetails())
) {

    /**
     * Events write the form here through update, and buildFlow publishes it to observers.
     */
    internal val _stateFlow = MutableStateFlow(
        value = ReportStateFactory.createInitialState(reportType, userDetailsStore.getUserDetails())
    )

    init {
        viewModelScope.launch {
            // The action receives this ViewModel itself; its work runs in viewModelScope and ends
            // when that scope is cancelled.
            PrefillEmailAction(this@ReportViewModel)()
        }
    }

    override fun buildFlow(): Flow<CreateReportViewState> {
        return _stateFlow.asStateFlow()
    }

    /**
     * Checks a candidate form without changing any state. Callers pass the event's new value in
     * place of the stored field, so the result describes the state about to be written.
     */
    fun validateSelection(
        timeFrame: DateRange,
        startDate: LocalDate?,
        startHour: Int,
        startMinute: Int,
        endDate: LocalDate?,
        endHour: Int,
        endMinute: Int,
        email: String
    ): CtaWarningStatus {

        val emailOk = InputValidator.isValidEmail(email)
        // A bad email makes dateOk false without looking at the dates, so emailOk && dateOk
        // reduces to dateOk.
        val dateOk = if (!emailOk) {
            false
        } else if (timeFrame == DateRange.Custom) {
            if (startDate == null || endDate == null) false else {
                val startDateTime = LocalDateTime(startDate, LocalTime(startHour, startMinute))
                val endDateTime = LocalDateTime(endDate, LocalTime(endHour, endMinute))
                // The check is strict: start and end both at 09:00 on the same day fail, while an
                // end at 09:01 passes. Ranges other than Custom skip the date checks because their
                // bounds come from the clock at submit time.
                endDateTime > startDateTime
            }
        } else true

        // Only the fourth report type warns, and only for a custom range that ended more than 48 hours ago
        val needWarning = when (reportType.ordinal) {
            // Any reportType whose ordinal is 3 or more goes on to the range check below.
            0, 1, 2 -> false
            else -> when (timeFrame) {
                // Only Custom with an end date can warn; the start fields and the email never
                // affect the warning.
                DateRange.Custom -> if (endDate == null) {
                    false
                } else {
                    // The end is read as CET wall-clock time, the same zone CreateReportClick uses
                    // for its timestamps.
                    val end = LocalDateTime(endDate, LocalTime(endHour, endMinute))
                        .toInstant(TimeZones.cet)
                    val diff = Clock.System.now() - end
                    // toLong truncates, so an end 48h59m ago gives 48 and no warning, and at least
                    // 49 full hours are needed. An end in the future gives a negative value and no
                    // warning.
                    diff.toLong(DurationUnit.HOURS) > 48
                }

                else -> false
            }
        }

        // Both flags are recomputed from scratch on every call, so callers overwrite the old flags
        // rather than merging with them.
        return CtaWarningStatus(
            emailOk && dateOk,
            needWarning
        )
    }

    /**
     * Dispatches form events. Handlers that edit a field call validateSelection with the event
     * value in place of the stored one.
     */
    fun onEvent(event: FiveAction) {
        when (event) {
            is ChooseStartDate ->
                _stateFlow.update { oldState ->
                    val oldEvExState = oldState as CreateReportViewState
                    // update can rerun this lambda if another write wins the compare-and-set, so
                    // the lambda only computes and copies. Here the event's startDate replaces the
                    // stored one.
                    val status = validateSelection(
                        timeFrame = oldEvExState.selectedTimeFrame,
                        startDate = event.startDate,
                        startHour = oldEvExState.startHour,
                        startMinute = oldEvExState.startMinute,
                        endDate = oldEvExState.endDate,
                        endHour = oldEvExState.endHour,
                        endMinute = oldEvExState.endMinute,
                        email = oldEvExState.email,
                    )
                    oldEvExState.copy(
                        startDate = event.startDate,
                        ctaEnabled = status.ctaEnabled,
                        showDataMightBeMissingWarning = status.needWarning
                    )
                }

            is FieldChangedEvent ->
                _stateFlow.update { oldState ->
                    oldState as CreateReportViewState
                    // FieldChangedEvent carries the start hour.
                    val status = validateSelection(
                        timeFrame = oldState.selectedTimeFrame,
                        startDate = oldState.startDate,
                        startHour = event.value,
                        startMinute = oldState.startMinute,
                        endDate = oldState.endDate,
                        endHour = oldState.endHour,
                        endMinute = oldState.endMinute,
                        email = oldState.email,
                    )
                    oldState.copy(
                        startHour = event.value,
                        ctaEnabled = status.ctaEnabled,
                        showDataMightBeMissingWarning = status.needWarning
                    )
                }

            is SelectEndDate ->
                _stateFlow.update { oldState ->
                    oldState as CreateReportViewState
                    // SelectEndDate carries the start minute, and it is validated and stored as
                    // startMinute.
                    val status = validateSelection(
                        timeFrame = oldState.selectedTimeFrame,
                        startDate = oldState.startDate,
                        startHour = oldState.startHour,
                        startMinute = event.value,
                        endDate = oldState.endDate,
                        endHour = oldState.endHour,
                        endMinute = oldState.endMinute,
                        email = oldState.email,
                    )
                    oldState.copy(
                        startMinute = event.value,
                        ctaEnabled = status.ctaEnabled,
                        showDataMightBeMissingWarning = status.needWarning
                    )
                }

            is ChooseEndDate ->
                _stateFlow.update { oldState ->
                    oldState as CreateReportViewState
                    // A new endDate can flip both flags, because it decides the Custom ordering
                    // check and the age check for the warning.
                    val status = validateSelection(
                        timeFrame = oldState.selectedTimeFrame,
                        startDate = oldState.startDate,
                        startHour = oldState.startHour,
                        startMinute = oldState.startMinute,
                        endDate = event.endDate,
                        endHour = oldState.endHour,
                        endMinute = oldState.endMinute,
                        email = oldState.email,
                    )
                    oldState.copy(
                        endDate = event.endDate,
                        ctaEnabled = status.ctaEnabled,
                        showDataMightBeMissingWarning = status.needWarning
                    )
                }

            is DayChangedEvent ->
                _stateFlow.update { oldState ->
                    oldState as CreateReportViewState

                    // DayChangedEvent carries the end hour.
                    val status = validateSelection(
                        timeFrame = oldState.selectedTimeFrame,
                        startDate = oldState.startDate,
                        startHour = oldState.startHour,
                        startMinute = oldState.startMinute,
                        endDate = oldState.endDate,
                        endHour = event.value,
                        endMinute = oldState.endMinute,
                        email = oldState.email,
                    )

                    oldState.copy(
                        endHour = event.value,
                        ctaEnabled = status.ctaEnabled,
                        showDataMightBeMissingWarning = status.needWarning
                    )
                }

            is MonthChangedEvent ->
                _stateFlow.update { oldState ->
                    oldState as CreateReportViewState
                    // MonthChangedEvent carries the end minute.
                    val status = validateSelection(
                        timeFrame = oldState.selectedTimeFrame,
                        startDate = oldState.startDate,
                        startHour = oldState.startHour,
                        startMinute = oldState.startMinute,
                        endDate = oldState.endDate,
                        endHour = oldState.endHour,
                        endMinute = event.value,
                        email = oldState.email,
                    )
                    oldState.copy(
                        endMinute = event.value,
                        ctaEnabled = status.ctaEnabled,
                        showDataMightBeMissingWarning = status.needWarning
                    )
                }

            // Reads currentState() rather than _stateFlow, and tracks the click before any range
            // is computed.
            CreateReportClick -> {
                val state = currentState() as CreateReportViewState
                val evTypeName = state.reportType.name
                val timeFrameName = state.selectedTimeFrame.name

                // Analytics
                AnalyticsTracker.track(
                    homeAnalytics.tracker,
                    "create_report_click_cta",
                    Pair("type", evTypeName),
                    Pair("timeFrame", timeFrameName)
                )

                // The cutoff hour and minute come from the user's sale settings, and every clock
                // read here uses CET.
                val saleSettings = userDetailsStore.getUserDetails().saleSettings
                val endHour = saleSettings.endOfDayHour
                val endMinute = saleSettings.endOfDayMinute
                val nowInCet = Clock.System.now().toLocalDateTime(TimeZones.cet)
                // Most recent end-of-day cutoff
                val lastEndDateTime = if (
                    nowInCet.hour > endHour || (nowInCet.hour == endHour && nowInCet.minute >= endMinute)
                ) {
                    // With a 04:00 cutoff, at 05:10 CET the last cutoff is today at 04:00; at
                    // 03:30 it is yesterday at 04:00, so the start never lies in the future.
                    LocalDateTime(nowInCet.date, LocalTime(endHour, endMinute))
                } else {
                    // today's cutoff not reached yet: use yesterday's
                    LocalDateTime(nowInCet.date.minus(1, DateTimeUnit.DAY), LocalTime(endHour, endMinute))
                }

                // Branches follow the declaration order of DateRange; the last one is Custom
                val startDateTime = when (state.selectedTimeFrame.ordinal) {
                    // Ordinal 0 starts at the last cutoff. The fallback branch uses startDate!!,
                    // which throws on null; validateSelection enables the CTA for Custom only when
                    // both dates are set.
                    0 -> lastEndDateTime

                    // Ordinal 1 starts one DAY step before the last cutoff.
                    1 -> lastEndDateTime.timeMinusOne(DateTimeUnit.DAY)

                    2 -> {
                        // Steps back one MONTH, then pins day 1 and keeps the cutoff time. Day 1
                        // exists in every month, so a cutoff on day 31 still lands on day 1 of the
                        // earlier month at the same hour.
                        lastEndDateTime
                            .timeMinusOne(DateTimeUnit.MONTH)
                            .let { m ->
                                LocalDateTime(
                                    LocalDate(m.year, m.month, 1),
                                    m.time
                                )
                            }
                    }

                    else -> LocalDateTime(
                        state.startDate!!,
                        LocalTime(state.startHour, state.startMinute)
                    )
                }

                // Seconds are dropped here: only hour and minute are padded to two digits, so 7:05
                // passes "07", ":" and "05" to a_2.s.
                val startTimeText = a_2.s(
                    startDateTime.hour.toString().padStart(2, '0'),
                    ":",
                    startDateTime.minute.toString().padStart(2, '0')
                )
                // The start always ends in :00 and has no zone suffix, although it is CET wall
                // time; day 1 of month 3 at 04:00 gives "YYYY-03-01T04:00:00".
                val startStringFirebase =
                    "${startDateTime.year}-${startDateTime.monthNumber.toString().padStart(2, '0')}-${
                        startDateTime.dayOfMonth.toString().padStart(2, '0')
                    }T$startTimeText:00"

                val endDateTime = when (state.selectedTimeFrame.ordinal) {
                    // Ranges 0 and 1 both end one DAY step after their start, less one SECOND
                    // step. The fallback uses endDate!! with the stored end hour and minute.
                    0, 1 -> {
                        startDateTime
                            .plusOneDateUnit(DateTimeUnit.DAY)
                            .timeMinusOne(DateTimeUnit.SECOND)
                    }

                    // Range 2 ends one MONTH step after its day-1 start, less one SECOND step.
                    2 -> {
                        startDateTime
                            .plusOneDateUnit(DateTimeUnit.MONTH)
                            .timeMinusOne(DateTimeUnit.SECOND)
                    }

                    else -> LocalDateTime(
                        state.endDate!!,
                        LocalTime(state.endHour, state.endMinute)
                    )
                }

                val endTimeText = a_2.s(
                    endDateTime.hour.toString().padStart(2, '0'),
                    ":",
                    endDateTime.minute.toString().padStart(2, '0')
                )
                // The end seconds are always :59, so a Custom end of 18:30 becomes "T18:30:59" and
                // includes that whole minute.
                val endStringFirebase =
                    "${endDateTime.year}-${endDateTime.monthNumber.toString().padStart(2, '0')}-${
                        endDateTime.dayOfMonth.toString().padStart(2, '0')
                    }T$endTimeText:59"

                // businessId is read at click time, separately from the earlier getUserDetails
                // call for the sale settings.
                val businessId = userDetailsStore.getUserDetails().businessId

                // Both strings are built before launch, so the request uses the clock as it was at
                // click time; the coroutine is cancelled with viewModelScope.
                viewModelScope.launch {
                    submitReportCoroutine(
                        businessId,
                        startStringFirebase,
                        endStringFirebase
                    )
                }
            }

            is ChooseFileType ->
                _stateFlow.update { oldState ->
                    oldState as CreateReportViewState
                    // fileType does not enter validateSelection, so the flags stay as they were.
                    oldState.copy(
                        fileType = event.value,
                    )
                }

            is SelectCustomRange -> {
                // Custom gets no suggested bounds, which clears any previous ones. Other ranges
                // get a start from ReportStateFactory based on the user details.
                val priorRecommendedStart = when (event.value) {
                    DateRange.Custom -> null
                    else -> ReportStateFactory.computeStartTime(
                        event.value,
                        userDetailsStore.getUserDetails()
                    )
                }

                // The end is derived only when a start exists, so both are null together.
                val priorRecommendedEnd = priorRecommendedStart?.let {
                    ReportStateFactory.capEndTime(
                        event.value,
                        it
                    )
                }

                // The factory calls run before update, so they run once per event even if the
                // lambda is retried.
                _stateFlow.update { oldState ->
                    oldState as CreateReportViewState
                    // Validation uses the new range: switching to Custom with no dates disables
                    // the CTA, and leaving Custom clears the warning.
                    val status = validateSelection(
                        timeFrame = event.value,
                        startDate = oldState.startDate,
                        startHour = oldState.startHour,
                        startMinute = oldState.startMinute,
                        endDate = oldState.endDate,
                        endHour = oldState.endHour,
                        endMinute = oldState.endMinute,
                        email = oldState.email
                    )

                    oldState.copy(
                        selectedTimeFrame = event.value,
                        timeFrameStartDate = priorRecommendedStart,
                        timeFrameEndDate = priorRecommendedEnd,
                        ctaEnabled = status.ctaEnabled,
                        showDataMightBeMissingWarning = status.needWarning
                    )
                }
            }

            SelectYear -> {
                // Seeds the start-date picker from startDate. Without a startDate only the current
                // CET year is passed, and day and month stay null.
                val oldState = currentState() as CreateReportViewState

                val current = oldState.startDate?.year
                    ?: Clock.System.now().toLocalDateTime(TimeZones.cet).year

                val currentMonth = oldState.startDate?.monthNumber
                val currentDay = oldState.startDate?.dayOfMonth
                // Only showChooseStartDateDialog changes. The rest comes from st, the latest
                // value, while the seed came from currentState() read above.
                _stateFlow.update { st ->
                    (st as CreateReportViewState).copy(
                        showChooseStartDateDialog = ViewStateEvent(
                            DateWrapper(
                                day = currentDay,
                                month = currentMonth,
                                year = current
                            )
                        )
                    )
                }
            }

            SelectMonth -> {
                // Mirrors SelectYear, but for endDate and showChooseEndDateDialog.
                val oldState = currentState() as CreateReportViewState

                val current = oldState.endDate?.year
                    ?: Clock.System.now().toLocalDateTime(TimeZones.cet).year

                val currentMonth = oldState.endDate?.monthNumber
                val currentDay = oldState.endDate?.dayOfMonth
                _stateFlow.update { st ->
                    (st as CreateReportViewState).copy(
                        showChooseEndDateDialog = ViewStateEvent(
                            DateWrapper(
                                day = currentDay,
                                month = currentMonth,
                                year = current
                            )
                        )
                    )
                }
            }

            is EmailTextChanged -> {
                _stateFlow.update { oldState ->
                    oldState as CreateReportViewState
                    // The email gates the CTA for every range, while the dates gate it only under
                    // Custom.
                    val status = validateSelection(
                        timeFrame = oldState.selectedTimeFrame,
                        startDate = oldState.startDate,
                        startHour = oldState.startHour,
                        startMinute = oldState.startMinute,
                        endDate = oldState.endDate,
                        endHour = oldState.endHour,
                        endMinute = oldState.endMinute,
                        email = event.email
                    )
                    oldState.copy(
                        email = event.email,
                        ctaEnabled = status.ctaEnabled,
                        showDataMightBeMissingWarning = status.needWarning
                    )
                }
            }
        }
    }
}
