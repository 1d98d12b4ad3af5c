/*
 * Holds one receipt's content as a single value: mostly preformatted strings, a resource id for
 * the registration label, the transaction type and status, and an optional logo and provider.
 */
package app.receipt2

import android.graphics.Bitmap
import analytics.ReceiptStatus
import app.receipt2.ReceiptPaymentProvider as PaymentProvider
import app.commerce.TransactionType2

/**
 * ReceiptPageRenderer leaves out the logo and provider rows when these are null, and the auth code
 * and total rows when those strings are empty.
 */
data class ReceiptPrintData(
    val businessLogo: Bitmap?,
    val timestamp: String,
    val businessName: String,
    val businessAddress: String,
    val paymentProvider: PaymentProvider?,

    val transactionReferenceId: String,
    val registrationNumber: String,
    val registrationLabelRes: Int,
    val terminalNumber: String,
    val authCode: String,
    val cardNumber: String,
    val totalAmountCentsFormatted: String,
    val qrCode: String?,
    val customText: String,
    val showAddress: Boolean,

    val transactionType: TransactionType2,
    val status: ReceiptStatus,

    val subtotalFormatted: String,
    val discountFormatted: String,
    val tipFormatted: String,
    val tipsEnabled: Boolean,
    val items: List<Any?>
)
