package app.report.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The reports a merchant can create: bookkeeping export, payouts, end of day, a custom range. */
@Parcelize
enum class ReportType : Parcelable { Bookkeeping, Payout, EOD, Custom }
