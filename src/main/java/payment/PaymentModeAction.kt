package payment

/** What the payment mode screen hands to PaymentModeViewModel.handleAction. */
sealed class PaymentModeAction

/** The call-to-action button: save the chosen mode. */
object CtaTapAction : PaymentModeAction()

/** A switch of the screen changed; [target] 2 is the power saver switch. */
data class FocusChangeAction(val target: Int) : PaymentModeAction()
