/*
 * Singleton navigation key for the payment mode screen; it creates a PaymentModeFragment and
 * titles it from the payment_title string with no subtitle.
 */
package payment

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.flow.actions.FragmentNavItem
import app.parcel2.SwitchingParcelCreator
import eu.sydania.lite.R

object PaymentModeKey : FragmentNavItem() {
  override val route: String get() = "payment_mode_screen"

  override fun createFragment(): Fragment = PaymentModeFragment()

  override fun titleAndSubtitle(context: Context, `val`: String?): Pair<String, String?> {
    val string = context.getString(R.string.payment_title)
    return Pair(string, null)
  }

  override fun describeContents(): Int = 0

  // Singleton key: only a marker value is written.
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(1)
  }

  @JvmField
  val CREATOR: Parcelable.Creator<PaymentModeKey> = SwitchingParcelCreator(6)
}
