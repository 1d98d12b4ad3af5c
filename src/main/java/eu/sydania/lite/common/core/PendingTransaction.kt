package eu.sydania.lite.common.core

import analytics.TrxFlow
import app.model.TrxType

/** A payment whose initiated event was sent and whose result event is still to come (TransactionAnalytics). */
data class PendingTransaction(
    val referenceId: String?,
    val trxFlow: TrxFlow,
    val amountCents: Long,
    val trxType: TrxType,
    val internalSessionId: String,
)
