/*
 * Immutable snapshot of the registration details shown on screen; any field may be null.
 */
package app.registration2

import app.state.ViewState

data class PosRegistrationViewState(
    val portalUrl: String?,
    val terminalId: String?,
    val contractNumber: String?,
    val acquirerCountry: String?,
    val acquirerFiscalCode: String?,
    val acquirerLegalName: String?,
) : ViewState
