package app.error

import analytics.AnalyticsTracker
import app.flow.ClientInfo
import app.flow.ConnectionOptions
import app.flow.ErrorHandlerContextImp
import app.flow.actions.TrackingEventSender
import app.remoteconfig.RemoteConfigManager
import eu.sydania.lite.common.core.AppRestarter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shows the merchant an operation's failure that nothing else handled: the error screen of the
 * failure's kind, with the failed operation's code for a general error.
 */
class ErrorLogger(
    private val navigator: RemoteConfigManager,
    @JvmField val tracker: AnalyticsTracker,
    @JvmField val restarter: AppRestarter,
) {
    fun show(info: ClientInfo, code: ConnectionOptions?, message: String?) {
        (navigator.scope as CoroutineScope).launch { TrackingEventSender(navigator, info, code)() }
    }

    fun report(info: ClientInfo) = show(info, null, null)

    /** A run of [block] for the operation [errorCode]: add its own handlers, then execute it. */
    fun handle(errorCode: ConnectionOptions, block: suspend () -> Unit) = ErrorHandlerContextImp(block, errorCode, null, this)
}

/** A failure reaching the backend is a network error; any other is a general one. */
fun Exception.toClientInfo(): ClientInfo =
    if (this is java.io.IOException || this is app.flow.NetworkFlowException) ClientInfo.Network else ClientInfo.General
