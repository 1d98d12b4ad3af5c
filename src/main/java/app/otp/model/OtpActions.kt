package app.otp.model

import app.action.OtpScreenAction

/** The typed code so far. */
data class OtpCodeEntered(val code: String) : OtpScreenAction()

/** Clears a wrong code from the field. */
data object ClearCode : OtpScreenAction()

/** Asks for a new code. */
data object OtpResendAction : OtpScreenAction()
