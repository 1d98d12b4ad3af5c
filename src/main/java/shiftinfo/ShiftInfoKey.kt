/*
 * Navigation key for the shift report screen. It is parcelable so that it can be saved and
 * restored. It carries the ShiftInfo, creates a new ShiftInfoFragment each time, and reads the
 * screen's title and subtitle from string resources.
 */
package shiftinfo

import android.content.Context
import androidx.fragment.app.Fragment
import eu.sydania.lite.R
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import app.flow.actions.FragmentNavItem
import app.event.ShiftInfo

@Parcelize
data class ShiftInfoKey(
    val shiftInfo: ShiftInfo
) : FragmentNavItem() {
    /**
     * The route comes from the shift id, so id 42 gives end_of_shift_info_42. It is left out of
     * the parcel and is set again when the constructor runs on restore.
     */
    @IgnoredOnParcel
    override val route: String = "end_of_shift_info_" + shiftInfo.id

    override fun createFragment(): Fragment {
        return ShiftInfoFragment()
    }

    override fun titleAndSubtitle(context: Context, resType: String?): Pair<String, String?> {
        return Pair(
            context.getString(R.string.view_shift_report_title),
            context.getString(R.string.view_shift_report_subtitle)
        )
    }
}
