package app.transactionresult

import app.datastore.UserRepository
import app.model.TransactionOutcome
import app.receipt2.ReceiptPrintJob
import app.remoteconfig.RemoteConfigManager
import app.remoteconfig.userDetailsStore
import java.util.Locale

/** Receipts print in the device's language with the merchant's country for numbers and dates. */
internal fun UserRepository.receiptLocale(): Locale =
    Locale(Locale.getDefault().language, getUserDetails().twoLetterCountryCode)

/** Prints the result's receipt as the transaction details' Print does (ReceiptPrintJob), in [locale]. */
internal suspend fun RemoteConfigManager.printReceipt(locale: Locale, outcome: TransactionOutcome) =
    ReceiptPrintJob(this, userDetailsStore.getBusinessLogoUrl2(), outcome, locale).print()
