/*
 * Navigation key for the forgot-password screen. It carries a single flag, gives the destination
 * name, builds a new ForgotPasswordFragment, and parcels itself as one int that KeyCreator reads
 * back.
 */
package app.forgotpassword

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.flow.actions.FragmentNavItem
import eu.sydania.lite.R

data class ForgotPasswordKey(val authenticationForAction: Boolean) : FragmentNavItem() {
    override val route: String
        get() = "forgot_password"

    override fun createFragment(): Fragment {
        return ForgotPasswordFragment()
    }

    override fun titleAndSubtitle(context: Context, key: String?): Pair<String?, String?> {
        val message: Pair<String?, String?>
        // With the flag set, the pair holds the caller's key first and the authenticate text
        // second. Otherwise it holds the forgot-password error text first and null second.
        if (authenticationForAction) {
            val string = context.getString(R.string.authenticate)
            message = Pair(key, string)
        } else {
            val string = context.getString(R.string.error_forgot_password)
            message = Pair(string, null)
        }
        return message
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is written as 1 or 0, and no other field is parcelled.
        parcel.writeInt(if (this.authenticationForAction) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ForgotPasswordKey> = KeyCreator()
    }
}
