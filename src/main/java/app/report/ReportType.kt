package app.report

/** Kind of report, in the order of the report cards. */
enum class ReportType {
    EOD,
    Custom,
    Payout,
    Bookkeeping,
}
