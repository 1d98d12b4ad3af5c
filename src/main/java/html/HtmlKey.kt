/*
 * Navigation key for the web page screen, carrying the url to load and the title to show, and
 * written to a Parcel field by field.
 */
package html

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.flow.actions.FragmentNavItem
import app.parcel2.SwitchingParcelCreator
import com.zhuinden.simplestack.ServiceBinder as DeclineHandler
import eu.sydania.lite.common.core.ProviderHolder

data class HtmlKey(val url: String, val title: String) : FragmentNavItem() {
  override val route: String get() = "html_screen"

  override fun createServices(loungeProvider: DeclineHandler) {
    // The tag is the class name, the same one that HtmlFragmentLambda kind 1 checks for and looks
    // up.
    loungeProvider.add(ProviderHolder(), ProviderHolder::class.java.name)
  }

  override fun createFragment(): Fragment = HtmlFragment()

  override fun titleAndSubtitle(context: Context, `val`: String?): Pair<String, String?> =
    Pair(this.title, null)

  override fun describeContents(): Int = 0

  /**
   * Writes url then title, and under Parcelable rules the CREATOR must read them back in that
   * order.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(this.url)
    dest.writeString(this.title)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<HtmlKey> = SwitchingParcelCreator(5)
  }
}
