package app.cylazo

/**
 * Sent with the field's text once it holds all six characters of the code.
 */
internal data class VerifyCodeEntered(val code: String) : CylaZoAction()
