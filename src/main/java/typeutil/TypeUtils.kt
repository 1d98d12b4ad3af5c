package typeutil

import analytics.ReceiptStatus
import analytics.TrxFlow
import app.commerce.TransactionType2
import app.inspector.TransactionRepository
import app.integrity.ReceiptUtils
import app.model.Transaction
import app.support.CoroutineSupport
import app.util2.TimeUtils
import eu.sydania.lite.common.data.domain.UserDetails
import eu.sydania.lite.common.domain.InternalTransactionResult

object TypeUtils {
    var sink: TransactionRepository? = null
    var fallbackSink: TransactionRepository? = null

    fun buildTransactionResult(
        userDetails: UserDetails,
        transaction: Transaction,
        trxFlow: TrxFlow,
        trxType: TransactionType2,
        startTime: Long?,
        endTime: Long?,
        internalSessionId: String,
        deviceSerial: String?,
        appVersion: String?,
        errorMessage: String? = null,
        metadata: LinkedHashMap<String, Any?>?,
        amountValue: Double,
        items: List<Any?>?,
        taxes: ArrayList<Any?>?,
        discounts: ArrayList<Any?>?,
        comment: String? = null,
        receiptNumber: Long? = null
    ): InternalTransactionResult {
        val businessId = userDetails.businessId
        val userId = userDetails.userId
        val formattedAmount = ReceiptUtils.toDisplayString(transaction.amount(), false)
        // Only a Success status gives "1". statusOf reads "1" back as Success and every other
        // value as Failed.
        val resultCode = if (transaction.status() == ReceiptStatus.Success) "1" else "-1"
        val duplicateInfo = CoroutineSupport.findDuplicateInfo(transaction)
        val possibleDuplicate = TimeUtils.orFalse(duplicateInfo?.possibleDuplicate)
        val authorizationCode = transaction.authorizationCode()
        val referenceNumber = transaction.referenceNumber()
        val cardNumber = transaction.cardNumber()
        val displayName = CoroutineSupport.displayName(transaction)
        val terminalId = transaction.terminalId()
        val paymentMethod = transaction.paymentMethod().code()
        val typeCode = trxType.code()
        val merchantId = transaction.merchantId()
        val applicationLabel = transaction.applicationLabel()
        // Currency is stored upper-cased.
        val currency = transaction.currency().uppercase()
        val timestamp = transaction.timestamp()
        val entryMode = transaction.entryMode().toString()
        return InternalTransactionResult(
            businessId, userId, trxFlow.value, formattedAmount, resultCode, possibleDuplicate, authorizationCode, referenceNumber, displayName, cardNumber, terminalId, paymentMethod, null, internalSessionId, typeCode, merchantId, applicationLabel, currency, timestamp, startTime, endTime, entryMode, deviceSerial, appVersion, errorMessage, metadata, items, taxes, discounts, amountValue, comment, receiptNumber
        )
    }

}
