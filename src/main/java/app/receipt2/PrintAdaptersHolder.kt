package app.receipt2

/**
 * Wrapper holding the print adapters.
 */
data class PrintAdaptersHolder(
    val adapters: List<PrintAdapter>
)
