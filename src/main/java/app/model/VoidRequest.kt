/*
 * Builds the reader request for a void. The amount, reference and acquirer id are passed in, while
 * the external id, flow and both cancel flags are derived from cancelData each time they are read.
 */
package app.model

import analytics.TrxFlow
import app.commerce.TransactionType2
import kotlinx.parcelize.Parcelize

/** A void of an earlier card transaction, requested as [cancelData] says; laid out like Refund. */
@Parcelize
data class VoidRequest(
    val internalTransactionId: String,
    val cancelData: CancelData,
    val tempUniqueId: String?,
    override val preProcessingTimeSeconds: Long,
    override val transactionReferenceId: DisplayValue,
    override val amountCents: Long,
    override val acquirerTransactionId: String?,
) : TransactionRequest() {
    override val externalId: String get() = cancelData.externalId
    override val trxFlow: TrxFlow get() = cancelData.trxFlow
    override val transactionType: TransactionType2 get() = TransactionType2.Void
    /**
     * Each flag is a type check on cancelData, so a cancelData of any other type leaves both
     * false.
     */
    override val isDeeplinkCancel: Boolean get() = cancelData is DeeplinkCancelData
    override val isSaleCancel: Boolean get() = cancelData is DorvaTiaCancelData
}
