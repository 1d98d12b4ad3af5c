/*
 * Builds the receipt locale from the device's language and the merchant's country, then prints the
 * receipt. printReceipt reads the printer, a context in that locale and the merchant's details
 * once. It then writes the same sequence of lines to each print adapter: business name, optional
 * address, type, total, card rows, terminal, status and optional footer.
 */
package app.transactionresult

import android.content.Context
import app.bitmap.FormatUtils
import app.commerce.TransactionType2
import app.datastore.UserRepository
import app.model.External
import app.model.TransactionOutcome
import app.receipt.ReceiptPrinter
import app.remoteconfig.RemoteConfigManager
import app.util2.withLocale
import eu.sydania.lite.R
import eu.sydania.lite.common.core.printTwoColumnsDefault
import receipt.FontSize
import transactions.isApproved
import transactions.transactionAmount
import transactions.transactionType
import java.util.Locale

/** Receipts print in the device's language with the merchant's country for numbers and dates. */
internal fun UserRepository.receiptLocale(): Locale =
    Locale(Locale.getDefault().language, getUserDetails().twoLetterCountryCode)

/**
 * Prints the result's receipt on every bound printer of the receipts helper ([RemoteConfigManager.store]
 * is its ReceiptPrinter, [RemoteConfigManager.provider] the merchant's details).
 */
internal fun RemoteConfigManager.printReceipt(locale: Locale, outcome: TransactionOutcome) {
    // The helper's store, source and provider must be a ReceiptPrinter, a Context and a
    // UserRepository; any other type throws ClassCastException.
    val printer = store as ReceiptPrinter
    // Every label below is read from this context, so it prints in the locale that was passed in.
    val context = (source as Context).withLocale(locale)
    val details = (provider as UserRepository).getUserDetails()
    val typeLabel = when (transactionType(outcome)) {
        TransactionType2.Charge -> R.string.receipt_type_purchase
        // A void prints under the same label as a refund.
        TransactionType2.Refund, TransactionType2.Void -> R.string.receipt_type_refund
    }
    // With no amount, the total column prints empty.
    val amount = transactionAmount(outcome)?.let { printer.getCurrencyFormatter().format(it).toString() }.orEmpty()
    // Only an External outcome carries its card transaction; for other outcomes the card number
    // and authorization code rows are left out.
    val transaction = (outcome as? External)?.transaction
    // With no adapters, or a null adapter holder, nothing is printed.
    for (adapter in printer.printAdapters?.adapters.orEmpty()) {
        adapter.printText(details.businessName, true, FontSize.SIZE_24)
        if (details.receiptSettings.showAddress) adapter.printText(details.businessAddress, true, FontSize.SIZE_24)
        adapter.printTwoColumnsDefault(context.getString(R.string.receipt_header_transaction_type), context.getString(typeLabel))
        adapter.printTwoColumnsDefault(context.getString(R.string.receipt_header_total), amount)
        if (transaction != null) {
            adapter.printTwoColumnsDefault(
                context.getString(R.string.receipt_header_card_number),
                FormatUtils.appendMask(transaction.cardBinNumber.orEmpty(), transaction.cardLast4Digits.orEmpty()),
            )
            adapter.printTwoColumnsDefault(context.getString(R.string.receipt_header_authorization_code), transaction.authCode)
        }
        adapter.printTwoColumnsDefault(context.getString(R.string.receipt_header_terminal_number), details.terminalId)
        val status = if (isApproved(outcome)) R.string.receipt_status_success else R.string.receipt_status_error
        adapter.printText(context.getString(status), true, FontSize.SIZE_24)
        if (details.receiptSettings.text.isNotEmpty()) adapter.printText(details.receiptSettings.text, true, FontSize.SIZE_24)
        // Feeding and cutting close each adapter's copy, so every printer hands out its own
        // receipt.
        adapter.feedLines(3)
        adapter.cutPaper()
    }
}
