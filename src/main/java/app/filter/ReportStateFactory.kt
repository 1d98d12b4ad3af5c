/*
 * Builds the starting CreateReportViewState for a report type and works out the preset time window
 * it shows. createInitialState picks LastMonth for Bookkeeping and Payout and Today for the
 * others, passes that choice to computeStartTime, and feeds the result to capEndTime. Both time
 * functions work in the TimeZones.cet zone and start each day at the user's end-of-day hour and
 * minute instead of midnight, so a business day runs from one cutoff to the next.
 */
package app.filter

import app.report.DateRange
import app.report.FileFormat as FileType
import app.report.ReportType
import app.report.ui.CreateReportViewState
import app.util2.TimeUtils.minusOneUnit
import app.util2.TimeUtils.plusOneDateUnit
import eu.sydania.lite.common.core.TimeZones
import eu.sydania.lite.common.data.domain.UserDetails
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.minus
import kotlinx.datetime.toLocalDateTime

object ReportStateFactory {

    fun createInitialState(
        reportType: ReportType,
        userDetails: UserDetails
    ): CreateReportViewState {
        val selected = if (reportType == ReportType.Bookkeeping || reportType == ReportType.Payout) DateRange.LastMonth
                       else DateRange.Today
        // selected is only ever LastMonth or Today here, so the Custom branches that throw are not
        // reached from this call.
        val startDate = computeStartTime(selected, userDetails)
        val endDate = capEndTime(selected, startDate)
        // startDate and endDate stay null because they belong to the Custom pickers, while the
        // preset window goes in timeFrameStartDate and timeFrameEndDate for render to print.
        // Bookkeeping and Payout get CSV plus the today/yesterday row and the file-type picker.
        // EOD and Custom get PDF with both hidden. The custom time defaults cover 00:00 to 23:59.
        return CreateReportViewState(
            showProgress = false,
            ctaEnabled = true,
            reportType = reportType,
            fileType = if (reportType == ReportType.Bookkeeping || reportType == ReportType.Payout) FileType.CSV
                       else FileType.PDF,
            selectedTimeFrame = selected,
            startDate = null,
            endDate = null,
            startMinute = 0,
            startHour = 0,
            endMinute = 59,
            endHour = 23,
            showChooseStartDateDialog = null,
            showChooseEndDateDialog = null,
            email = "",
            selectedReportEmpty = null,
            timeFrameStartDate = startDate,
            timeFrameEndDate = endDate,
            showTodayYesterday = when (reportType) {
                ReportType.Bookkeeping,
                ReportType.Payout,
                    -> true
                ReportType.EOD,
                ReportType.Custom,
                    -> false
            },
            showFileType = when (reportType) {
                ReportType.Bookkeeping,
                ReportType.Payout,
                    -> true
                ReportType.EOD,
                ReportType.Custom,
                    -> false
            },
            showDataMightBeMissingWarning = false
        )
    }

    internal fun computeStartTime(
        selected: DateRange,
        userDetails: UserDetails
    ): LocalDateTime {
        val endOfDayHour = userDetails.saleSettings.endOfDayHour
        val endOfDayMinute = userDetails.saleSettings.endOfDayMinute
        val rt = Clock.System.now().toLocalDateTime(TimeZones.cet)
        // Once the clock has reached the cutoff, the window starts at today's cutoff; before that,
        // it starts at yesterday's. With a 04:00 cutoff, 10:15 gives today 04:00, 03:30 gives the
        // previous day 04:00, and exactly 04:00 counts as today because of the >= on minutes.
        var start = if ((rt.hour > endOfDayHour) ||
            ((rt.hour == endOfDayHour) && (rt.minute >= endOfDayMinute))) {
            LocalDateTime(
                date = rt.date,
                time = LocalTime(endOfDayHour, endOfDayMinute)
            )
        }
        else {
            LocalDateTime(
                date = rt.date.minus(1, DateTimeUnit.DAY),
                time = LocalTime(endOfDayHour, endOfDayMinute)
            )
        }
        when (selected) {
            DateRange.Today,
                -> {

            }
            DateRange.Yesterday -> {
                // Moves the start back one whole business day.
                start = start.minusOneUnit(DateTimeUnit.DAY)
            }
            // beginning of the last month
            DateRange.LastMonth -> {
                // The month is stepped back and then the day is set to 1, keeping the cutoff time.
                // So a start in the middle of a month at 04:00 becomes the first of the previous
                // month at 04:00.
                start = start.minusOneUnit(DateTimeUnit.MONTH)
                start = LocalDateTime(
                    date = LocalDate(year = start.year, month = start.month, dayOfMonth = 1),
                    time = start.time
                )
            }
            // Custom has no preset date; this always throws
            DateRange.Custom -> {
                start = LocalDateTime(
                    date = null!!,
                    time = LocalTime(0, 0)
                )
            }
        }
        return start
    }

    internal fun capEndTime(
        selected: DateRange,
        initialStart: LocalDateTime
    ): LocalDateTime {
        // For each preset range, the end is the start moved forward by one period, minus one
        // second. With a 04:00 cutoff, a Today start gives 03:59:59 on the next day, just before
        // the next business day begins.
        var end = when (selected) {
            // Custom has no preset date; this always throws
            DateRange.Custom,
                -> {
                LocalDateTime(
                    date = null!!,
                    time = LocalTime(23, 59)
                )
            }
            DateRange.LastMonth -> {
                initialStart.plusOneDateUnit(DateTimeUnit.MONTH).minusOneUnit(DateTimeUnit.SECOND)
            }
            DateRange.Today,
                -> {
                initialStart.plusOneDateUnit(DateTimeUnit.DAY).minusOneUnit(DateTimeUnit.SECOND)
            }
            DateRange.Yesterday -> {
                initialStart.plusOneDateUnit(DateTimeUnit.DAY).minusOneUnit(DateTimeUnit.SECOND)
            }
        }
        val now = Clock.System.now().toLocalDateTime(TimeZones.cet)
        // The end is clipped to now, so an unfinished Today window ends at the current time.
        // Yesterday and LastMonth windows already end in the past and are left unchanged.
        if (end > now) {
            end = now
        }
        return end
    }
}
