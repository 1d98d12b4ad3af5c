// Stand-in for the Sunmi printer client library's exception (not served by any registry): what binding to
// the printer service throws for a missing argument.
package printer

class PrinterException(message: String) : Exception(message)
