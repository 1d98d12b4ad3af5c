/*
 * Runs one card sale for a TransactionManager and picks one of three outcomes from the business
 * status and the filter or debug state: go through the card reader service, skip it, or clear the
 * payment state. On the reader path it records baseline traffic counters, checks the POS status,
 * permission, NFC and device security, and then times checkPosService while a progress flag is
 * shown. The outcome goes to refundTracker, and then either a success event goes to the navigator
 * or an error is routed by sale type. Cancellations, timeouts and other exceptions in that path
 * all end in handleSaleError.
 */
package eu.sydania.lite.common.core

import android.net.TrafficStats
import android.os.Process
import app.flow.ClientInfo as ErrorCategory
import app.error.toClientInfo
import app.flow.ConnectionOptions as ErrorEvent
import app.flow.actions.send
import app.flow.actions.PaymentErrorDisplayer
import kotlinx.coroutines.CoroutineScope
import eu.sydania.lite.common.data.domain.BusinessStatus
import app.support2.FilterUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import loading.LoadingUtils
import app.model.DeeplinkPayment as QuickSaleData
import app.model.DorvaTia as LinkedSaleData
import logging.Logger2 as Logger
import app.integrity.ReceiptUtils as SaleMappers
import app.commerce.TransactionType2 as TransactionType
import app.model.ErrorResult as ErrorScreen
import app.model.GenericError as GeneralFailure
import app.model.ConnectionError as NetworkFailure
import app.model.SaleData
import app.model.SaleRequest as SaleSuccess
import app.state.ViewStateEvent as SaleUiState
import java.util.concurrent.CancellationException
import kotlin.time.DurationUnit
import kotlin.time.TimeSource

/**
 * Binds one SaleData to the TransactionManager whose helpers, trackers and UI state run() reads
 * and writes.
 */
class SaleTransactionJob(
    private val viewModel: TransactionManager,
    private val request: SaleData
) {
    suspend fun run() {
        val vm = viewModel
        val req = request

        // Snapshot of the app's traffic counters at the start of the sale
        val tracker = vm.networkTracker
        // TrafficStats counts bytes per UID, so this baseline covers only this app's own traffic.
        val uid = Process.myUid()
        tracker.startTime = System.currentTimeMillis()
        tracker.lastTxBytes = TrafficStats.getUidTxBytes(uid)
        tracker.lastRxBytes = TrafficStats.getUidRxBytes(uid)

        vm.refundTracker.trackSaleTransactionStart(req.totalCents, TransactionType.Charge, req.trxFlow, req.internalSessionId)
        val details = vm.userSource.getUserDetails()
        val businessStatus: BusinessStatus = details.businessStatus
        // Only VerifiedByAcquirer goes on to a sale. Every other status skips to the
        // ClearPaymentStateCoroutine call at the end of run.
        if (businessStatus == BusinessStatus.VerifiedByAcquirer) {
            // The card reader is used only when the request is not filtered and the build is not
            // debug. Otherwise the block after this one builds a result without any check.
            if (!FilterUtils.isEnabled(req) && !vm.buildTypeProvider.isDebug()) {
                // Reads the status value at this moment without waiting. A FailedResult stops the
                // sale before the loading flag is set, so only finishLoading is needed here.
                val status = vm.pelneLinHelper.posStatus.asStateFlow().value
                if (status is FailedResult) {
                    vm.uiState.update { SaleUiState(SaleMappers.toVatLine(status)) }
                    vm.finishLoading()
                    return
                }
                try {
                    LoadingUtils.setLoading(vm.getSaleSession(), true)
                    vm.checkTimeout()
                    // Suspends until the readiness flow holds false. If the current value is
                    // already false, first returns at once.
                    vm.pelneLinHelper.readiness.asStateFlow().first { !it }

                    val pelnelinService = vm.pelneLinHelper.pelnelinService
                    pelnelinService.cancelTransaction()
                    // A null scope makes the !! throw a NullPointerException, which the Exception
                    // catch below hands to handleSaleError. A refused permission ends the sale
                    // with no error message.
                    if (!vm.getScope()!!.isPermissionGranted()) {
                        if (!vm.getScope()!!.ensurePermission()) {
                            LoadingUtils.setLoading(vm.getSaleSession(), false)
                            vm.finishLoading()
                            return
                        }
                    }
                    if (!vm.getScope()!!.ensureNfcEnabled()) {
                        LoadingUtils.setLoading(vm.getSaleSession(), false)
                        vm.getScope()!!.showNfcDisabled()
                        vm.finishLoading()
                        return
                    }
                    if (!vm.getScope()!!.ensureDeviceSecure()) {
                        LoadingUtils.setLoading(vm.getSaleSession(), false)
                        vm.getScope()!!.showDeviceNotSecure()
                        vm.finishLoading()
                        return
                    }

                    // The emit runs in a separate job so this coroutine does not wait on it. The
                    // job is kept on vm so it can be cancelled once the check returns.
                    vm.progressJob = vm.transactionScope.launch { vm.progressVisible.emit(true) }
                    // The monotonic mark times only checkPosService. The success event gets that
                    // time in whole seconds, cut down rather than rounded, so 4.7 s becomes 4.
                    val mark = TimeSource.Monotonic.markNow()
                    val result = vm.pelneLinHelper.checkPosService()
                    val elapsed = mark.elapsedNow()
                    // Lets other coroutines run, so the launched emit(true) can happen before the
                    // job is cancelled and false is emitted last.
                    yield()
                    vm.progressJob?.cancel()
                    vm.progressVisible.emit(false)

                    // Taken right after the check, so the reported traffic covers the span from
                    // the start of run to the result.
                    val usage = vm.networkTracker.snapshot()
                    // When there is no pelneLin error, each field is reported as the string "null".
                    // The message is capped at 100 characters.
                    vm.refundTracker.trackSaleTransactionResult(
                        TransactionResults.isSuccessful(result),
                        elapsed,
                        req.totalCents,
                        TransactionType.Charge,
                        req.trxFlow,
                        usage,
                        req.internalSessionId,
                        TransactionResults.pelneLinError(result)?.errorCode.toString(),
                        TransactionResults.pelneLinError(result)?.internalErrorCode.toString(),
                        TransactionResults.pelneLinError(result)?.internalErrorSubCode.toString(),
                        TransactionResults.pelneLinError(result)?.errorMessage.toString().take(100)
                    )

                    if (TransactionResults.isSuccessful(result)) {
                        val response = vm.deviceInfoProvider.awaitDeviceInfo()
                        val saleResult = vm.buildSaleResult(req, details, response)
                        val receiptId = SaleMappers.toDisplayString(saleResult, false)
                        LoadingUtils.setLoading(vm.getSaleSession(), false)
                        yield()

                        val finalUsage = vm.networkTracker.snapshot()
                        vm.refundTracker.trackSaleSuccess(req, finalUsage, receiptId)
                        vm.refundTracker.trackPaymentSuccess(req, finalUsage, receiptId)
                        vm.finishLoading()
                        // Navigation comes last, after the loading flag is cleared and both
                        // success events are tracked.
                        vm.navigator.send(SaleSuccess(req, saleResult, elapsed.toLong(DurationUnit.SECONDS)))
                        return
                    }

                    LoadingUtils.setLoading(vm.getSaleSession(), false)
                    // A ConnectionError maps to the network type and category, and every other
                    // failure maps to the general ones.
                    val errorType = if (result is ConnectionError) NetworkFailure else GeneralFailure
                    val category = if (result is ConnectionError) ErrorCategory.Network else ErrorCategory.General
                    // Quick sales show their error through dialogsHelper and return, so they never
                    // reach errorReporter. Linked sales also send a WTA message and then get the
                    // standard error report.
                    if (req is QuickSaleData) {
                        vm.finishLoading()
                        vm.dialogsHelper.processSale(req, ErrorScreen(errorType))
                        return
                    }
                    if (req is LinkedSaleData) {
                        vm.sendWtaMessage(errorType, TransactionType.Charge, req.totalCents, req.internalSessionId)
                    }
                    vm.finishLoading()
                    vm.errorReporter.show(
                        category,
                        ErrorEvent.PosCheckStatusFailed,
                        TransactionResults.pelneLinError(result)?.errorMessage
                    )
                } catch (e: CancellationException) {
                    // The java.util.concurrent CancellationException caught here also covers
                    // coroutine cancellation. TransactionTimeoutException instances are tracked as
                    // sale timeouts, while other cancellations are only logged.
                    if (e !is TransactionTimeoutException) {
                        // On a StateFlow, firstOrNull returns the current value without
                        // suspending.
                        val posStatus = vm.pelneLinHelper.posStatus.asStateFlow().firstOrNull()
                        val message = e.message
                        Logger.log(null, 3, "Transaction initiation canceled. pos status: $posStatus. error: $message", null)
                    } else {
                        vm.refundTracker.trackSaleTimeout(req.totalCents, TransactionType.Charge, req.trxFlow, req.internalSessionId, e)
                        val posStatus = vm.pelneLinHelper.posStatus.asStateFlow().firstOrNull()
                        Logger.log(null, 3, "Transaction initiation time out. pos status: $posStatus. error: ${e.message}", null)
                    }
                    vm.handleSaleError(e, req)
                } catch (e: Exception) {
                    Logger.error("Error making sale", e)
                    vm.handleSaleError(e, req)
                }
                // Only the failure path and both catch clauses reach this return. Success returns
                // earlier.
                return
            }

            // Filtered or debug sales skip the card reader
            val response = vm.deviceInfoProvider.awaitDeviceInfo()
            val saleResult = vm.buildSaleResult(req, details, response)
            val navigator = vm.navigator
            // No check ran, so the fixed value 3 stands in place of a measured duration.
            val event = SaleSuccess(req, saleResult, 3L)
            (navigator.scope as CoroutineScope).launch { PaymentErrorDisplayer(navigator, event)() }
            return
        }

        // Runs the state-clearing coroutine on the Main dispatcher, and run suspends until it
        // finishes.
        withContext(Dispatchers.Main, ClearPaymentStateCoroutine(vm, null) as suspend CoroutineScope.() -> Unit)
    }
}
