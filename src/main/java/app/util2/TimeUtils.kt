/*
 * Collects small stateless helpers: local-time formatting and date shifting with kotlinx.datetime,
 * a few general extension functions, and a suspend retry loop that runs a block under a
 * per-attempt timeout. The shifting helpers convert to an Instant in TimeZones.cet, shift there
 * and convert back, and retryWithDefaultTimeout only fixes the retry parameters.
 */
package app.util2

import logging.Logger2
import eu.sydania.lite.common.core.TimeZones
import eu.sydania.lite.common.core.TransactionTimeoutException
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.offsetAt
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import kotlin.time.toDuration

object TimeUtils {
    /**
     * Appends the system zone's current offset to the local time as sign, two-digit hours and
     * two-digit minutes; e.g. an offset of -5400 seconds gives abs 5400, hours 1 as "01", minutes
     * 5400 % 3600 / 60 = 30, so the suffix is "-01:30".
     */
    fun formatLocalTimeOffset(millis: Long) : String{
        val instant = Instant.fromEpochMilliseconds(millis)
        val timeZone = TimeZone.currentSystemDefault();
        var local = instant.toLocalDateTime(timeZone)
        val offset = timeZone.offsetAt(instant)

        val offsetSeconds = kotlin.math.abs(offset.totalSeconds)
        val sign = if (offset.totalSeconds < 0) "-" else "+"

        val hours = offsetSeconds.toDuration(DurationUnit.SECONDS).inWholeHours.let { h ->
            if (h < 10) "0$h" else h
        }
        val minutes = (offsetSeconds.toDuration(DurationUnit.SECONDS).inWholeSeconds % 3600 / 60).let { m ->
            if (m < 10) "0$m" else m
        }

        return "$local$sign$hours:$minutes"
    }

    fun Any.identityHex(): String {
        return Integer.toHexString(System.identityHashCode(this))
    }

    fun Boolean?.orFalse(): Boolean {
        return when (this) {
            true -> true
            false -> false
            null -> false
        }
    }


    fun LocalDateTime.formatHourMinute(): String =
        "${hour.toString().padStart(2, '0')}:${minute.toString().padStart(2, '0')}"

    /**
     * Subtracts on the Instant in TimeZones.cet rather than on the LocalDateTime fields.
     */
    fun LocalDateTime.minusOneUnit(unit: DateTimeUnit): LocalDateTime {
        val tz = TimeZones.cet
        return this.toInstant(tz).minus(1L, unit, tz).toLocalDateTime(tz)
    }

    /**
     * The UTC round trip gives back the same instant, so the result is the current instant as an
     * ISO-8601 string.
     */
    fun nowUtcString(): String {
        return Clock.System.now()
            .toLocalDateTime(TimeZone.UTC)
            .toInstant(TimeZone.UTC)
            .toString()
    }

    fun LocalDateTime.plusOneDateUnit(unit: DateTimeUnit.DateBased): LocalDateTime {
        val tz = TimeZones.cet
        return this.toInstant(tz).plus(1L, unit, tz).toLocalDateTime(tz)
    }

    /**
     * Returns a new list; an index outside the list matches no element, so the contents come back
     * unchanged.
     */
    fun <T> List<T>.replaceAt(index: Int, newItem: T): List<T> {
        return mapIndexed { i, item ->
            if (i == index) newItem else item
        }
    }

    // Returns the block's result together with the attempt number that produced it.
    suspend fun retryWithTimeout(timeout: Duration, maxRetries: Int, onFailure: (Throwable, Int) -> Unit, block: suspend () -> Any): Pair<Any, Int> {
        var attempt = 1

        while (true) {
            // After maxRetries failed attempts, throws with the total time budget, e.g. 3 retries
            // times 3 seconds gives 9; a maxRetries of zero or less throws before any attempt.
            if (attempt > maxRetries) {
                val errorContext = maxRetries * timeout.inWholeSeconds.toInt()
                throw TransactionTimeoutException(errorContext, 0)
            }
            Logger2.log(null, 3, "Run operation retry #$attempt (timeout = $timeout)", null)

            try {
                return withTimeout(timeout) {
                    Pair(block(), attempt)
                }
            } catch (forget: Throwable) {
                // Cancellation of the caller's coroutine is rethrown instead of retried, while an
                // expired inner withTimeout leaves the caller active and counts as a failed
                // attempt.
                if (!currentCoroutineContext().isActive) throw forget
                onFailure(forget, attempt)
                attempt++
            }
        }
    }

    /**
     * Three attempts of three seconds each.
     */
    suspend fun retryWithDefaultTimeout(onFailure: (Throwable, Int) -> Unit, block: suspend () -> Any): Pair<Any, Int> {
        return retryWithTimeout(3.seconds, 3, onFailure, block)
    }
}
