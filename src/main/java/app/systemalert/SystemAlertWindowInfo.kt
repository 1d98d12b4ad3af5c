/*
 * Defines a navigation destination that shows no app bar and creates a SystemAlertWindowFragment;
 * it parcels as one int and unparcels to the shared companion instance.
 */
package app.systemalert

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.flow.actions.FragmentNavItem
import app.parcel.ParcelCreator
import eu.sydania.lite.R

class SystemAlertWindowInfo :
    FragmentNavItem() {

    override val route: String get() {
        return "system_alert_window_info"
    }

    override fun showsAppBar() = false

    override fun titleAndSubtitle(context: Context, key: String?): Pair<String?, String> {
        // The caller's key becomes the title, which may be null, while the subtitle is always a
        // fixed string resource.
        return Pair(key, context.getString(R.string.select_default_payment_options))
    }

    override fun createFragment(): Fragment {
        return SystemAlertWindowFragment ()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The item holds no state, so it writes one marker int, which CREATOR reads back before
        // returning instance.
        parcel.writeInt(1)
    }

    companion object {
        // Creator
        @JvmField
        val CREATOR: Parcelable.Creator<SystemAlertWindowInfo> =
            ParcelCreator { readInt(); instance }
        @JvmField
        val instance = SystemAlertWindowInfo()
    }
}
