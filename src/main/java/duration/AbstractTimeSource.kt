package duration

import kotlin.time.DurationUnit as TimeUnit2
import kotlin.time.TimeSource
import time.AmountMath
import units.PaymentState

/**
 * A comparable time mark whose elapsed time is measured against readings of [MonoClock].
 */
public abstract class AbstractTimeSource : TimeSource, Comparable<Any> {

    companion object {
        /**
         * Returns the raw duration elapsed since [reading], saturating to an infinite duration
         * when the reading is infinite or the difference overflows.
         */
        @JvmStatic
        fun elapsedSince(reading: Long): Long {
            val now = MonoClock.read()
            val unit = TimeUnit2.NANOSECONDS
            // True only for Long.MAX_VALUE and Long.MIN_VALUE. An infinite reading yields an
            // infinite result of the opposite sign.
            return if (((reading - 1) or 1) == Long.MAX_VALUE) {
                Duration2.negate(if (reading < 0) Duration2.NEG_INFINITE else Duration2.INFINITE)
            } else {
                val diff = now - reading
                // The subtraction overflowed: the readings have different signs and diff's sign
                // differs from now's.
                if (((diff xor now) and (diff xor reading).inv()) < 0) {
                    val coarseUnit = TimeUnit2.MILLISECONDS
                    if (unit.compareTo(coarseUnit) < 0) {
                        val unitsPerCoarse = PaymentState.convert(1L, coarseUnit, unit)
                        // Subtracting whole milliseconds and remainders separately keeps each
                        // difference within Long range; addRaw then combines them.
                        val coarseDiff = now / unitsPerCoarse - reading / unitsPerCoarse
                        val fineDiff = now % unitsPerCoarse - reading % unitsPerCoarse
                        Duration2.addRaw(AmountMath.ofUnit(coarseDiff, coarseUnit), AmountMath.ofUnit(fineDiff, unit))
                    } else {
                        Duration2.negate(if (diff < 0) Duration2.NEG_INFINITE else Duration2.INFINITE)
                    }
                } else {
                    AmountMath.ofUnit(diff, unit)
                }
            }
        }
    }
}
