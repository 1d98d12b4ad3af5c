/*
 * A screen event with progress, error and call-to-action flags, plus an optional shift.
 */
package app.event

data class Current(
    val showProgress: Boolean,
    val shiftInfo: ShiftInfo?,
    val error: Boolean,
    val ctaEnabled: Boolean
) : ScreenEvent()
