package eu.sydania.lite.common.core

import android.net.TrafficStats
import android.os.Process
import errors.ErrorCategory
import errors.ErrorEvent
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
import logging.Logger2 as Logger
import mapping.SaleMappers
import payment.TransactionType
import sale.ErrorScreen
import sale.GeneralFailure
import sale.LinkedSaleData
import sale.NetworkFailure
import sale.QuickSaleData
import app.model.SaleData
import sale.SaleSuccess
import state.SaleUiState
import java.util.concurrent.CancellationException
import kotlin.time.DurationUnit
import kotlin.time.TimeSource

class SaleTransactionJob(
    private val viewModel: TransactionManager,
    private val request: SaleData
) {
    suspend fun run() {
        val vm = viewModel
        val req = request

        // Snapshot of the app's traffic counters at the start of the sale
        val tracker = vm.networkTracker
        val uid = Process.myUid()
        // The start time and per-uid byte counters taken here are the baseline that later measure
        // calls appear to read from.
        tracker.startTimeMillis = System.currentTimeMillis()
        tracker.startTxBytes = TrafficStats.getUidTxBytes(uid)
        tracker.startRxBytes = TrafficStats.getUidRxBytes(uid)

        vm.refundTracker.trackSaleTransactionStart(req.amountCents, TransactionType.Charge, req.trxFlow, req.description)
        val details = vm.deviceInfoProvider.getDeviceInfo()
        val businessStatus: BusinessStatus = details.businessStatus
        if (businessStatus == BusinessStatus.VerifiedByAcquirer) {
            // Only unflagged, non-debug sales go through the card reader.
            if (!FilterUtils.isSetFlag(req) && !vm.buildTypeProvider.isDebug()) {
                val status = vm.pelneLinHelper.posStatus.asStateFlow().value
                // Returns before loading is set, so only the loading state needs finishing here.
                if (status is PosStatusUnavailable) {
                    vm.uiState.update { SaleUiState(SaleMappers.toSaleError(status)) }
                    vm.getLoadingState().finish()
                    return
                }
                try {
                    LoadingUtils.setLoading(vm.getSaleSession(), true)
                    vm.checkTimeout()
                    // Suspends until the readiness flow holds false, so the transaction is not
                    // started while that flag is set.
                    vm.pelneLinHelper.readiness.asStateFlow().first { !it }

                    val pelnelinService = vm.pelneLinHelper.pelnelinService
                    // Cancels any transaction still pending on the service before startTransaction
                    // begins a new one.
                    pelnelinService.cancelTransaction()
                    if (!vm.getScope()!!.isPermissionGranted()) {
                        if (!vm.getScope()!!.ensurePermission()) {
                            LoadingUtils.setLoading(vm.getSaleSession(), false)
                            vm.getLoadingState().finish()
                            return
                        }
                    }
                    if (!vm.getScope()!!.ensureNfcEnabled()) {
                        LoadingUtils.setLoading(vm.getSaleSession(), false)
                        vm.getScope()!!.showNfcDisabled()
                        vm.getLoadingState().finish()
                        return
                    }
                    if (!vm.getScope()!!.ensureDeviceSecure()) {
                        LoadingUtils.setLoading(vm.getSaleSession(), false)
                        vm.getScope()!!.showDeviceNotSecure()
                        vm.getLoadingState().finish()
                        return
                    }

                    vm.progressJob = vm.transactionScope.launch { vm.progressVisible.emit(true) }
                    // The monotonic mark times only startTransaction, so wall-clock changes cannot
                    // skew the duration.
                    val mark = TimeSource.Monotonic.markNow()
                    val result = vm.pelneLinHelper.startTransaction()
                    val elapsed = mark.elapsedNow()
                    // Lets the launched progress coroutine run before it is cancelled. The
                    // explicit emit(false) then leaves the progress indicator hidden either way.
                    yield()
                    vm.progressJob?.cancel()
                    vm.progressVisible.emit(false)

                    val usage = vm.networkTracker.measure()
                    // When there is no pelneLin error, each field is reported as the string "null".
                    // The message is capped at 100 characters.
                    vm.refundTracker.trackSaleTransactionResult(
                        TransactionResults.isSuccessful(result),
                        elapsed,
                        req.amountCents,
                        TransactionType.Charge,
                        req.trxFlow,
                        usage,
                        req.description,
                        TransactionResults.pelneLinError(result)?.errorCode.toString(),
                        TransactionResults.pelneLinError(result)?.internalErrorCode.toString(),
                        TransactionResults.pelneLinError(result)?.internalErrorSubCode.toString(),
                        TransactionResults.pelneLinError(result)?.errorMessage.toString().take(100)
                    )

                    if (TransactionResults.isSuccessful(result)) {
                        val response = vm.transactionRepository.fetchResponse()
                        val saleResult = vm.buildSaleResult(req, details, response)
                        val receiptId = SaleMappers.describe(saleResult, false)
                        LoadingUtils.setLoading(vm.getSaleSession(), false)
                        yield()

                        // Measured again after fetchResponse, so the success events include that
                        // traffic.
                        val finalUsage = vm.networkTracker.measure()
                        vm.refundTracker.trackSaleSuccess(req, finalUsage, receiptId)
                        vm.refundTracker.trackPaymentSuccess(req, finalUsage, receiptId)
                        vm.getLoadingState().complete()
                        // The duration is truncated to whole seconds, for example 2.9 s becomes 2.
                        vm.navigator.navigate(SaleSuccess(req, saleResult, elapsed.toLong(DurationUnit.SECONDS)))
                        return
                    }

                    LoadingUtils.setLoading(vm.getSaleSession(), false)
                    val errorType = if (result is NetworkFailureResult) NetworkFailure else GeneralFailure
                    val category = if (result is NetworkFailureResult) ErrorCategory.Network else ErrorCategory.General
                    // Quick sales show their own error screen and return, so they are never sent
                    // to errorReporter. Linked sales show the charge error and are then reported.
                    if (req is QuickSaleData) {
                        vm.getLoadingState().finish()
                        vm.resultPresenter.show(req, ErrorScreen(errorType))
                        return
                    }
                    if (req is LinkedSaleData) {
                        vm.showChargeError(errorType, TransactionType.Charge, req.amountCents, req.description)
                    }
                    vm.errorReporter.report(
                        category,
                        ErrorEvent.PosCheckStatusFailed,
                        TransactionResults.pelneLinError(result)?.errorMessage
                    )
                } catch (e: CancellationException) {
                    // TransactionTimeoutException is caught here as a CancellationException. Only
                    // the timeout branch records a timeout event, and both branches still end in
                    // handleSaleError instead of rethrowing.
                    if (e !is TransactionTimeoutException) {
                        val posStatus = vm.pelneLinHelper.posStatus.asStateFlow().firstOrNull()
                        val message = e.message
                        Logger.log(null, 3, "Transaction initiation canceled. pos status: $posStatus. error: $message", null)
                    } else {
                        vm.refundTracker.trackSaleTimeout(req.amountCents, TransactionType.Charge, req.trxFlow, req.description, e)
                        val posStatus = vm.pelneLinHelper.posStatus.asStateFlow().firstOrNull()
                        Logger.log(null, 3, "Transaction initiation time out. pos status: $posStatus. error: ${e.reason}", null)
                    }
                    vm.handleSaleError(e, req)
                } catch (e: Exception) {
                    Logger.error("Error making sale", e)
                    vm.handleSaleError(e, req)
                }
                // Keeps reader-path sales from falling through into the skipped path below.
                return
            }

            // Filtered or debug sales skip the card reader
            val response = vm.transactionRepository.fetchResponse()
            val saleResult = vm.buildSaleResult(req, details, response)
            val navigator = vm.navigator
            // The skipped path reports a fixed duration of 3 seconds.
            val event = SaleSuccess(req, saleResult, 3L)
            navigator.scope.launch { navigator.events.emit(event) }
            return
        }

        // Reached only when the business status is not VerifiedByAcquirer. The UI call runs on the
        // Main dispatcher.
        withContext(Dispatchers.Main) { vm.showBusinessNotVerified() }
    }
}
