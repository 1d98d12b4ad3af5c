package units

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

/** Converts a time amount between duration units, saturating at Long's bounds. */
object PaymentState {
    fun convert(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
        targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
}
