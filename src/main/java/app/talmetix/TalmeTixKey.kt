/*
 * Navigation key for the debug transaction screen that carries the transaction request and can be
 * written to a parcel. It creates TalmeTixFragment, which reads the request back from this key. It
 * registers a ProviderHolder service under its class name and resets navigation when shown.
 */
package app.talmetix

import android.content.Context
import android.os.Parcel
import androidx.fragment.app.Fragment
import app.flow.actions.FragmentNavItem
import app.model.TransactionRequest
import app.parcel.ParcelCreator
import com.zhuinden.simplestack.ServiceBinder as DeclineHandler
import com.zhuinden.simplestackextensions.servicesktx.add
import eu.sydania.lite.R
import eu.sydania.lite.common.core.ProviderHolder

data class TalmeTixKey(
    val request: TransactionRequest,
) : FragmentNavItem() {

    override val route: String
        get() = "debug_transaction"

    override fun bindServices(
        handler: DeclineHandler
    ) {
        // Registering under the class name allows one ProviderHolder per binding scope.
        handler.add(ProviderHolder(), ProviderHolder::class.java.name)
    }

    override fun createFragment(): Fragment = TalmeTixFragment()

    /**
     * The title is the given name, which may be null, and the subtitle is the debug string
     * resource.
     */
    override fun titleAndSubtitle(context: Context, name: String?): Pair<String?, String> =
        Pair(name, context.getString(R.string.debug))

    override fun resetsNavigation(): Boolean = true

    override fun describeContents(): Int = 0

    /**
     * Only the request is written to the parcel, so the route and behavior come from the class
     * itself.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeParcelable(request, flags)

    companion object CREATOR : ParcelCreator(7)
}
