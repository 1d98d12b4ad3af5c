/*
 * Carries the current email text for the report screen as a FiveAction.
 */
package app.report.ui

import app.mvi.FiveAction

internal data class EmailTextChanged(
    val email: String
) : FiveAction()
