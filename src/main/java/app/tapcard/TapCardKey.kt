/*
 * Identifies the tap-card screen in navigation and carries the transaction request it handles. It
 * creates the fragment, registers a ProviderHolder service, supplies the app-bar title and
 * subtitle, and writes itself to a Parcel that holds only the request, which CREATOR reads back.
 */
package app.tapcard

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.flow.actions.FragmentNavItem
import app.model.TransactionRequest
import com.zhuinden.simplestack.ServiceBinder as DeclineHandler
import com.zhuinden.simplestackextensions.servicesktx.add
import app.parcel.ParcelCreator
import eu.sydania.lite.common.core.ProviderHolder
import eu.sydania.lite.R

class TapCardKey(val request: TransactionRequest) : FragmentNavItem() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TapCardKey> = ParcelCreator { TapCardKey(it.readParcelable(TapCardKey::class.java.classLoader)!!) }
    }

    override fun createFragment(): Fragment = TapCardFragment()
    override fun bindServices(handler: DeclineHandler){
        // Each time services are bound for this key, a new ProviderHolder is registered under that
        // class's full name.
        handler.add(ProviderHolder(), ProviderHolder::class.java.name)
    }
    override val route: String get() = "tap_card"
    override fun showsAppBar() = true
    /**
     * The title is the caller's logLabel, which may be null; the subtitle is always the sale
     * screen title, even for refunds and voids.
     */
    override fun titleAndSubtitle(context: Context, logLabel: String?): Pair<String?, String> {
        val screenLabel = context.getString(R.string.payment_sale_screen_title)
        return Pair(logLabel, screenLabel)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(request, flags)
    }

    /**
     * Equality and hashCode use only request, so two keys with equal requests count as the same
     * screen.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TapCardKey) return false
        if (request != other.request) return false
        return true
    }

    override fun hashCode(): Int {
        return request.hashCode()
    }

    override fun toString(): String {
        return "TapCardKey(request=$request)"
    }

    override fun describeContents(): Int {
        return 0
    }

}
