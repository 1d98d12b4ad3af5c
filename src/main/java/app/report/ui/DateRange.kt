package app.report.ui

/** The period a report covers; Custom takes the chosen start and end dates and times. */
enum class DateRange { Today, Yesterday, LastMonth, Custom }
