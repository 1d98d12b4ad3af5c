package app.receipt2

import android.content.Context
import android.os.RemoteException
import app.receipt.ReceiptPrinter
import eu.sydania.lite.common.core.PrinterService
import receipt.FontSize

// What the receipt print job uses of the receipts helper's Sunmi printer (PrinterService).

/** The first print adapter bound to the printer service, null when none is. */
fun ReceiptPrinter.findSunmiPrinter(): PrinterService? = printAdapters?.adapters?.firstOrNull { it.printerService != null }

/** The application context the printer's texts are resolved in. */
val PrinterService.context: Context get() = getContext()

/** The separator line printed between the receipt's sections: a line of its own, as wide as the roll at size 28. */
val PrinterService.lineBuffer: String get() = "\n" + "-".repeat(27) + "\n"

/** Starts a receipt from the printer's default format: left aligned, size 24. */
fun PrinterService.optimizeStart() {
    val service = printerService ?: return
    try {
        service.setAlignment(0)
        service.setFontSize(FontSize.SIZE_24.size())
    } catch (e: RemoteException) {
        PrinterService.handleRemoteException(e)
    }
}
