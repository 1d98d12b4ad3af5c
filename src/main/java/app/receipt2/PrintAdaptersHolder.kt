package app.receipt2

import eu.sydania.lite.common.core.PrinterService as PrintAdapter

/**
 * Wrapper holding the print adapters.
 */
data class PrintAdaptersHolder(
    val adapters: List<PrintAdapter>
)
