/*
 * Builds a printable receipt from one transaction outcome and sends it line by line to a printer
 * found through the remote config manager. print() first loads the logo from a URL and scales it
 * onto a white background. It then reads the user, language and currency settings and passes them,
 * with the transaction, to createPrintData. Every printer call after that reads only the resulting
 * data object. If no printer is found, only a log line is written and nothing is printed.
 */
package app.receipt2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.RemoteException
import android.support.v4.media.CommonUtils.Companion.languageCode
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import analytics.ReceiptStatus
import app.bitmap.BitmapLoader
import app.receipt2.ReceiptPaymentProvider as PaymentProvider
import app.model.TransactionOutcome
import app.receipt.mapper.createPrintData
import app.remoteconfig.RemoteConfigManager
import app.remoteconfig.context
import app.remoteconfig.deviceInfoProvider
import app.remoteconfig.receiptPrinter
import app.util2.withLocale
import eu.sydania.lite.R
import eu.sydania.lite.common.core.PrinterService as SunmiPrinter
import eu.sydania.lite.common.core.printTextDefault
import eu.sydania.lite.common.core.printTwoColumnsDefault
import receipt.FontSize as CartItem
import logging.Logger2 as Logger
import java.util.Locale

/**
 * receiptLocale, when given, replaces the app's current language for every localized label on the
 * receipt.
 */
class ReceiptPrintJob(
    private val dependencies: RemoteConfigManager,
    private val logoUrl: String,
    private val receiptWrapper: TransactionOutcome,
    private val receiptLocale: Locale? = null
) {

    /**
     * Runs in order: load and scale the logo, gather the settings, build the print data, then
     * print. No value is returned.
     */
    suspend fun print() {
        // A null load leaves logo null, and the receipt is built without a logo. For example, a
        // 100x100 image has ratio 1 and height 300, which exceeds 200, so it becomes 200x200 (each
        // side capped at 200 to keep the aspect ratio).
        val logo = BitmapLoader.loadBitmap(dependencies.context, logoUrl)?.let { logo0->
            val maxWidth = 300
            val maxHeight = 200
            // For example, a 400x100 logo has a ratio of 4 and a height of 300 / 4 = 75. That is
            // not above 200, so it stays 300x75.
            val aspectRatio = logo0.width.toFloat() / logo0.height.toFloat()
            var width = maxWidth
            var height = (maxWidth / aspectRatio).toInt()

            // Check if height exceeds maxHeight; if so, cap height and keep the aspect ratio
            if (height > maxHeight) {
                // Width follows from maxHeight and the aspect ratio.
                width = (maxHeight * aspectRatio).toInt()
                height = maxHeight
            }
            // Create a scaled bitmap with the desired size
            val scaledBitmap = Bitmap.createScaledBitmap(logo0,  width, height, true)
            // RGB_565 has no alpha channel. The white rectangle is filled first and the scaled
            // logo is drawn over it, so transparent logo pixels print as white.
            val whiteBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            val canvas = Canvas(whiteBitmap)
            val whitePaint = Paint().apply {
                color = Color.WHITE
            }
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), whitePaint)
            canvas.drawBitmap(scaledBitmap, 0f, 0f, null)
            whiteBitmap
        }
        // Falls back to an empty id when the device info or its id is null.
        val deviceId = dependencies.deviceInfoProvider.getDeviceInfo().let { it?.id }.orEmpty()
        val receiptPrinter = dependencies.receiptPrinter
        val receiptSettings = receiptPrinter.getUserRepository().userDetails.receiptSettings
        val printLocale = receiptPrinter.getAppCurrentLanguageRepo().currentSettings().language
        val localeCode = printLocale.languageCode()
        // An explicit receiptLocale wins; otherwise the locale is built from the app's current
        // language code.
        val locale = receiptLocale ?: Locale(localeCode)

        val localizedContext = receiptPrinter.getAppContext().withLocale(locale)
        val mainSettings = receiptPrinter.getUserRepository().userDetails
        val tipSettings = receiptPrinter.getUserRepository().userDetails.tipSettings.tipsEnabled
        // The same string is read twice, once in the receipt locale and once in English, and both
        // versions go into the print data.
        val localTime = localizedContext.getString(R.string.just_now)
        val enLocale = Locale.ENGLISH
        val autoLocale = receiptPrinter.getAppContext().withLocale(enLocale).getString(R.string.just_now)
        val formatterPrinter = receiptPrinter.getCurrencyFormatter()
        // receiptSettings is forced non-null here, so a missing value throws before any printing
        // starts.
        val data = createPrintData(receiptWrapper, receiptSettings!!, logo, deviceId, mainSettings, formatterPrinter, tipSettings, localTime, autoLocale )
        Logger.log(null, 3, "receiptData: $data", null)

        // outcome stays null unless a printer is found.
        var outcome : String? = null

        val printer = receiptPrinter.findSunmiPrinter()
        if(printer != null){
            Logger.log(null, 3, "--- Printing receipt start (Sunmi) ---", null)
            // Called before any other printer call in this job.
            printer.optimizeStart()
            val bissnesLogo  = data.businessLogo;
            if(bissnesLogo != null)
                try {
                    // A null printerService skips the logo. A RemoteException is passed to the
                    // service's handler so the rest of the receipt still prints.
                    printer.printerService?.printBitmap(bissnesLogo)
                } catch (e: RemoteException) {
                    SunmiPrinter.handleRemoteException(e)
                }
            printer.feedLines(1)
            val timestamp = data.timestamp
            if(timestamp.isNotEmpty())
                printer.printTextDefault(timestamp)
            // The same buffered line is printed as a separator at three points: after the
            // timestamp, after the business block and after the payment details.
            val line = printer.lineBuffer
            printer.printText(line, true, CartItem.SIZE_28)
            printer.wakePrinter()
            printer.printText(data.businessName, true, CartItem.SIZE_28)
            printer.feedLines(1)
            val businessAddress = data.businessAddress
            if(data.showAddress && businessAddress.isNotEmpty()){
                printer.printText(businessAddress, false, CartItem.SIZE_28)
                printer.feedLines(1)
            }

            printer.printText(line, true, CartItem.SIZE_28)

            val paymentProvider = data.paymentProvider
            // Maps the card or cash provider to a label. A null or unknown provider yields null,
            // and then no payment method row is printed.
            val paymentStringId = when (paymentProvider) {
                null -> null
                PaymentProvider.PAYMENT_PROVIDER_UNKNOWN -> null
                PaymentProvider.VISA -> R.string.payment_method_visa
                PaymentProvider.MASTERCARD -> R.string.payment_method_mastercard
                PaymentProvider.AMEX -> R.string.payment_method_amex
                PaymentProvider.MAESTRO -> R.string.payment_method_maestro
                PaymentProvider.DISCOVER -> R.string.payment_method_discover
                PaymentProvider.JCB -> R.string.payment_method_jcb
                PaymentProvider.UNION_PAY -> R.string.payment_method_union_pay
                PaymentProvider.CASH -> R.string.payment_method_cash
                PaymentProvider.FORBRUGSFORENINGEN -> R.string.payment_method_forbrugsforeningen
            }
            if (paymentProvider != null && paymentStringId != null) {
                printer.printTwoColumnsDefault(localizedContext.getString(R.string.payment_method), localizedContext.getString(paymentStringId))
            }
            // The terminal number row is always printed, even when its value is empty; the auth
            // code and card number rows below are printed only when non-empty.
            printer.printTwoColumnsDefault(localizedContext.getString(R.string.terminal_number),  data.terminalNumber)
            val authCode = data.authCode
            if(authCode.isNotEmpty()){
                printer.printTwoColumnsDefault(localizedContext.getString(R.string.auth_code),  authCode)
            }

            val maskedCard = data.cardNumber
            if(maskedCard.isNotEmpty()){
                printer.printTwoColumnsDefault(localizedContext.getString(R.string.payment_receipt_card_number_masked),  maskedCard)
            }
            // The label resource comes from the print data, so the registration row's caption can
            // change with the data.
            printer.printTwoColumnsDefault(
                localizedContext.getString(data.registrationLabelRes),
                data.registrationNumber
            )

            printer.printText(line, true, CartItem.SIZE_28)

            val amountLabel = data.totalAmountCentsFormatted
            if(amountLabel.isNotEmpty()){
                val label = localizedContext.getString(R.string.total_amount_receipt)
                // The total is printed in two columns, label on the left and formatted amount on
                // the right, and only when the formatted amount is non-empty.
                printer.printColumns(label, amountLabel, true, CartItem.SIZE_28)
                 printer.feedLines(1)
            }
            printer.wakePrinter()
            val qrCode = data.qrCode
            if(!qrCode.isNullOrEmpty()){
                printer.feedLines(1)
                printer.feedLines(2)
            }

            val customLine = data.customText
            if(customLine.isNotEmpty()){
                printer.printText(customLine, false, CartItem.SIZE_24)
                printer.feedLines(2)
            }
            // Only ReceiptStatus.Success prints "approved"; every other status prints "cancelled".
            outcome = if (data.status == ReceiptStatus.Success) {
                localizedContext.getString(R.string.approved)
            } else {
                localizedContext.getString(R.string.cancelled)
            }

            printer.printTextDefault(outcome, CartItem.SIZE_30)
            val logoRes = R.drawable.ic_generic_logo_small
            // The drawable is forced non-null, so a missing resource throws here after most of the
            // receipt has already printed.
            val logoDrawable = AppCompatResources.getDrawable(printer.context, logoRes)!!.toBitmap()
            try {
                // The closing logo uses the same null and RemoteException handling as the business
                // logo.
                printer.printerService?.printBitmap(logoDrawable)
            } catch (e: RemoteException) {
                SunmiPrinter.handleRemoteException(e)
            }
            // Four blank lines are fed after the closing logo.
            printer.feedLines(4)
        }else{
            // Without a printer, only this level-5 log entry is written.
            Logger.log(null, 5, "No active adapter", null)
        }

    }

}
