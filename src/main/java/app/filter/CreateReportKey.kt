/*
 * A navigation key that identifies the create-report screen by its ReportType. It creates a new
 * CreateReportFragment, builds the title from a per-type string with a fixed report subtitle, and
 * writes only the type's enum name into a Parcel. equals and hashCode depend only on reportType,
 * so two keys for the same type are equal.
 */
package app.filter

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.flow.actions.FragmentNavItem
import app.parcel2.SwitchingParcelCreator
import app.report.ReportType
import eu.sydania.lite.R

class CreateReportKey(
    val reportType: ReportType
) : FragmentNavItem() {

    /**
     * The route is the same for every report type, so only reportType tells keys apart.
     */
    override val route: String get() {
        return "create_report"
    }

    override fun createFragment(): Fragment {
        return CreateReportFragment()
    }

    /**
     * The name argument is ignored.
     */
    override fun titleAndSubtitle(
        context: Context,
        name: String?
    ): Pair<String, String> {
        return Pair(
            context.getString(
                when (reportType) {
                    ReportType.Bookkeeping -> R.string.report_name_EET
                    ReportType.Payout -> R.string.report_name_payout
                    ReportType.EOD -> R.string.report_name_EOD
                    ReportType.Custom -> R.string.report_name_custom
                }
            ),
            context.getString(
                R.string.report
            )
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // Only the enum name is written, so CREATOR must read back one string and map it to a
        // ReportType. Renaming an enum constant changes what gets written.
        dest.writeString(reportType.name)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateReportKey) return false
        if (reportType != other.reportType) return false
        return true
    }

    override fun hashCode(): Int {
        return reportType.hashCode()
    }

    override fun toString(): String {
        return "CreateReportKey(reportType=$reportType)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateReportKey> = SwitchingParcelCreator(9)
    }
}
