/*
 * Reports a finished transaction by fetching its final form, recording it, then branching twice:
 * on success versus failure, and on whether the request arrived by deeplink. Deeplink requests end
 * in the payment processor's cancel or sale call. Other requests end in
 * navigator.processTransaction, and silent ones first send a WTA socket message when a reference
 * id resolves. On failure, the socket client's recovery check decides whether the timer stops,
 * whether a silent failure message is sent and what recovery data the External carries.
 */
package eu.sydania.lite.common.core

import eu.sydania.lite.home.screens.wta_payment.remote.model.WtaSocketOutgoingMessage
import app.bitmap.FormatUtils.appendMask
import logging.Logger2
import app.model.DeeplinkCancelData
import app.model.DeeplinkPayment
import app.model.External
import app.model.FailedTransaction
import app.model.FailedTransaction2
import app.model.AppLifecycleState as LifecycleEvent
import app.model.Refund
import app.model.SaleRequest
import app.model.SuccessTransaction
import app.model.SuccessfulTransaction
import app.model.Transaction
import app.model.TransactionRequest
import app.model.VoidRequest
import app.model.DorvaTia
import app.support2.FilterUtils
import app.model.DeclineDetails
import app.strings.StringsProvider
import android.support.v4.media.CommonUtils.Companion.messageResId

// Fetches the final result, records it and hands it to the deeplink caller, the WTA socket or the result screen
internal suspend fun PaymentResultHandler.reportTransaction(
    result: Transaction,
    request: TransactionRequest,
) {
    // The fetched value, not the raw result, drives everything below; if it is neither a
    // SuccessfulTransaction nor a FailedTransaction2, neither branch runs and nothing is reported.
    val reportedTransaction = fetchResult(result)
    when (reportedTransaction) {
        is SuccessfulTransaction -> {
            // Recording happens before any deeplink or socket handling, so it runs for every
            // successful request whatever path follows.
            reportResult(request, reportedTransaction)
            // Refunds and voids mark their internalTransactionId unconfirmed; sales call
            // pinPrompter.prompt() instead.
            when (request) {
                is Refund -> {
                    transactionRepository.markUnconfirmed(request.internalTransactionId)
                }

                is SaleRequest -> pinPrompter.prompt()
                is VoidRequest -> {
                    transactionRepository.markUnconfirmed(request.internalTransactionId)
                }
            }
            if (request.isDeeplink) {
                // The deeplink External carries the request record so the processor can answer the
                // calling app.
                val payment = SuccessTransaction(reportedTransaction)
                val deeplinkRequestData = request.toRecord()
                val external = External(
                    reportedTransaction,
                    deeplinkRequestData,
                    internalSessionId = request.internalSessionId,
                )
                when (request) {
                    is Refund, is VoidRequest -> {
                        // Only DeeplinkCancelData leads to a cancel call, and its showResult
                        // survives only while the app is in the foreground; for example,
                        // showResult true while backgrounded is passed as false.
                        when (val cancelData = request.resolveCancelData()) {
                            is DeeplinkCancelData ->
                                paymentProcessor.cancel(
                                    cancelData.copy(showResult =
                                        cancelData.showResult && appLifecycleProvider.state.value == LifecycleEvent.OnForeground
                                    ),
                                    payment,
                                    external,
                                    true
                                )
                            else -> Unit
                        }
                    }

                    is SaleRequest -> {
                        // Only DeeplinkPayment sale data is passed on; any other sale data sends
                        // nothing back to the caller.
                        when (val saleData = request.saleData) {
                            is DeeplinkPayment ->
                                paymentProcessor.processSale(saleData, payment, external, true)
                            else -> Unit
                        }
                    }
                }
            } else {
                // A silent request whose reference id resolves to null skips the socket message,
                // but navigation below still runs because it sits outside the let.
                if (request.isSilent) {
                    request.resolveReferenceId()?.let {
                        // Refund and void messages take the amount from the request, while sale
                        // messages take the amount, tip and possibleDuplicate flag from the
                        // reported transaction; both build the card number by appendMask from BIN
                        // and last four digits, with missing parts as empty strings.
                        val socketReport = when (request) {
                            is Refund, is VoidRequest -> WtaSocketOutgoingMessage.createSuccessfulRefundPayment(
                                paymentId = it,
                                partnerRefTsxId = null,
                                referenceId = TransactionRequests.referenceId(request),
                                transactionType = request.transactionType,
                                amount = request.amountCents,
                                internalSessionId = request.internalSessionId,
                                acquirerTransactionId = request.acquirerTransactionId.orEmpty(),
                                authorizationCode = reportedTransaction.authCode,
                                acquirerErrorCode = reportedTransaction.acquirerErrorCode,
                                cardNumber = appendMask(reportedTransaction.cardBinNumber.orEmpty(), reportedTransaction.cardLast4Digits.orEmpty()),
                                cardType = reportedTransaction.cardType
                            )

                            is SaleRequest -> WtaSocketOutgoingMessage.createSuccessfulSalePayment(
                                paymentId = it,
                                partnerRefTsxId = null,
                                referenceId = TransactionRequests.referenceId(request),
                                amount = reportedTransaction.amountCents,
                                tip = reportedTransaction.tipCents,
                                internalSessionId = request.internalSessionId,
                                possibleDuplicate = reportedTransaction.possibleDuplicate,
                                authorizationCode = reportedTransaction.authCode,
                                acquirerErrorCode = reportedTransaction.acquirerErrorCode,
                                cardNumber = appendMask(reportedTransaction.cardBinNumber.orEmpty(), reportedTransaction.cardLast4Digits.orEmpty()),
                                cardType = reportedTransaction.cardType,
                            )
                        }
                        wtaOutgoingMessageDispatcher.dispatchMessage(socketReport)
                    }
                }
                val external = External(
                    reportedTransaction,
                    internalSessionId = request.internalSessionId,
                )
                // Successful non-deeplink results always pass true here, whereas the failure path
                // passes true only for refunds and voids.
                navigator.processTransaction(external, true)
            }
        }

        is FailedTransaction2 -> {
            reportResult(request, reportedTransaction)
            // Logs at error level the forceShowResultScreen tip setting and the soft-decline
            // response codes alongside the recovery decision made next.
            Logger2.e(
                "tipsettings forceShowResultScreen: ${userDetailsProvider.getUserDetails().tipSettings.forceShowResultScreen} " +
                        "softDeclineCodes: ${remoteConfigHelper.getConfigBlocking().softDeclineResponseCodes}"
            )
            // A true value means recovery should be offered; it gates the timer stop, the forced
            // result screen, the silent failure message and the wtaSaleData below.
            val declined = paymentSocketClient.shouldOfferRecovery(reportedTransaction)
            // Read through paymentSocketClient.userDetailsStore rather than the
            // userDetailsProvider used in the log line, and true only when recovery is also
            // offered.
            val forceShowResultScreen =
                declined && paymentSocketClient.userDetailsStore.getUserDetails().tipSettings.forceShowResultScreen

            // When recovery is offered, the timer keeps running.
            if (!declined) {
                timerHelper.stop()
            }
            if (request.isDeeplink) {
                val deeplinkRequestData = request.toRecord()
                val payment = FailedTransaction(reportedTransaction)
                // Unlike the success case, the failure External also carries the resolved sale
                // data and the recovery flag.
                val external = External(
                    reportedTransaction,
                    deeplinkRequestData,
                    internalSessionId = request.internalSessionId,
                    saleData = request.resolveSaleData(),
                    isRecoveryShouldBeOffered = declined,
                )
                when (request) {
                    is Refund, is VoidRequest -> {
                        when (val cancelData = request.resolveCancelData()) {
                            is DeeplinkCancelData ->

                                paymentProcessor.cancel(
                                    cancelData.copy(showResult =
                                        cancelData.showResult && appLifecycleProvider.state.value == LifecycleEvent.OnForeground
                                    ),
                                    payment,
                                    external,
                                    true,
                                )
                            else -> Unit
                        }
                    }

                    is SaleRequest -> {
                        // Sale data goes through FilterUtils.asFieldFilter before the type check,
                        // and only this sale path passes forceShowResultScreen to the processor.
                        when (val saleData = FilterUtils.asFieldFilter(request.saleData)) {
                            is DeeplinkPayment -> {
                                paymentProcessor.processSale(
                                    saleData,
                                    payment,
                                    external,
                                    true,
                                    forceShowResultScreen
                                )
                            }
                        }
                    }
                }
            } else {
                // A silent failure is reported over the socket only when no recovery is offered,
                // because the recovery case carries wtaSaleData to the navigator instead.
                if (request.isSilent && !declined) {
                    request.resolveReferenceId()?.let {
                        val transaction = reportedTransaction
                        val reason = transaction.toDeclineReason()
                        // getDeclineText falls back to DeclineDetails.Declined when the
                        // transaction yields no reason.
                        val errorMessage = stringsProvider.getDeclineText(reason)

                        val socketReport = WtaSocketOutgoingMessage.createFailedPayment(
                            paymentId = it,
                            message = errorMessage,
                            transactionType = request.transactionType,
                            amount = request.amountCents,
                            internalSessionId = request.internalSessionId,
                            acquirerTransactionId = request.acquirerTransactionId,
                            authorizationCode = reportedTransaction.authCode,
                            acquirerErrorCode = reportedTransaction.acquirerErrorCode,
                            cardNumber = appendMask(reportedTransaction.cardBinNumber.orEmpty(), reportedTransaction.cardLast4Digits.orEmpty()),
                            cardType = reportedTransaction.cardType
                        )
                        wtaOutgoingMessageDispatcher.dispatchMessage(socketReport)
                    }
                }
                // wtaSaleData is set only for a silent request with recovery offered whose sale
                // data is a DorvaTia; for a non-silent request, or with no recovery, it is null.
                val external = External(
                    reportedTransaction,
                    internalSessionId = request.internalSessionId,
                    wtaSaleData = (request.resolveSaleData() as? DorvaTia)
                        .takeIf { request.isSilent && declined },
                    saleData = request.resolveSaleData(),
                    isRecoveryShouldBeOffered = declined,
                )
                // The second argument is false for sales and true for refunds and voids.
                navigator.processTransaction(external, request !is SaleRequest)
            }
        }
    }
}

/** The decline text a silent WTA failure carries, in the app language; no known reason reads as declined. */
internal fun StringsProvider.getDeclineText(reason: DeclineDetails?): String =
    getString((reason ?: DeclineDetails.Declined).messageResId())
