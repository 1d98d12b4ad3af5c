/*
 * Navigation key for the QR payment screen. It carries an OnlinePaymentRequest, opens
 * OnlineQrFragment without an app bar, and is parcelled by writing only its request.
 */
package app.onlinepayment

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.flow.actions.FragmentNavItem
import app.parcel2.SwitchingParcelCreator
import app.payment.model.OnlinePaymentRequest

data class OnlineQrKey(val request: OnlinePaymentRequest) : FragmentNavItem() {
    override val route: String
        get() = "online_payment_qr"

    override fun showsAppBar(): Boolean
        = false

    override fun describeContents(): Int = 0

    /**
     * Passes the given title through and never supplies a subtitle.
     */
    override fun titleAndSubtitle(context: Context, title: String?): Pair<String?, Nothing?> =
        Pair(title, null)

    override fun createFragment(): Fragment = OnlineQrFragment()

    /**
     * Only the request's fields go into the parcel, so CREATOR must read back the same layout.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = request.writeToParcel(dest, flags)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnlineQrKey> = SwitchingParcelCreator(1)
    }
}
