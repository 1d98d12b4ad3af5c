package app.report.ui

/** The file a report is sent as. */
enum class FileFormat { PDF, Excel }
