package app.event

/** The shift running now, as the end-of-shift screen shows it, and whether it holds any transaction. */
data class CurrentShift(val shiftInfo: ShiftInfo, val hasTransactions: Boolean)
