package app.task

import android.net.Uri
import app.datastore.UserRepository
import app.deeplink.SaleUriBuilder
import app.dispatch.ScreenLambdas
import app.model.DeeplinkCancelData
import app.model.DeeplinkPayment
import app.model.SuccessfulTransaction
import app.integrity.ReceiptUtils
import app.util.AmountMath
import app.login.events.LoginActionEvent
import app.strings.StringsProvider
import app.login.events.LoginAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map

/**
 * One class for two helpers the app container builds; the constructor used tells them apart:
 * - (17): the login-for-action service. The login screen emits on [events] once the merchant has
 *   logged in for an action (a direct or deeplink payment, the dashboard mode, a logout), and the
 *   screens waiting for that login collect it;
 * - (strings, user): the builder of the URIs a deeplink result is returned with ([resolver] gives
 *   the texts, [delegate] the merchant's settings).
 */
class TaskHolder {
    val kind: Int
    lateinit var resolver: StringsProvider
    var delegate: UserRepository? = null

    /** Where the login-for-action service emits, apart from the screens' own scopes. */
    val scope = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.SupervisorJob() + kotlinx.coroutines.Dispatchers.Default)

    /** No replay: a login is handed only to the collectors present when it completes. */
    val events: MutableSharedFlow<LoginActionEvent> = MutableSharedFlow()

    /** The login state the events tell: a logout logs out, a login for any other action logs in. */
    val loggedInStateFlow: Flow<LoginServiceState>
        get() = events.map { if (it.action == LoginAction.Logout) LoginServiceState.LOGGED_OUT else LoginServiceState.LOGGED_IN }

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(resolver: StringsProvider, delegate: UserRepository) {
        this.kind = 0
        this.resolver = resolver
        this.delegate = delegate
    }

    /** The sale's answer to the partner: its callback (scheme://rest) with the outcome's query. */
    fun buildSaleUri(payment: DeeplinkPayment, response: AmountMath?): Uri {
        val callback = payment.paymentData.callback
        return Uri.Builder().also(SaleUriBuilder(callback.substringBefore("://"), callback.substringAfter("://"), this, payment, payment.paymentData, response)).build()
    }

    /** The id a partner's answer names a completed payment by: its reference id. */
    fun resolveTransactionId(transaction: SuccessfulTransaction, response: AmountMath): String =
        ReceiptUtils.toDisplayString(transaction.referenceId, false)

    /** The refund's answer to the partner, built the same way by the refund link builder. */
    fun buildCancelUri(data: DeeplinkCancelData, response: AmountMath?): Uri {
        val callback = data.callback
        return Uri.Builder().also { ScreenLambdas(callback.substringBefore("://"), callback.substringAfter("://"), data, this, response, 3)(it) }.build()
    }
}
