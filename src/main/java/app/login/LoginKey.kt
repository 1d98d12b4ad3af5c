/*
 * Navigation key for the login screen. It carries an optional LoginAction that picks the toolbar
 * texts, registers the ProviderHolder service that LoginFragment looks up, and writes that action
 * to a parcel that LoginKeyCreator reads back.
 */
package app.login

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.zhuinden.simplestack.ServiceBinder as DeclineHandler
import app.flow.actions.FragmentNavItem
import app.login.events.LoginAction
import eu.sydania.lite.common.core.ProviderHolder

/**
 * Navigation key of the login screen.
 */
internal data class LoginKey(
    val actionType: LoginAction?,
) : FragmentNavItem() {
    /**
     * Registered under the class name, which is the name LoginProvider searches the backstack
     * scopes for.
     */
    override fun registerServices(holder: DeclineHandler) {
        holder.register(ProviderHolder(), ProviderHolder::class.java.name)
    }

    override val route: String
        get() = "login"

    override fun describeContents(): Int = 0

    /**
     * With an action, the title passed in is kept and a fixed subtitle is added; without one, a
     * fixed title is used and there is no subtitle.
     */
    override fun titleAndSubtitle(
        context: Context,
        title: String?,
    ): Pair<String?, String?> =
        if (actionType != null) {
            Pair(
                title,
                context.getString(2131952961),
            )
        } else {
            Pair(context.getString(2131951673), null)
        }

    override fun createFragment(): Fragment = LoginFragment()

    override fun resetsNavigation(): Boolean
        = true

    /**
     * Writes a flag of 0 or 1 and then the enum name only when it is 1; LoginKeyCreator must read
     * them in this same order.
     */
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        if (actionType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(actionType.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginKey> = LoginKeyCreator()
    }
}
