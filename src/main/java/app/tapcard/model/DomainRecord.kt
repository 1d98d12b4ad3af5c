package app.tapcard.model

import app.model.RemoteRecord
import app.model.TransactionRequest
import app.state.ViewState

/** The tap-card screen: the request being paid and the card reader's latest state for it. */
data class DomainRecord(val request: TransactionRequest, val state: RemoteRecord) : ViewState
