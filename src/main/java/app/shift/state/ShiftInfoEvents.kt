package app.shift.state

/** What the shift info screen hands to ShiftInfoViewModel.onAction. */
abstract class ShiftInfoEvents

object CloseAction : ShiftInfoEvents()

object EmailPrintAction : ShiftInfoEvents()

object PrintAction : ShiftInfoEvents()
