/*
 * Assembles the InternalTransactionResult for a finished transaction from the user details, fields
 * read off the transaction and the sale data passed in. Success is judged by the transaction being
 * a SuccessfulTransaction, and only a success supplies the tip, the fallback discount and the
 * duplicate flag. For the amount, the transaction's value is used first and the sale total fills
 * in when it is null. For the discount and description it is the other way round: the sale values
 * come first.
 */
package typeutil

import analytics.TrxFlow
import app.commerce.LineItem
import app.commerce.TransactionType2
import app.integrity.ReceiptUtils
import app.model.InternalReferenceId
import app.model.SuccessfulTransaction
import app.model.Transaction
import app.model.TransactionTagItem
import app.util2.TimeUtils
import eu.sydania.lite.common.data.domain.UserDetails
import eu.sydania.lite.common.domain.InternalTransactionResult
import eu.sydania.lite.common.domain.ReceiptItem
import eu.sydania.lite.common.domain.ReceiptTag
import eu.sydania.lite.common.domain.VatHolder

object TypeUtils {
    /**
     * The result the sync worker sends for [transaction]: the sale's amounts, texts, VAT and tags
     * beside the card data the transaction carries.
     */
    fun buildTransactionResult(
        userDetails: UserDetails,
        transaction: Transaction,
        trxFlow: TrxFlow,
        chargeType: TransactionType2,
        saleTotal: Long?,
        saleDiscount: Long?,
        saleDescription: String?,
        trxDescription: String?,
        sessionId: String,
        sessionTrxId: String?,
        saleItems: List<LineItem>?,
        transactionVat: Double,
        vatBreakdown: List<VatHolder>?,
        receiptItems: List<ReceiptItem>?,
        tagsList: List<TransactionTagItem>?,
    ): InternalTransactionResult {
        val businessId = userDetails.businessId
        val userId = userDetails.userId
        val referenceId = ReceiptUtils.toDisplayString(transaction.referenceId, false)
        val success = transaction as? SuccessfulTransaction
        // Only a success gives "1". statusOf reads "1" back as Success and every other
        // value as Failed.
        val resultCode = if (success != null) "1" else "-1"
        // Any value other than a true flag gives false, including every non-success.
        val possibleDuplicate = success?.possibleDuplicate == true
        // Only an InternalReferenceId carries an original transaction id; any other reference
        // gives null.
        val originalTransactionId = (transaction.referenceId as? InternalReferenceId)?.originalTransactionId
        // A tag with no value gets an empty string, while a null tag list stays null.
        val tags = tagsList?.map { ReceiptTag(it.tagId, it.tagName, it.value.orEmpty()) }
        // The arguments are positional, so their order must match the constructor. For example,
        // amountCents 500 wins over saleTotal 700, and a null amountCents falls back to 700.
        return InternalTransactionResult(
            businessId, userId, trxFlow.value, referenceId, resultCode, possibleDuplicate, transaction.acquirerErrorCode, transaction.authCode, null,
            transaction.acquirerTransactionId, transaction.processorTransactionId, transaction.processor.name, "", sessionId,
            chargeType.code(), transaction.transactionSubtype, transaction.cardLast4Digits, transaction.cardType,
            transaction.amountCents ?: saleTotal, success?.tipCents, saleDiscount ?: success?.discountCents, TimeUtils.formatLocalTimeOffset(transaction.timeEpoch),
            trxDescription ?: saleDescription, originalTransactionId, sessionTrxId, null, vatBreakdown, receiptItems, tags, false, transactionVat
        )
    }

}
