/*
 * Receives a result value and, by session code, either reports an admin-code authorization result
 * or reacts to a Boolean confirmation for the given payment mode.
 */
package app.bootstrap

import app.event3.AuthUsingAdminCodeResult
import app.model.PaymentAuthData
import analytics.TrxFlow
import eu.sydania.lite.MainActivity
import app.util2.getAppContainer

class ActivityCallback(val activity: MainActivity, val mode: PaymentAuthData, val session: Int) : Function1<Any?, Unit> {
    /**
     * Defaults the session to 2, so the callback takes the Boolean branch.
     */
    constructor(mode: PaymentAuthData, activity: MainActivity) : this(activity, mode, 2)

    override fun invoke(value: Any?) {
        when (session) {
            0 -> activity.viewModel.dispatch(AuthUsingAdminCodeResult(mode, value as String, true))
            1 -> activity.viewModel.dispatch(AuthUsingAdminCodeResult(mode, value as String, false))
            else -> if (value as Boolean) {
                if (mode.flowType == TrxFlow.WebToApp) activity.getAppContainer().cartStateService.cancel() else activity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
