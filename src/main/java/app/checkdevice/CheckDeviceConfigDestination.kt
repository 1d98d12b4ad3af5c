/*
 * Declares the navigation destination for the device configuration check, giving its title, route,
 * fragment and parcel form, so the navigation layer can show, build and save it without keeping
 * any state of its own.
 */
package app.checkdevice

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.commerce.TypedParcelCreator
import app.flow.actions.FragmentNavItem
import eu.sydania.lite.R

object CheckDeviceConfigDestination : FragmentNavItem() {

    override fun titleAndSubtitle(context: Context, value: String?) = Pair(
        context.getString(R.string.string_get_entitlement_check_config_destination),
        null
    )

    override fun createFragment(): Fragment = CheckDeviceConfigFragment()

    override val route get() = "check device config"

    override fun describeContents(): Int = 0

    /**
     * A single int is written because the object carries no data, and CREATOR rebuilds the
     * destination from the parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeInt(1) }

    @JvmField
    val CREATOR: Parcelable.Creator<CheckDeviceConfigDestination> = TypedParcelCreator(13) as Parcelable.Creator<CheckDeviceConfigDestination>
}
