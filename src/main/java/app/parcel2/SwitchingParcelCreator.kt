package app.parcel2

import android.os.Parcel
import android.os.Parcelable
import html.HtmlKey
import payment.PaymentModeKey
import ui.home.ReportsIntroNavItem

/** The CREATOR of the navigation keys that parcel themselves; [kind] picks the key. */
@Suppress("UNCHECKED_CAST")
class SwitchingParcelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {
    override fun createFromParcel(source: Parcel): T = when (kind) {
        // Read in the order HtmlKey.writeToParcel writes: url, then title.
        5 -> HtmlKey(source.readString()!!, source.readString()!!)
        // The keys without fields wrote only a marker int.
        6 -> PaymentModeKey.also { source.readInt() }
        10 -> ReportsIntroNavItem.instance.also { source.readInt() }
        else -> error("No key is read by creator $kind")
    } as T

    override fun newArray(size: Int): Array<T?> = arrayOfNulls<Any>(size) as Array<T?>
}
