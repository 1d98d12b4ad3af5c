/*
 * Holds the whole report-creation screen state as one immutable ViewState value, so any change
 * means building a new instance, for example with the data class copy().
 */
package app.report.ui

import app.report.DateRange
import app.report.FileFormat
import app.report.ReportType
import app.state.ViewState
import app.state.SingleShotAction
import app.state.ViewStateEvent
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

/**
 * Start and end dates may be null, and times of day are kept apart in hour and minute Ints; the
 * dialog and empty-report fields are nullable ViewStateEvent and SingleShotAction values.
 */
data class CreateReportViewState(
    val showProgress: Boolean,
    val ctaEnabled: Boolean,
    val reportType: ReportType,
    val fileType: FileFormat,
    val selectedTimeFrame: DateRange,
    val startDate: LocalDate?,
    val endDate: LocalDate?,
    val startMinute: Int,
    val startHour: Int,
    val endMinute: Int,
    val endHour: Int,
    val showChooseStartDateDialog: ViewStateEvent?,
    val showChooseEndDateDialog: ViewStateEvent?,
    val email: String,
    val selectedReportEmpty: SingleShotAction?,
    val timeFrameStartDate: LocalDateTime?,
    val timeFrameEndDate: LocalDateTime?,
    val showTodayYesterday: Boolean,
    val showFileType: Boolean,
    val showDataMightBeMissingWarning: Boolean
) : ViewState
