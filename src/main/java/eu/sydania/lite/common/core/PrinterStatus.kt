package eu.sydania.lite.common.core

/** What is known about the Sunmi printer: nothing yet, or that the device has none. */
enum class PrinterStatus { Unknown, NoSunmiPrinter }
