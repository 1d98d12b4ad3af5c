/*
 * Checks the initial states that ReportStateFactory builds for two report types, for a user whose
 * sale settings put the end of day at 04:30. Bookkeeping should open on last month as CSV,
 * starting on the 1st at 04:30. EOD should open on today as PDF, starting at 04:30. The clock is
 * read once before the states are built and once after, so the end bounds can be checked against
 * the moment the factory read it.
 */
package app.filter

import app.report.DateRange
import app.report.FileFormat
import app.report.ReportType
import eu.sydania.lite.common.core.TimeZones
import eu.sydania.lite.common.data.domain.SaleSettings
import eu.sydania.lite.common.data.domain.UserDetails
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalTime
import kotlinx.datetime.toLocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The create-report form's preset periods follow the business's end of day (04:30 here) and never reach past now. */
@RunWith(RobolectricTestRunner::class)
class ReportPeriodTest {
    /**
     * Only the end-of-day hour and minute are set, and every other field keeps the builder's
     * defaults.
     */
    private val user = UserDetails.newBuilder()
        .setSaleSettings(SaleSettings.newBuilder().setEndOfDayHour(4).setEndOfDayMinute(30))
        .build()

    @Test
    fun presetPeriodsStartAtTheEndOfDayCutoff() {
        // Read before the factory runs, so it is at or before any "now" the factory used.
        val now = Clock.System.now().toLocalDateTime(TimeZones.cet)
        val bookkeeping = ReportStateFactory.createInitialState(ReportType.Bookkeeping, user)
        assertEquals(DateRange.LastMonth, bookkeeping.selectedTimeFrame)
        assertEquals(FileFormat.CSV, bookkeeping.fileType)
        // Last month starts on its first day at the cutoff, for example the 1st at 04:30 rather
        // than at midnight.
        val monthStart = bookkeeping.timeFrameStartDate!!
        assertEquals(1, monthStart.dayOfMonth)
        assertEquals(LocalTime(4, 30), monthStart.time)
        // Only the ordering of the end is checked, because its value moves with the clock.
        assertTrue(bookkeeping.timeFrameEndDate!! > monthStart)

        val eod = ReportStateFactory.createInitialState(ReportType.EOD, user)
        assertEquals(DateRange.Today, eod.selectedTimeFrame)
        assertEquals(FileFormat.PDF, eod.fileType)
        val dayStart = eod.timeFrameStartDate!!
        assertEquals(LocalTime(4, 30), dayStart.time)
        // Today's period starts at the last cutoff, and its end (a day later) is cut to now.
        val later = Clock.System.now().toLocalDateTime(TimeZones.cet)
        assertTrue(dayStart <= now && eod.timeFrameEndDate!! in now..later)
        // Whatever end bookkeeping chose, it must not pass the second clock read.
        assertTrue(bookkeeping.timeFrameEndDate!! <= later)
    }
}
