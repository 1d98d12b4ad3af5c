package payment

/** The power saver switch set to [enabled] (DispatchingFunctionReference 9's form of the switch). */
data class PowerSaverToggled(val enabled: Boolean) : PaymentModeAction()
