package app.report

/** Time frame picked on the create-report screen. */
enum class DateRange {
    Today,
    Yesterday,
    LastMonth,
    Custom,
}
