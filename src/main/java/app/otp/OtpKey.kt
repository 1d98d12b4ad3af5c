package app.otp

import android.content.Context
import androidx.fragment.app.Fragment
import app.flow.actions.FragmentNavItem
import app.model.Kind
import eu.sydania.lite.R
import kotlinx.parcelize.Parcelize

/** The OTP screen for the code mailed to [identifier] in the [kind] flow, answering the challenge [correlationId]. */
@Parcelize
data class OtpKey(val identifier: String, val kind: Kind, val correlationId: String?) : FragmentNavItem() {
    override val route: String get() = "otp"

    override fun titleAndSubtitle(context: Context, title: String?): Pair<String?, String?> =
        Pair(context.getString(R.string.enter_your_code), null)

    override fun createFragment(): Fragment = OtpFragment()
}
