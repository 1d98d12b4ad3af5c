package app.report

/** File type a report is made in; [apiValue] is the backend's formatType. */
enum class FileFormat(val apiValue: String) {
    PDF("pdf"),
    CSV("csv"),
}
