/*
 * Runs a single refund or void request through the shared TransactionManager, which holds the
 * trackers, loading state, flows and error reporters this code reads and updates. It first records
 * network and timing baselines, logs the start event, and stops early if the business is not
 * verified by the acquirer. When neither the request nor the build is in debug mode, it checks
 * sale state, permission, card reader and POS service, then submits either a void or a refund.
 * Failures go to a dialog, a remote message or the error reporter, depending on the kind of cancel
 * data. Otherwise it builds a refund and hands it to PaymentErrorDisplayer on the refund
 * processor's scope.
 */
package eu.sydania.lite.common.core

import android.net.TrafficStats
import app.flow.ClientInfo as ErrorCategory
import app.flow.ConnectionOptions as FailureReason
import app.error.toClientInfo
import app.flow.actions.PaymentErrorDisplayer
import kotlinx.coroutines.CoroutineScope
import eu.sydania.lite.MainActivity
import eu.sydania.lite.common.data.domain.BusinessStatus
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger2
import app.integrity.ReceiptUtils as SaleErrorMapper
import app.commerce.TransactionType2 as TransactionType
import app.model.ErrorResult as FailedOutcome
import app.model.GenericError as GeneralError
import app.model.DeeplinkCancelData as LocalCancel
import app.model.ConnectionError as NetworkError
import app.model.VoidRequest
import app.model.Refund
import app.model.DorvaTiaCancelData as RemoteCancel
import app.model.DirectCancelData as WebCancel
import app.state.ViewStateEvent as UiState2
import java.io.IOException
import kotlin.time.TimeSource

/**
 * Runs the refund (or void) of [request] through [manager].
 */
class RefundTransactionCoroutine(private val manager: TransactionManager, private val request: Refund) {

    suspend fun run() {
        // Start time and this app's UID transmit and receive byte counters are stored before any
        // network work, so that networkTracker.snapshot() can later measure against them.
        manager.networkTracker.startTime = System.currentTimeMillis()
        val uid = android.os.Process.myUid()
        manager.networkTracker.lastTxBytes = TrafficStats.getUidTxBytes(uid)
        manager.networkTracker.lastRxBytes = TrafficStats.getUidRxBytes(uid)

        // The start event is tracked before the verification check, so attempts that are later
        // rejected are still recorded.
        manager.refundTracker.trackSaleTransactionStart(
            amountCents = request.amountCents,
            transactionType = TransactionType.Refund,
            trxFlow = request.cancelData.trxFlow,
            referenceNumber = request.cancelData.externalId
        )

        val userDetails = manager.userSource.getUserDetails()
        val isBusinessVerified =
            userDetails.businessStatus == BusinessStatus.VerifiedByAcquirer

        // Any status other than VerifiedByAcquirer shows the notice and returns without changing
        // the loading state.
        if (!isBusinessVerified) {
            manager.showBusinessNotVerified()
            return
        }
        val cancelTransaction = request.cancelData

        // The checked path runs only when both the cancel data's debug flag and the build's debug
        // flag are false. If either one is true, control goes to the direct refund at the end.
        if (!cancelTransaction.debug && !manager.buildTypeProvider.isDebug) {
            // A FailedResult that is already in the sale state stops the refund before loading is
            // shown. The failure is turned into a view-state event via toVatLine instead.
            val lastIssue = manager.saleDataSource.state.value
            if (lastIssue is FailedResult) {
                manager.saleDataState.update {
                    UiState2(SaleErrorMapper.toVatLine(lastIssue))
                }
                return
            }

            // viewController must be non-null and a MainActivity here. This runs outside the try
            // block, so a null or a wrong type throws out of run.
            if (!(manager.viewController!! as MainActivity).isPermissionGranted()) {
                val viewController = manager.viewController!! as MainActivity

                if (!viewController.ensurePermission()) {
                    // Loading is cleared even though it has not been set yet on this path, which
                    // leaves the indicator off after a permission refusal.
                    manager.loadingState.setLoading(false, true)
                    return
                }
            }

            try {
                manager.loadingState.setLoading(true, true)
                // If checkTimeout raises a TransactionTimeoutException that is a
                // CancellationException, it is handled by the timeout branch of the first catch.
                manager.checkTimeout()

                // Suspends until the reader state holds a non-null value. Timing starts only after
                // that, so the wait for the reader is not counted in elapsed.
                manager.saleDataSource.readerState.first { it != null }
                val mark = TimeSource.Monotonic.markNow()
                val result = manager.saleDataSource.checkPosService()
                val elapsed = mark.elapsedNow()
                val snapshot = manager.networkTracker.snapshot()

                // The nullable error fields pass through toString(), so a success with no error
                // records the text "null" for each of them. The message is cut to its first 100
                // characters.
                manager.refundTracker.trackSaleTransactionResult(
                    result.isSuccess,
                    elapsed,
                    request.amountCents,
                    TransactionType.Refund,
                    request.cancelData.trxFlow,
                    snapshot,
                    request.cancelData.externalId,
                    result.pelneLinError?.errorCode.toString(),
                    result.pelneLinError?.internalErrorCode.toString(),
                    result.pelneLinError?.internalErrorSubCode.toString(),
                    result.pelneLinError?.errorMessage.toString().take(100)
                )

                if (result.isSuccess) {
                    // Voidability is read before cancelTransaction runs on the service, so the
                    // choice between void and refund reflects the state before that call.
                    val isVoid = manager.saleDataSource.isVoidable(request)
                    manager.saleDataSource.pelnelinService.cancelTransaction()
                    if (isVoid) {
                        // elapsed.inWholeSeconds truncates the duration, so 2.9 seconds is sent as
                        // 2.
                        manager.submitVoid(VoidRequest(request.internalTransactionId, request.cancelData, request.tempUniqueId, elapsed.inWholeSeconds, request.transactionReferenceId, request.amountCents, request.acquirerTransactionId))
                    } else {
                        manager.submitRefund(request.copy(preProcessingTimeSeconds = elapsed.inWholeSeconds))
                    }
                    return
                }

                // On an unsuccessful check result, loading is cleared and a failure is notified
                // before the error is routed.
                manager.loadingState.setLoading(false, true)
                manager.statusNotifier.notifyFailure()
                // The error type and the category come from the same test, so a ConnectionError
                // result is reported as network in both places.
                val errorType = if (result is ConnectionError) NetworkError else GeneralError
                val category = if (result is ConnectionError) ErrorCategory.Network else ErrorCategory.General
                // Local cancel data gets a dialog result, remote cancel data gets both a message
                // and an error display, and web cancel data gets only the error display.
                when (val cancelData = request.cancelData) {
                    is LocalCancel -> manager.dialogsHelper.cancel(cancelData, FailedOutcome(errorType))
                    is RemoteCancel -> {
                        manager.sendWtaMessage(
                            errorType,
                            TransactionType.Refund,
                            request.amountCents,
                            cancelData.externalId
                        )
                        manager.errorReporter.show(
                            category,
                            FailureReason.OnlineRefundFailed,
                            result.pelneLinError?.errorMessage
                        )
                    }
                    is WebCancel -> manager.errorReporter.show(
                        category,
                        FailureReason.OnlineRefundFailed,
                        result.pelneLinError?.errorMessage
                    )
                }
            } catch (e: CancellationException) {
                // Cancellations that are not timeouts are only logged; the cleanup steps after
                // this branch still run.
                if (e !is TransactionTimeoutException) {
                    Logger2.log(null, 3, "Transaction initiation canceled. error: " + e.message, null)
                } else {
                    manager.refundTracker.trackSaleTimeout(
                        request.amountCents,
                        TransactionType.Refund,
                        request.cancelData.trxFlow,
                        request.cancelData.externalId,
                        e
                    )
                    // The current sale state decides which category is shown for the timeout,
                    // network or general.
                    val status = manager.saleDataSource.state.firstOrNull()
                    Logger2.log(null, 3, "Transaction initiation time out. status: $status. error: ${e.message}", null)
                    // Code 101 marks a network failure
                    if (status is FailedResult && status.errorCode == 101) {
                        manager.errorReporter.show(ErrorCategory.Network, FailureReason.OnlineRefundFailed, e.message)
                    } else {
                        manager.errorReporter.show(ErrorCategory.General, FailureReason.OnlineRefundFailed, e.message)
                    }
                }
                // Cleanup shared by both kinds of cancellation: the initiation job is cancelled,
                // refundInProgress emits false, and loading is cleared.
                manager.initiationJob?.cancel()
                manager.refundInProgress.emit(false)
                manager.loadingState.setLoading(false, true)
            } catch (e: Exception) {
                Logger2.error("Error making void or refund", e)
                manager.loadingState.setLoading(false, true)
                // An IOException maps to the network error type. For remote and web cancel data,
                // the display category comes from e.toClientInfo() rather than from this test.
                val errorType = if (e is IOException) NetworkError else GeneralError
                manager.statusNotifier.notifyFailure()
                when (val cancelData = request.cancelData) {
                    is LocalCancel -> manager.dialogsHelper.cancel(cancelData, FailedOutcome(errorType))
                    is RemoteCancel -> {
                        manager.sendWtaMessage(
                            errorType,
                            TransactionType.Refund,
                            request.amountCents,
                            request.cancelData.externalId
                        )
                        manager.errorReporter.show(
                            e.toClientInfo(),
                            FailureReason.OnlineRefundFailed,
                            e.message
                        )
                    }
                    is WebCancel -> manager.errorReporter.show(
                        e.toClientInfo(),
                        FailureReason.OnlineRefundFailed,
                        e.message
                    )
                }
            }
            // Ends the checked path so that the direct refund below does not also run.
            return
        }

        // Waits for device info, then builds the refund details from the user details fetched
        // earlier and the terminal.
        val terminal = manager.deviceInfoProvider.awaitDeviceInfo()
        val refundDetails = manager.buildRefundRequest(request.internalTransactionId, userDetails, terminal)
        val refundProcessor = manager.refundProcessor
        // The fourth positional argument is fixed at 3L. Note that request.tempUniqueId and
        // request.transactionReferenceId are not passed on here.
        val refund = Refund(
            request.internalTransactionId,
            request.cancelData,
            refundDetails,
            request.amountCents,
            3L,
            request.acquirerTransactionId
        )
        (refundProcessor.scope as CoroutineScope).launch { PaymentErrorDisplayer(refundProcessor, refund)() }
    }
}
