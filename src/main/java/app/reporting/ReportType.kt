package app.reporting

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The kinds of report a merchant can create; Custom covers a chosen time range. */
@Parcelize
enum class ReportType : Parcelable { Bookkeeping, Payout, EOD, Custom }
