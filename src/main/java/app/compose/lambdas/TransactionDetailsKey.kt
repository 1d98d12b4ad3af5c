/*
 * Navigation key for the transaction details screen. It creates TransactionDetailsFragment,
 * registers a ProviderHolder service for it, supplies fixed title strings and derives its route
 * from the transaction id. As a Parcelable, it writes only its transaction.
 */
package app.compose.lambdas

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.commerce.Transaction
import app.commerce.TypedParcelCreator
import app.flow.actions.FragmentNavItem
import com.zhuinden.simplestack.ServiceBinder as FragmentRegistry
import eu.sydania.lite.R
import eu.sydania.lite.common.core.ProviderHolder

data class TransactionDetailsKey(val transaction: Transaction) : FragmentNavItem() {

    /**
     * Computed once at construction, e.g. id 42 gives "transaction_details_42". As a body property
     * it is left out of the data class's equals, hashCode and copy.
     */
    private val fragmentTag = "transaction_details_${transaction.id}"

    override fun createFragment(): Fragment {
        return TransactionDetailsFragment()
    }

    override fun registerFragment(fragment: FragmentRegistry) {
        // Registers a fresh ProviderHolder under that class's fully qualified name on each call;
        // the fragment's render sets the provider on a ProviderHolder.
        fragment.register(ProviderHolder(), ProviderHolder::class.java.name)
    }

    override fun titleAndSubtitle(context: Context, title: String?): Pair<String, String?> {
        // The title argument is ignored, and both strings always come from resources.
        return Pair(context.getString(R.string.common_payment), context.getString(R.string.transaction_details_screen_title))
    }

    override val route: String get() {
        return fragmentTag
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the transaction is written, so CREATOR has to rebuild the key from that single
        // parcelable.
        dest.writeParcelable(transaction, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionDetailsKey> = TypedParcelCreator(2) as Parcelable.Creator<TransactionDetailsKey>
    }
}
