/*
 * Picks the result screen variant for a transaction outcome from the user's review settings and
 * this device's stored screen type, then shows that result screen. With command set, the whole
 * stack is rebuilt. Otherwise the current history is kept and only the result screen is swapped.
 */
package app.flow.actions

import app.auth2.PricingMode
import app.remoteconfig.RemoteConfigManager as MenuActionHandler
import app.model.TransactionOutcome
import app.datastore.UserRepository
import app.support.isAuthorizationOnly
import app.transactionresult.TransactionResultKey
import com.zhuinden.simplestack.History
import com.zhuinden.simplestack.StateChange
import eu.sydania.lite.common.core.NavigationResolver
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

suspend fun MenuActionHandler.resolve(request: TransactionOutcome, command: Boolean) {
    val authorizationOnly = request.isAuthorizationOnly()
    val repository = source as UserRepository

    val deviceId = repository.deviceIdProvider.getDeviceInfo()?.id
    // The device entry is matched by the id from the device provider. If no entry matches, or the
    // entry has no value, setting is empty and reaches the else branch below.
    val setting = repository.getUserDetails().devicesList.firstOrNull { it.deviceId == deviceId }?.paymentResultScreenType ?: ""

    // A variant other than Default needs the review feature on, review enabled and an
    // authorization-only outcome. For example, tap-to-receipt with all three true gives
    // TapToReceipt, and with any one false gives Default.
    val screen = if (repository.getUserDetails().reviewSettings.featureEnabled && repository.getUserDetails().reviewSettings.enabled
        && authorizationOnly) {
        when (setting) {
            "tap-to-review" -> PricingMode.TapToReview
            "tap-to-receipt" -> PricingMode.TapToReceipt
            "default" -> PricingMode.Default
            else -> {
                // This runs only after the outer check has passed, so the second clause repeats it
                // and any unknown or empty setting yields QrReview.
                if (setting == "qr-review" || (repository.getUserDetails().reviewSettings.featureEnabled && repository.getUserDetails().reviewSettings.enabled)) {
                    PricingMode.QrReview
                } else {
                    PricingMode.Default
                }
            }
        }
    } else {
        PricingMode.Default
    }

    val settings = stateFlow.filterNotNull().first().settings
    val resultKey = TransactionResultKey(request, showNavigationBar = true, screenType = screen)
    if (command) {
        // listOfNotNull drops a null default key, which leaves the result screen as the only
        // entry.
        val keys = listOfNotNull(NavigationResolver.resolveDefault(stopCallback as NavigationResolver), resultKey).toTypedArray()
        settings.setHistory(History.of(*keys), StateChange.REPLACE)
    } else {
        // Keep the current history, replacing any earlier result screen with this one
        val builder = History.builderFrom(settings.getHistory<Any>())
        // For example, [A, Result1, B] becomes [A, B, Result2], so at most one result screen stays
        // on the stack.
        builder.removeAll { it is TransactionResultKey }
        builder.add(resultKey)
        settings.setHistory(builder.build<Any>(), StateChange.REPLACE)
    }
}
