/*
 * Describes the calculator screen as a navigation key: it creates a CalculatorFragment, titles it
 * with the calculator tab string, and lets the single hasCatalog flag decide which bars show.
 * Registering services binds one DefaultService under two names, and parceling stores only the
 * flag.
 */
package app.calculator

import eu.sydania.lite.R
import android.content.Context
import android.os.Parcel
import androidx.fragment.app.Fragment
import api.ServiceApi
import impl.DefaultService
import android.os.Parcelable
import app.commerce.TypedParcelCreator
import com.zhuinden.simplestack.ScopeNode as ServiceScope
import com.zhuinden.simplestack.ServiceBinder
import app.flow.actions.FragmentNavItem as ScreenKey

data class CalculatorKey(val hasCatalog: Boolean) : ScreenKey() {

    override fun createFragment(): Fragment = CalculatorFragment()

    override fun titleAndSubtitle(context: Context, s: String?): Pair<String?, String> =
        Pair(s, context.getString(R.string.tab_title_calculator))

    override val route: String get() = "calculator"

    /**
     * With hasCatalog true the bottom and navigation bars show and the app bar is hidden; false
     * gives the reverse.
     */
    override fun showsBottomBar(): Boolean = hasCatalog

    override fun showsNavigationBar(): Boolean = hasCatalog

    override fun showsAppBar(): Boolean = !hasCatalog

    override fun registerServices(binder: ServiceBinder) {
        binder.addService(DefaultService(0), DefaultService::class.java.name)
        val serviceTag = DefaultService::class.java.name
        // The DefaultService just added is fetched back and stored again under the ServiceApi
        // name, so lookups by either key return the same instance.
        val scope = binder.scope as ServiceScope
        val service = scope.getService(serviceTag)
        val contractName = ServiceApi::class.java.name
        (scope.services as LinkedHashMap<String, Any?>).put(contractName, service)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: android.os.Parcel, i: Int) {
        dest.writeInt(if (hasCatalog) 1 else 0)
    }

    companion object {
        @JvmField val CREATOR = TypedParcelCreator(4) as Parcelable.Creator<CalculatorKey>
    }
}
