/*
 * A screen event with a load state, an error flag and an optional list of shifts.
 */
package app.event

import app.commerce.LoadState

data class History(
    val loading: LoadState,
    val shifts: List<ShiftInfo>?,
    val error: Boolean,
) : ScreenEvent()
