/*
 * Builds the reader request for a sale from its SaleData. Amount and flow are read through
 * saleData on each access, the type is always Charge, and both cancel flags stay false.
 */
package app.model

import analytics.TrxFlow
import app.commerce.TransactionType2
import kotlinx.parcelize.Parcelize

/** A sale run on the card reader for [saleData]; the amount includes the tip. */
@Parcelize
data class SaleRequest(
    val saleData: SaleData,
    override val transactionReferenceId: DisplayValue,
    override val preProcessingTimeSeconds: Long,
) : TransactionRequest() {
    override val amountCents: Long get() = saleData.totalCents
    /**
     * A new sale has no earlier acquirer or external transaction to point at.
     */
    override val acquirerTransactionId: String? get() = null
    override val externalId: String? get() = null
    override val trxFlow: TrxFlow get() = saleData.trxFlow
    override val transactionType: TransactionType2 get() = TransactionType2.Charge
    override val isDeeplinkCancel: Boolean get() = false
    override val isSaleCancel: Boolean get() = false
}
