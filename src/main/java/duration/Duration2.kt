/*
 * Holds a duration in one Long whose lowest bit picks nanosecond or millisecond units, and the
 * companion does all arithmetic on these raw values. Sums stay in nanoseconds until they would
 * leave that range and then move to milliseconds. Comparison and formatting read each value's unit
 * bit, and formatDuration splits a value into days down to nanoseconds before appendFraction
 * writes the trailing fraction.
 */
package duration

import kotlin.time.DurationUnit as TimeUnit2
import time.AmountMath
import units.PaymentState

@JvmInline
value class Duration2 internal constructor(private val rawValue: Long) : Comparable<Duration2> {

    override operator fun compareTo(other: Duration2): Int = compareRaw(rawValue, other.rawValue)

    override fun toString(): String = formatDuration(rawValue)

    companion object {
        /*
        * The raw value holds the amount shifted left by one bit; the lowest bit is 1 for
        * milliseconds and 0 for nanoseconds.
        *
        * Infinite durations are the largest millisecond amounts, positive and negative.
        * */
        private const val NANOS_MAX = Long.MAX_VALUE / 2
        private const val MAX_NANOS = 4_611_686_018_426_999_999L
        // Equals MAX_NANOS / 1_000_000 in integer division, so a millisecond total within ±this
        // value, times 1_000_000 plus a sub-millisecond rest, stays within ±MAX_NANOS.
        private const val MAX_NANOS_IN_MILLIS = 4_611_686_018_426L

        val INFINITE = AmountMath.ofMillis(NANOS_MAX)
        val NEG_INFINITE = AmountMath.ofMillis(-NANOS_MAX)

        /** Adds a nanosecond amount to a millisecond amount, keeping nanosecond precision while it fits. */
        fun addMillisAndNanos(millis: Long, nanos: Long): Long {
            // Example: millis 5 and nanos 2_500_000 give totalMillis 7, in range, so the result is
            // 7_500_000 ns; out of range, the sub-millisecond rest is dropped and the total
            // clamped to ±NANOS_MAX.
            val nanosInMillis = nanos / 1_000_000
            val totalMillis = millis + nanosInMillis
            return if (totalMillis in -MAX_NANOS_IN_MILLIS..MAX_NANOS_IN_MILLIS)
                AmountMath.ofNanos(totalMillis * 1_000_000 + (nanos - nanosInMillis * 1_000_000))
            else AmountMath.ofMillis(totalMillis.coerceIn(-NANOS_MAX, NANOS_MAX))
        }

        fun isInfinite(rawValue: Long) = rawValue == INFINITE || rawValue == NEG_INFINITE

        fun isNegative(rawValue: Long) = rawValue < 0L

        // Infinities win; two nanosecond values add directly, two millisecond values add as
        // milliseconds, and mixed units go to addMillisAndNanos with the millisecond amount first.
        fun addRaw(l: Long, r: Long): Long = when {
            isInfinite(l) -> l.also {
                // Opposite infinities have different sign bits, so l xor r is negative; same-sign
                // infinities just return l.
                if (isInfinite(r) && (l xor r) < 0L)
                    throw IllegalArgumentException("Summing infinite durations of different signs yields an undefined result.")
            }

            isInfinite(r) -> r
            ((l xor r) and 1L) == 0L && (l and 1L) == 0L -> {
                // Both amounts are nanoseconds; a sum beyond ±MAX_NANOS is stored as whole
                // milliseconds, losing the sub-millisecond part.
                val roughNanos = (l shr 1) + (r shr 1)
                if (roughNanos in -MAX_NANOS..MAX_NANOS) AmountMath.ofNanos(roughNanos)
                else AmountMath.ofMillis(roughNanos / 1_000_000)
            }

            (l and 1L) == 0L -> addMillisAndNanos(r shr 1, l shr 1)
            ((l xor r) and 1L) == 0L -> AmountMath.ofMillisNormalized((l shr 1) + (r shr 1))
            else -> addMillisAndNanos(l shr 1, r shr 1)
        }

        fun nanosecondsPart(rawValue: Long): Int {
            return when {
                // Millisecond values give ms % 1000 scaled to nanoseconds, so 1_234 ms gives
                // 234_000_000; nanosecond values give ns % 1_000_000_000.
                isInfinite(rawValue) -> 0
                else -> if ((rawValue and 1L) == 1L) ((rawValue shr 1) % 1_000 * 1_000_000).toInt()
                else ((rawValue shr 1) % 1_000_000_000).toInt()
            }
        }

        // Negates the amount and keeps the unit bit: raw 7 (3 ms) becomes -6 + 1 = -5, which
        // shifts back to -3 ms.
        fun negate(rawValue: Long): Long =
            (-(rawValue shr 1) shl 1) + (rawValue and 1)

        fun toLongMilliseconds(rawValue: Long): Long {
            return if ((rawValue and 1L) == 1L && !isInfinite(rawValue)) rawValue shr 1
            else getValueIn(rawValue, TimeUnit2.MILLISECONDS)
        }

        // Infinities map to Long.MAX_VALUE and Long.MIN_VALUE; other values convert their amount
        // from the unit named by the low bit into unit.
        fun getValueIn(rawValue: Long, unit: TimeUnit2): Long = when (rawValue) {
            INFINITE -> Long.MAX_VALUE
            NEG_INFINITE -> Long.MIN_VALUE
            else -> PaymentState.convert(
                rawValue shr 1,
                if ((rawValue and 1L) == 0L) TimeUnit2.NANOSECONDS else TimeUnit2.MILLISECONDS,
                unit
            )
        }

        fun compareRaw(l: Long, r: Long): Int {
            val bits = l xor r
            // Non-negative bits means both share a sign, and odd bits means their unit bits
            // differ; diff is 1 when l is in milliseconds and -1 when r is, flipped for negative
            // values.
            return if (bits >= 0 && (bits.toInt() and 1) != 0) {
                // Same sign, different units: the millisecond one has the larger magnitude
                val diff = (l.toInt() and 1) - (r.toInt() and 1)
                if (isNegative(l)) -diff else diff
            } else l.compareTo(r)
        }

        @JvmStatic
        fun equalsRaw(l: Long, r: Long): Boolean {
            return l == r
        }

        // Pads fractional to fractionalSize digits and cuts trailing zeros; with isoZeroes or
        // three or more digits kept, the length rounds up to a multiple of three. With size 9,
        // 500_000_000 gives ".5" and 123_400_000 gives ".123400".
        fun appendFraction(
            sb: StringBuilder,
            integer: Int,
            fractional: Int,
            fractionalSize: Int,
            unit: String,
            isoZeroes: Boolean
        ) {
            sb.append(integer)
            if (fractional != 0) {
                sb.append('.')
                val fracString = fractional.toString().padStart(fractionalSize, '0')
                val nonZeroDigits = fracString.indexOfLast { it != '0' } + 1
                if (isoZeroes || nonZeroDigits >= 3) {
                    sb.append(fracString, 0, (nonZeroDigits + 2) / 3 * 3)
                } else {
                    sb.append(fracString, 0, nonZeroDigits)
                }
            }
            sb.append(unit)
        }

        @JvmStatic
        fun formatDuration(rawValue: Long): String {
            if (rawValue == 0L) return "0s"
            if (rawValue == INFINITE) return "Infinity"
            if (rawValue == NEG_INFINITE) return "-Infinity"

            val isNegative = isNegative(rawValue)
            val sb = StringBuilder()
            if (isNegative) sb.append('-')

            val absNumber = if (isNegative) negate(rawValue) else rawValue

            val days = getValueIn(absNumber, TimeUnit2.DAYS)
            val hours = if (isInfinite(absNumber)) 0 else
                (getValueIn(absNumber, TimeUnit2.HOURS) % 24).toInt()
            val minutes = if (isInfinite(absNumber)) 0 else
                (getValueIn(absNumber, TimeUnit2.MINUTES) % 60).toInt()
            val seconds = if (isInfinite(absNumber)) 0 else
                (getValueIn(absNumber, TimeUnit2.SECONDS) % 60).toInt()
            val nanoseconds = nanosecondsPart(absNumber)

            val dayPart = days != 0L
            val hourPart = hours != 0
            val minutePart = minutes != 0
            val secondOrSmallerPart = !(seconds == 0 && nanoseconds == 0)

            var printedAny = 0

            if (dayPart) {
                sb.append(days)
                sb.append('d')
                printedAny++
            }

            // Hours, and below them minutes, are written even when zero if a larger and a smaller
            // part surround them, so 1 day and 5 seconds prints "1d 0h 0m 5s".
            if (hourPart || dayPart && (minutePart || secondOrSmallerPart)) {
                ++printedAny
                if (printedAny > 1) sb.append(' ')
                sb.append(hours)
                sb.append('h')
            }

            if (minutePart || secondOrSmallerPart && (hourPart || dayPart)) {
                ++printedAny
                if (printedAny > 1) sb.append(' ')
                sb.append(minutes)
                sb.append('m')
            }

            if (secondOrSmallerPart) {
                ++printedAny
                if (printedAny > 1) sb.append(' ')
                when {
                    // With any larger part present the rest is shown as fractional seconds;
                    // otherwise the largest sub-second unit is used, so 1_500_000 ns prints
                    // "1.5ms".
                    seconds != 0 || dayPart || hourPart || minutePart -> {
                        appendFraction(sb, seconds, nanoseconds, 9, "s", false)
                    }

                    nanoseconds >= 1_000_000 -> {
                        appendFraction(sb, nanoseconds / 1_000_000, nanoseconds % 1_000_000, 6, "ms", false)
                    }

                    nanoseconds >= 1_000 -> {
                        appendFraction(sb, nanoseconds / 1_000, nanoseconds % 1_000, 3, "us", false)
                    }

                    else -> {
                        sb.append(nanoseconds).append("ns")
                    }
                }
            }

            // Negative values with more than one part are wrapped after the minus sign, as in
            // "-(1h 30m)".
            if (isNegative && printedAny > 1) {
                sb.insert(1, '(').append(')')
            }

            return sb.toString()
        }
    }
}
