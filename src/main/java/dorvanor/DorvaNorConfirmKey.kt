/*
 * Navigation destination for the split-share confirm step: it creates a new
 * DorvaNorConfirmFragment, titles it with the confirm-share string with no subtitle, and uses a
 * fixed route.
 */
package dorvanor

import android.content.Context
import androidx.fragment.app.Fragment
import app.flow.actions.FragmentNavItem
import eu.sydania.lite.R
import kotlinx.parcelize.Parcelize

@Parcelize
data object DorvaNorConfirmKey : FragmentNavItem() {

    override fun createFragment(): Fragment = DorvaNorConfirmFragment()

    override fun titleAndSubtitle(context: Context, tag: String?) =
        Pair(context.getString(R.string.common_confirm_share), null)

    override val route get() = "split_share_confirm"
}
