/*
 * Navigation entry for the error screen. It carries the error type and an optional code as a
 * parcelable key, and it creates the ErrorFragment, which reads this key back from its stack
 * arguments.
 */
package errorscreen

import android.content.Context

import androidx.fragment.app.Fragment

import app.flow.ClientInfo
import app.flow.ConnectionOptions
import app.flow.actions.FragmentNavItem

import kotlinx.parcelize.Parcelize

@Parcelize
data class ErrorKey(
    val errorType: ClientInfo,
    val sydaniaErrorCode: ConnectionOptions?,
) : FragmentNavItem() {
    override val route: String = "error_screen"

    override fun resetsNavigation(): Boolean = false

    override fun createFragment(): Fragment = ErrorFragment()

    override fun titleAndSubtitle(context: Context, name: String?): Pair<String, String?> = Pair(context.getString(2131951673), null)
}
