package printer

/** The printer service cannot be used as asked. */
class PrinterException(message: String) : RuntimeException(message)
