/*
 * Navigation entry for the processor selection screen: it names the route, takes its title from a
 * string resource with no subtitle, and creates the fragment. Being a stateless object, it parcels
 * as a single int.
 */
package app.payment.select

import eu.sydania.lite.R
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.flow.actions.FragmentNavItem
import app.parcel2.SwitchingParcelCreator

object SelectProcessorDestination : FragmentNavItem() {

    @JvmField
    val CREATOR: Parcelable.Creator<SelectProcessorDestination> = SwitchingParcelCreator(16)

    override val route = "select_processor_key"
    override fun titleAndSubtitle(context: Context, args: String?) =
        Pair(context.getString(R.string.starting_subscribe), null)

    override fun createFragment(): Fragment = SelectProcessorFragment()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
