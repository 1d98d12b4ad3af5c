/*
 * Action carrying the field's full current text, sent on every change.
 */
package app.cylazo

internal data class VerifyCodeEntered(val code: String) : CylaZoAction()
