package checkout

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.commerce.TypedParcelCreator
import app.flow.actions.FragmentNavItem
import eu.sydania.lite.R

/** The checkout screen: the cart's lines, discount, tip and note before the payment. */
data object CheckoutDestination : FragmentNavItem() {
    override val route: String get() = "checkout"

    override fun createFragment(): Fragment = CheckoutFragment()

    /** The total bar stays: its tap pays the cart here (NavigationLambda). */
    override fun showsBottomBar(): Boolean = true

    override fun titleAndSubtitle(context: Context, title: String?): Pair<String?, String?> =
        Pair(context.getString(R.string.screen_label_checkout), null)

    override fun describeContents(): Int = 0

    /** One int, as the shared creator's checkout branch reads it back. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<CheckoutDestination> = TypedParcelCreator(15) as Parcelable.Creator<CheckoutDestination>
}
