package app.remoteconfig

import android.content.Context
import android.support.v4.media.CommonUtils.Companion.languageCode
import app.util2.withLocale
import java.util.Locale
import app.datastore.UserRepository
import app.model.TransactionOutcome
import app.receipt.ReceiptPrinter
import app.receipt2.ReceiptPrintJob
import eu.sydania.lite.common.core.DeviceInfoProvider

// The receipts helper's view of its slots, as the container fills its receiptService: source the
// app context, store the receipt dispatcher, provider the user details, helper the device info.

val RemoteConfigManager.context: Context get() = source as Context
val RemoteConfigManager.receiptPrinter: ReceiptPrinter get() = store as ReceiptPrinter
val RemoteConfigManager.printer: ReceiptPrinter get() = receiptPrinter
val RemoteConfigManager.userDetailsStore: UserRepository get() = provider as UserRepository
val RemoteConfigManager.deviceInfoProvider: DeviceInfoProvider get() = helper as DeviceInfoProvider
val RemoteConfigManager.settingsRepository: UserRepository get() = userDetailsStore
val RemoteConfigManager.appSettingsRepository get() = receiptPrinter.getAppCurrentLanguageRepo()
val RemoteConfigManager.currencyFormatter get() = receiptPrinter.getCurrencyFormatter()

/** The app context in the app's language, where the receipt's labels are read. */
fun RemoteConfigManager.printContext(): Context =
    context.withLocale(Locale(appSettingsRepository.currentSettings().language.languageCode()))

/** Prints the receipt of [receipt] with the business logo found at [logoUrl]. */
suspend fun RemoteConfigManager.printReceipt(logoUrl: String, receipt: TransactionOutcome) =
    ReceiptPrintJob(this, logoUrl, receipt).print()
