package time

import kotlin.time.DurationUnit
import units.PaymentState

/**
 * Builds the raw Long of a duration (see duration.Duration2): the amount shifted left by one bit,
 * the lowest bit 1 for milliseconds and 0 for nanoseconds.
 */
object AmountMath {
    private const val MAX_MILLIS = Long.MAX_VALUE / 2
    private const val MAX_NANOS = 4_611_686_018_426_999_999L
    private const val MAX_NANOS_IN_MILLIS = 4_611_686_018_426L

    fun ofNanos(nanos: Long): Long = nanos shl 1

    fun ofMillis(millis: Long): Long = (millis shl 1) + 1

    /** Milliseconds that fit are kept as nanoseconds; others are clamped to the infinite bounds. */
    fun ofMillisNormalized(millis: Long): Long =
        if (millis in -MAX_NANOS_IN_MILLIS..MAX_NANOS_IN_MILLIS) ofNanos(millis * 1_000_000)
        else ofMillis(millis.coerceIn(-MAX_MILLIS, MAX_MILLIS))

    /** An amount in [unit]: nanoseconds while it fits, else whole milliseconds. */
    fun ofUnit(value: Long, unit: DurationUnit): Long {
        val maxInUnit = PaymentState.convert(MAX_NANOS, DurationUnit.NANOSECONDS, unit)
        return if (value in -maxInUnit..maxInUnit) ofNanos(PaymentState.convert(value, unit, DurationUnit.NANOSECONDS))
        else ofMillis(PaymentState.convert(value, unit, DurationUnit.MILLISECONDS).coerceIn(-MAX_MILLIS, MAX_MILLIS))
    }
}
