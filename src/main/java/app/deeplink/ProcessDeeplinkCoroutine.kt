/*
 * Routes a parsed deeplink request by its runtime type. Sale and cancel requests go to the view
 * model, and an abort is sent on its flow state channel. A last-result request is answered here:
 * it reads a stored sale or refund response from the current settings, builds a return URI from
 * the request's callback, opens that URI as an external link, then navigates to the start screen.
 */
package app.deeplink

import app.model.Abort
import app.model.DeeplinkCancel
import app.model.DeeplinkLastResult
import app.model.SaleResult
import app.model.LastResultType as TransactionType
import app.ui.compose.ClickActionRunner
import app.compose2.ScreenActionHandler
import app.session2.ParcelReader
import app.util.uri
import eu.sydania.lite.common.core.DeepLink

/**
 * Process deeplink
 */
suspend fun processDeeplink(deeplinkIntent: ParcelReader, viewModel: DeeplinkHandler) {
    when (deeplinkIntent) {
        is SaleResult -> viewModel.processSale(deeplinkIntent)
        is DeeplinkCancel -> viewModel.processRefund(deeplinkIntent)
        is DeeplinkLastResult -> {
            val deeplinkResponseHandler = viewModel.deeplinkResponseHandler
            val lastResultData = deeplinkIntent.deeplinkLastResultRequestData
            val settings = deeplinkResponseHandler.settingsRepository.currentSettings()
            // The pair holds the stored response and the type it was taken from. A null stored
            // response becomes an empty string through orEmpty.
            val (deeplinkLastResultResponse, params2) = when (lastResultData.lastResultType) {
                TransactionType.Sale -> settings.lastDeeplinkSaleResponse.orEmpty() to TransactionType.Sale
                TransactionType.Refund -> settings.lastDeeplinkRefundResponse.orEmpty() to TransactionType.Refund
                else -> {
                    // The most recent of the stored sale and refund results
                    val params: Pair<String, TransactionType> = if (settings.lastDeeplinkSaleTime >= settings.lastDeeplinkRefundTime) {
                        // Equal times favour the sale. For example, with sale time 100 and refund
                        // time 100, the sale response is chosen.
                        settings.lastDeeplinkSaleResponse.orEmpty() to TransactionType.Sale
                    } else {
                        settings.lastDeeplinkRefundResponse.orEmpty() to TransactionType.Refund
                    }
                    params
                }
            }

            // Callback has the form scheme://authority
            val (scheme, authority) = lastResultData.callback.split("://").let { it[0] to it.getOrElse(1) { "" } }
            // A callback without "://", such as "myapp", gives scheme "myapp" and an empty
            // authority. Anything after a second "://" is dropped.
            val uri = uri(
                TransactionUriBuilder(
                    scheme,
                    authority,
                    deeplinkLastResultResponse,
                    params2
                )
            )

            // The handler and the runner get the same uri and intent, and the handler is also
            // passed to the runner.
            val callback = ScreenActionHandler(deeplinkResponseHandler, uri, deeplinkIntent, 2)
            val clickActionRunner = ClickActionRunner(deeplinkResponseHandler, uri, deeplinkIntent, callback)

            // The built uri is passed together with the raw callback string and the request's
            // debug flag.
            deeplinkResponseHandler.openExternalLink(
                uri,
                lastResultData.callback,
                lastResultData.debug,
                callback,
                clickActionRunner
            )
            // This runs only after openExternalLink returns.
            deeplinkResponseHandler.router.navigateToStart()
        }

        is Abort -> viewModel.flowState.send(DeepLink(deeplinkIntent.deeplinkAbortData))
    }
}
