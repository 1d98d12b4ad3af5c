package app.receipt.mapper

import analytics.ReceiptStatus
import android.graphics.Bitmap
import app.bitmap.FormatUtils
import app.commerce.Payment
import app.commerce.PaymentProvider
import app.commerce.Transaction as HistoryTransaction
import app.commerce.TransactionType2
import app.integrity.ReceiptUtils
import app.model.External
import app.model.Internal
import app.model.SuccessfulTransaction
import app.model.Transaction
import app.model.TransactionOutcome
import app.model.TrxType
import app.receipt2.ReceiptPaymentProvider
import app.receipt2.ReceiptPrintData
import eu.sydania.lite.R
import eu.sydania.lite.common.core.CurrencyFormatter
import eu.sydania.lite.common.data.domain.ReceiptSettings
import eu.sydania.lite.common.data.domain.UserDetails
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.datetime.toJavaLocalDateTime

/**
 * The receipt of [outcome] as the printers print it: the merchant's details and receipt settings,
 * the transaction's time, payment method, card, codes and amounts, already formatted. The terminal
 * number is the short id of the business's device entry for [deviceId] (as util.buildTerminalId
 * finds it), else the merchant's terminal id. The two labels
 * are the ones the callers resolve in the print language and in English; the registration row is
 * printed from registrationLabelRes in the printer's own context, so they are not kept.
 */
@Suppress("UNUSED_PARAMETER")
fun createPrintData(
    outcome: TransactionOutcome,
    receiptSettings: ReceiptSettings,
    logo: Bitmap?,
    deviceId: String,
    userDetails: UserDetails,
    currencyFormatter: CurrencyFormatter,
    tipsEnabled: Boolean,
    label: String,
    labelEn: String,
): ReceiptPrintData {
    val receipt = when (outcome) {
        is External -> ReceiptTransaction(outcome.transaction)
        is Internal -> ReceiptTransaction(outcome.transaction)
    }
    val money = { cents: Long -> currencyFormatter.formatCurrency(cents) }
    // Only a successful transaction prints its amounts' breakdown; the amount holds the tip and has
    // the discount taken off already.
    val breakdown = { cents: Long -> if (receipt.successful) money(cents) else "" }
    return ReceiptPrintData(
        businessLogo = logo,
        timestamp = FormatUtils.DATE_FORMATTER.format(receipt.time),
        businessName = userDetails.businessName,
        businessAddress = userDetails.businessAddress,
        paymentProvider = receipt.provider?.let(::receiptPaymentProvider),
        transactionReferenceId = receipt.referenceId,
        registrationNumber = userDetails.businessRegistrationNumber,
        registrationLabelRes = R.string.receipt_header_registration_number,
        terminalNumber = userDetails.devicesList.firstOrNull { it.deviceId == deviceId }?.shortDisplayId?.ifEmpty { null }
            ?: userDetails.terminalId,
        authCode = receipt.authCode,
        cardNumber = receipt.cardNumber,
        totalAmountCentsFormatted = receipt.amountCents?.let(money).orEmpty(),
        qrCode = receiptSettings.qrCode,
        customText = receiptSettings.text,
        showAddress = receiptSettings.showAddress,
        transactionType = receipt.type,
        status = if (receipt.successful) ReceiptStatus.Success else ReceiptStatus.Failed,
        subtotalFormatted = breakdown((receipt.amountCents ?: 0L) - receipt.tipCents + receipt.discountCents),
        discountFormatted = breakdown(receipt.discountCents),
        tipFormatted = breakdown(receipt.tipCents),
        tipsEnabled = tipsEnabled,
        items = receipt.items,
    )
}

/** What a receipt reads of either transaction model: one just run (External) or one from the history (Internal). */
private class ReceiptTransaction(
    val time: ZonedDateTime,
    val provider: PaymentProvider?,
    val referenceId: String,
    val authCode: String,
    val cardNumber: String,
    val amountCents: Long?,
    val type: TransactionType2,
    val successful: Boolean,
    val tipCents: Long,
    val discountCents: Long,
    val items: List<Any?>,
) {
    constructor(transaction: Transaction) : this(
        time = Instant.ofEpochMilli(transaction.timeEpoch).atZone(ZoneId.systemDefault()),
        provider = transaction.paymentProvider,
        referenceId = ReceiptUtils.toDisplayString(transaction.referenceId, false),
        authCode = transaction.authCode,
        cardNumber = FormatUtils.appendMask(transaction.cardBinNumber.orEmpty(), transaction.cardLast4Digits.orEmpty()),
        amountCents = transaction.amountCents,
        type = when (transaction.trxType) {
            TrxType.Payment -> TransactionType2.Charge
            TrxType.Void -> TransactionType2.Void
            TrxType.Refund -> TransactionType2.Refund
        },
        successful = transaction is SuccessfulTransaction,
        tipCents = (transaction as? SuccessfulTransaction)?.tipCents ?: 0L,
        discountCents = (transaction as? SuccessfulTransaction)?.discountCents ?: 0L,
        items = (transaction as? SuccessfulTransaction)?.items.orEmpty(),
    )

    constructor(transaction: HistoryTransaction) : this(
        time = transaction.transactionTime.toJavaLocalDateTime().atZone(ZoneId.systemDefault()),
        provider = transaction.paymentProvider,
        referenceId = transaction.externalId ?: transaction.id,
        authCode = transaction.authorizationCode.orEmpty(),
        cardNumber = transaction.cardNumber.orEmpty(),
        amountCents = transaction.amount,
        type = transaction.transactionEnum,
        successful = !transaction.isFailed,
        tipCents = transaction.tipCents,
        discountCents = transaction.discountCents,
        items = (transaction as? Payment)?.items.orEmpty(),
    )
}

/** The receipt's payment method of a transaction's provider; V PAY is Visa's, iDEAL has no receipt row. */
private fun receiptPaymentProvider(provider: PaymentProvider): ReceiptPaymentProvider = when (provider) {
    PaymentProvider.Visa, PaymentProvider.VPay -> ReceiptPaymentProvider.VISA
    PaymentProvider.Mastercard -> ReceiptPaymentProvider.MASTERCARD
    PaymentProvider.Maestro -> ReceiptPaymentProvider.MAESTRO
    PaymentProvider.Amex -> ReceiptPaymentProvider.AMEX
    PaymentProvider.Cash -> ReceiptPaymentProvider.CASH
    PaymentProvider.Ideal, PaymentProvider.Unknown -> ReceiptPaymentProvider.PAYMENT_PROVIDER_UNKNOWN
}
