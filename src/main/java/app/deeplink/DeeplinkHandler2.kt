/*
 * Turns finished sales, refunds and abort requests into callback URIs that go back to the calling
 * app, by opening the callback link, by a broadcast aimed at one package, or both, and records an
 * analytics event for each answer. processSale and cancel are the entry points. Each one stores
 * the idempotency key of a successful transaction and saves the decoded answer in settings. It may
 * then broadcast, and finally either hands the result to processor.sendPayment or calls
 * finishSale/finishCancel to open the link. All asynchronous output goes through the one events
 * flow on a supervisor scope: errors, abort completion, hand-backs and a one-second tick that
 * starts whenever a broadcast goes out.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import analytics.AnalyticsTracker
import app.commerce.TransactionType2
import app.database.CatalogDatabase
import app.datastore.AppSettingsRepository
import app.display.orNA
import app.display.toDisplayString
import logging.Logger2.i as logInfo
import app.model.AbortResult
import app.model.DeeplinkAbortData
import app.model.DeeplinkCancelData
import app.model.DeeplinkPayment
import app.model.DeeplinkCancel
import app.model.SaleResult
import app.model.External
import app.model.SuccessTransaction
import app.util.AmountMath as PaymentState
import app.remoteconfig.RemoteConfigManager
import app.task.TaskHolder
import app.support.orNA
import app.transactions.referenceId
import app.transactions.successful
import app.transactions.transaction
import app.util2.TimeUtils.orFalse
import eu.sydania.lite.common.core.UnresolvedTransactionHandler
import java.util.Collections
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock

class DeeplinkHandler2(
    private val appContext: Context,
    private val deeplinkBuilder: TaskHolder,
    private val appSettings: AppSettingsRepository,
    private val processor: RemoteConfigManager,
    internal val analytics: AnalyticsTracker,
    private val transactionService: UnresolvedTransactionHandler,
    private val database: CatalogDatabase
) {
    /**
     * SupervisorJob keeps one failing emit coroutine from cancelling the others or the scope; work
     * runs on the Default dispatcher, not the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Holds the current tick loop so launchWorker can cancel it before starting a new one.
     */
    private var workerJob: Job? = null

    // Bounded set of sale session ids already broadcast, used to skip duplicate sends
    private val sentSaleIds: MutableSet<String> =
        Collections.synchronizedSet(Collections.newSetFromMap(BooleanLruMap(200, 0.75f, false)))

    /**
     * Default settings give no replay and no buffer, so emit suspends until every current
     * collector takes the value, and a value emitted while nobody collects is dropped.
     */
    private val mutableEvents = MutableSharedFlow<Any>()

    /**
     * Carries SaleResult, DeeplinkCancel, DeeplinkEvent.Abort, DeeplinkEvent.TimerTick and
     * DeeplinkError values, so collectors must type-check each item.
     */
    val events: SharedFlow<Any> = mutableEvents.asSharedFlow()

    /** The stored last deeplink answers (a last-result request reads them). */
    internal val settingsRepository: AppSettingsRepository get() = appSettings

    /** The navigator that shows the answers' screens. */
    internal val handler: RemoteConfigManager get() = processor
    /**
     * Both handler and router return the same processor instance.
     */
    internal val router: RemoteConfigManager get() = processor

    /** Hands a waiting sale back to the deeplink handler, which runs it (it collects [events]). */
    fun performStartSale(payment: DeeplinkPayment) {
        // Emitting inside launch keeps the caller from suspending; separate launches on Default
        // have no fixed order relative to each other.
        scope.launch { mutableEvents.emit(SaleResult(payment)) }
    }

    /** Hands a waiting refund back to the deeplink handler, which runs it. */
    fun performStartCancel(data: DeeplinkCancelData) {
        scope.launch { mutableEvents.emit(DeeplinkCancel(data)) }
    }

    fun openExternalLink(uri: Uri, redirectUri: String, debugMode: Boolean, successfulCallback: () -> Unit, failureCallback: () -> Unit) {
        if (Uri.parse(redirectUri).scheme?.lowercase(Locale.ROOT)?.let { it == "http" || it == "https" } == true) {

            // The URI is percent-decoded for logging only; openApp receives it still encoded.
            val decodedUri = Uri.decode(uri.toString())

            logInfo { "Deeplink using external link: $decodedUri" }

            // successfulCallback is passed on to openApp; this method itself only ever calls
            // failureCallback.
            processor.openApp(uri.toString(), debugMode, successfulCallback)
        } else {
            failureCallback()
        }
    }

    fun handleAbort(abortResult: AbortResult, abortData: DeeplinkAbortData) {
        // The callback becomes the base, so abortResult is added next to any query it already has.
        val uriBuilder = Uri.parse(abortData.callback).buildUpon()

        // The when covers all three results; for example FAIL_ALREADY_PROCESSING appends
        // abortResult=failAlreadyProcessing.
        when (abortResult) {
            AbortResult.SUCCESS -> uriBuilder.appendQueryParameter("abortResult", "success")
            AbortResult.FAIL_NO_PENDING_TRANSACTION -> uriBuilder.appendQueryParameter("abortResult", "failNoPendingTransaction")
            AbortResult.FAIL_ALREADY_PROCESSING -> uriBuilder.appendQueryParameter("abortResult", "failAlreadyProcessing")
        }

        val finalUri = uriBuilder.build()

        // onFinish runs on success through openApp and also after the error on failure, so an
        // Abort event is emitted on both paths.
        val onFinish: () -> Unit = {
            scope.launch {
                mutableEvents.emit(DeeplinkEvent.Abort(finalUri))
            }
        }

        openExternalLink(
            uri = finalUri,
            redirectUri = abortData.callback,
            successfulCallback = onFinish,
            debugMode = abortData.debug,
            failureCallback = {
                scope.launch {
                    // The error and the following Abort are emitted from separate coroutines, so
                    // the code does not fix which one a collector sees first.
                    mutableEvents.emit(
                        DeeplinkError(
                            message = "Error: Abort data provided are malformed. Aborting with:\nstatus: $abortResult\n\n$abortData",
                            parameters = arrayListOf(finalUri, abortData)
                        )
                    )
                }
                onFinish()
            }
        )
    }


    fun cancel(data: DeeplinkCancelData, transaction: PaymentState?, external: External? = null, offlineMode: Boolean = false) {
        // Saved before the answer is built, and only for a SuccessTransaction with a non-blank
        // key.
        saveConfirmedTransaction(data.idempotencyKey, transaction)

        val uri = deeplinkBuilder.buildCancelUri(data, transaction)
        val decodedUri = Uri.decode(uri.toString())

        appSettings.updateLastDeeplinkRefund(decodedUri.removePrefix(data.callback), Clock.System.now().epochSeconds)

        // The response is tracked here for broadcasts, which is why finishCancel tracks only when
        // sendBroadcast is false.
        if (data.sendBroadcast) {
            launchWorker()
            val broadcastUri = deeplinkBuilder.buildCancelUri(data, transaction)
            appContext.sendPartnerBroadcast(broadcastUri, data.clientPackageName)
            sendCancelResponse(broadcastUri, data, transaction)
        }

        // With showResult and an external result, the answer goes to processor.sendPayment and
        // finishCancel is not called here.
        if (data.showResult && external != null) {
            processor.sendPayment(external, offlineMode)
        } else {
            finishCancel(data, transaction)
        }
    }

    fun processSale(
        deeplinkPayment: DeeplinkPayment,
        transaction: PaymentState?,
        external: External? = null,
        offlineMode: Boolean = false,
        skipBroadcast: Boolean = false
    ) {
        val dataSale = deeplinkPayment
        val data = dataSale.paymentData

        saveConfirmedTransaction(data.idempotencyKey, transaction)

        val sale = deeplinkBuilder.buildSaleUri(dataSale, transaction)
        val decodedUri = Uri.decode(sale.toString())

        // Unlike the refund store, this call takes the time first and the string second.
        appSettings.updateLastDeeplink(Clock.System.now().epochSeconds, decodedUri.removePrefix(data.callback))

        // broadcastSale returns early by itself when sendBroadcast is false or the session id was
        // already sent.
        if (!skipBroadcast) {
            broadcastSale(deeplinkPayment, transaction)
        }

        // This goes to finishSale when external is null, or when the broadcast was not skipped and
        // showResult is false. For example, skipBroadcast=true, showResult=false and a non-null
        // external go to sendPayment instead.
        if ((!skipBroadcast && !data.showResult) || external == null) {
            if (!data.showResult) {
                // The external result's reference id is preferred, then the transaction's; a blank
                // id counts as missing, and with neither present nothing is logged.
                val message = external?.transaction?.referenceId?.toDisplayString(false)?.ifBlank { null }
                    ?: transaction?.transaction?.referenceId?.toDisplayString(false)?.ifBlank { null }

                message?.let {
                    // Runs on transactionService's own scope, not this handler's, so cancelling
                    // this scope does not stop it.
                    transactionService.scope.launch {
                        transactionService.logUnresolvedTransaction(it)
                    }
                }
            }
            finishSale(dataSale, transaction)
        } else {
            processor.sendPayment(external, offlineMode)
        }
    }


    /**
     * Every call cancels the previous loop and starts a new one. The loop has no exit and ends
     * only when its coroutine is cancelled.
     */
    fun launchWorker() {
        // Cancelling first leaves at most one loop from this handler running; delay is
        // cancellable, so the old loop stops at its next wait.
        workerJob?.cancel()
        workerJob = scope.launch {
            while (true) {
                // The first tick comes about one second after launch, not at once.
                delay(1000L)
                mutableEvents.emit(DeeplinkEvent.TimerTick)
            }
        }
    }

    /**
     * Builds the refund's analytics event from the answer URI and the transaction.
     */
    fun sendCancelResponse(uri: Uri, deeplinkCancelData: DeeplinkCancelData, transaction: PaymentState?) {
        val params = buildList {
            // Each query parameter is copied with a "dl_" prefix; "?status=ok&amount=5" gives
            // dl_status="ok" and dl_amount="5", and a parameter without a value becomes "".
            uri.queryParameterNames.forEach {
                add(Pair("dl_$it", uri.getQueryParameter(it).orEmpty()))
            }

            // The full link is cut to its first 100 characters.
            add(Pair("dl_link", uri.toString().take(100)))
            add(Pair("dl_host", uri.host.orEmpty()))

            add(Pair("internal_session_id", deeplinkCancelData.internalSessionId))
            add(Pair("transaction_type", TransactionType2.Refund.code()))

            add(Pair("is_broadcast", deeplinkCancelData.sendBroadcast.toString()))

            val cardLast4 = transaction?.transaction?.successful()?.cardLast4Digits
            val binNumber = transaction?.transaction?.successful()?.cardBinNumber
            val processor = transaction?.transaction?.processor?.name
            val cardNumber = transaction?.transaction?.cardNumber()

            // Refunds read the reference id only from a SuccessTransaction's processorTransaction,
            // whereas sales use the transaction's referenceId extension.
            val acquirerTransactionId = (transaction as? SuccessTransaction)?.processorTransaction?.acquirerTransactionId
            val acquirerId = acquirerTransactionId.orNA()
            val referenceId = (transaction as? SuccessTransaction)?.processorTransaction?.referenceId.orNA()

            add(Pair("transaction_reference_id", referenceId))
            add(Pair("trx_acquirer_id", acquirerId))
            add(Pair("processor", processor.orNA()))
            add(Pair("trx_card_number", cardNumber.orNA()))
            add(Pair("trx_card_4_last_digits", cardLast4.orNA()))
            add(Pair("card_bin", binNumber.orNA()))
        }

        // The pairs are spread as varargs into one deep_link_response event.
        analytics.track("deep_link_response", *params.toTypedArray())
    }

    fun sendSaleResponse(uri: Uri, deeplinkPayment: DeeplinkPayment, transaction: PaymentState?) {
        val dataSale = deeplinkPayment
        val data = dataSale.paymentData

        val params = buildList {
            uri.queryParameterNames.forEach {
                add(Pair("dl_$it", uri.getQueryParameter(it).orEmpty()))
            }

            add(Pair("dl_link", uri.toString().take(100)))
            add(Pair("dl_host", uri.host.orEmpty()))

            add(Pair("internal_session_id", dataSale.internalSessionId))
            // A negative amountCents is reported with the Refund code; zero or above gets the
            // Charge code.
            add(Pair("transaction_type", if (dataSale.amountCents < 0) TransactionType2.Refund.code() else TransactionType2.Charge.code()))

            add(Pair("is_broadcast", data.sendBroadcast.toString()))

            val cardLast4 = transaction?.transaction?.successful()?.cardLast4Digits
            val binNumber = transaction?.transaction?.successful()?.cardBinNumber
            val processor = transaction?.transaction?.processor?.name
            val cardNumber = transaction?.transaction?.cardNumber()

            val acquirerTransactionId = (transaction as? SuccessTransaction)?.processorTransaction?.acquirerTransactionId
            val acquirerId = acquirerTransactionId.orNA()
            val referenceId = transaction?.referenceId.orNA()

            add(Pair("transaction_reference_id", referenceId))
            add(Pair("trx_acquirer_id", acquirerId))
            add(Pair("processor", processor.orNA()))
            add(Pair("trx_card_number", cardNumber.orNA()))
            add(Pair("trx_card_4_last_digits", cardLast4.orNA()))
            add(Pair("card_bin", binNumber.orNA()))

            // Stays "null" when there is no transaction at all
            val isDuplicate = transaction?.let { it.transaction?.successful()?.possibleDuplicate.orFalse() }
            add(Pair("is_duplicate", isDuplicate.toString()))
        }

        analytics.track("deep_link_response", *params.toTypedArray())
    }

    /**
     * Builds the refund URI again, tracks it unless cancel already did so during the broadcast,
     * opens the callback link and then syncs.
     */
    fun finishCancel(deeplinkCancelData: DeeplinkCancelData, transaction: PaymentState?) {
        val uri = deeplinkBuilder.buildCancelUri(deeplinkCancelData, transaction)

        if (!deeplinkCancelData.sendBroadcast) {
            sendCancelResponse(uri, deeplinkCancelData, transaction)
        }

        openExternalLink(
            uri = uri,
            redirectUri = deeplinkCancelData.callback,
            successfulCallback = {},
            debugMode = deeplinkCancelData.debug,
            failureCallback = {
                scope.launch {
                    // Emitted only when the callback is not an http(s) link; no other event is
                    // emitted in that case.
                    mutableEvents.emit(DeeplinkError("Error: Cancel data provided are malformed. Failing with:\n$deeplinkCancelData\nTransactionId:${deeplinkCancelData.originalTransactionId}", arrayListOf(uri, deeplinkCancelData)))
                }
            }
        )

        // Runs right after openExternalLink returns, whether or not the link was opened.
        processor.syncTransactions()
    }

    /**
     * Mirrors finishCancel for sales: it builds the URI, tracks it when there was no broadcast,
     * opens the link and syncs.
     */
    fun finishSale(deeplinkPayment: DeeplinkPayment, transaction: PaymentState?) {
        val dataSale = deeplinkPayment
        val uri = deeplinkBuilder.buildSaleUri(dataSale, transaction)
        val data = dataSale.paymentData

        if (!data.sendBroadcast) {
            sendSaleResponse(uri, dataSale, transaction)
        }

        openExternalLink(
            uri = uri,
            redirectUri = data.callback,
            successfulCallback = {},
            debugMode = data.debug,
            failureCallback = {
                scope.launch {
                    // The error carries both the URI and the whole payment as parameters.
                    mutableEvents.emit(DeeplinkError("Error: Sale data provided are malformed. Failing with:\n$data\nAmount:${dataSale.amountCents}", arrayListOf(uri, deeplinkPayment)))
                }
            }
        )

        processor.syncTransactions()
    }

    /**
     * A failed or null transaction, a null key, or a key like "  " saves nothing; the save time is
     * in epoch milliseconds.
     */
    fun saveConfirmedTransaction(idempotencyKey: String?, transaction: PaymentState?) {
        if (transaction is SuccessTransaction) {
            idempotencyKey?.let {
                if (!it.isBlank()) {
                    logInfo("idempotencyKey") { "Saving confirmed transaction for idempotencyKey: $idempotencyKey" }
                    database.confirmedTransactionQueries.saveId(it, Clock.System.now().toEpochMilliseconds())
                }
            }
        }
    }

    fun broadcastSale(deeplinkPayment: DeeplinkPayment, transaction: PaymentState?) {
        if (!deeplinkPayment.paymentData.sendBroadcast) return

        val id = deeplinkPayment.internalSessionId
        // add returns false when the id is already present, so a second call for the same session
        // returns before broadcasting or tracking.
        if (!sentSaleIds.add(id)) {
            logInfo { "Sale broadcast already sent for $id, skipping duplicate send" }
            return
        }

        // The tick loop is restarted before the partner is told.
        launchWorker()
        val uri = deeplinkBuilder.buildSaleUri(deeplinkPayment, transaction)

        logInfo { "Preparing to send a broadcast to partner..." }

        appContext.sendPartnerBroadcast(uri, deeplinkPayment.paymentData.clientPackageName)
        sendSaleResponse(uri, deeplinkPayment, transaction)
    }

    companion object {
        @JvmStatic
        fun Context.sendPartnerBroadcast(uri: Uri, clientPackageName: String) {
            logInfo { "Sending broadcast to partner now. uri: $uri" }

            val intent = Intent("SYDANIA_TRANSACTION").apply {
                setPackage(clientPackageName)
                putExtra("transaction_data", uri.toString())
            }

            sendBroadcast(intent)
        }
    }


}
