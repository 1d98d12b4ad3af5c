/*
 * Picks the follow-up after a transaction result based on its flow. No flow or a direct flow syncs
 * the account, and app-to-app returns through the deep link. Web-to-app syncs unless it is a
 * refund. For a web-to-app refund, a failed-payment message may go to the WTA dispatcher, then
 * state is refreshed.
 */
package app.transactionresult

import logging.Logger2
import analytics.TrxFlow
import app.commerce.TransactionType2
import app.model.FailedTransaction2
import app.model.TrxType
import app.support.asPayment
import app.strings.getDeclineMessage
import eu.sydania.lite.home.screens.wta_payment.remote.model.WtaSocketOutgoingMessage

private fun TransactionResultViewModel.reportWtaFailureCoroutine() {
    val vs = currentState
    val transaction = vs.transactionWrapper
        .asPayment?.transaction
    when (transaction?.trxFlow) {
        null -> {
            navigator.syncAccount()
        }

        TrxFlow.WebToApp -> if (transaction.trxType == TrxType.Refund) {
            // The message is sent only when recovery was offered and pay-online recovery is not
            // active. It also needs sale data and a failed transaction.
            if (vs.recoveryOffered && !payOnlineRecoveryActive.get()) {
                val payment = transactionWrapper.asPayment
                val wtaRequest = payment?.wtaSaleData
                val wtaTransaction = payment?.transaction as? FailedTransaction2
                if (wtaRequest != null && wtaTransaction != null) {
                    // compareAndSet flips deeplinkDelivered only once, so a repeat call logs and
                    // skips instead of reporting the same failure twice.
                    if (!deeplinkDelivered.compareAndSet(false, true)) {
                        Logger2.e("WTA failure already reported, skipping")
                    } else {
                        Logger2.e("TransactionResultViewModel reportWtaFailureIfNeeded")
                        // An empty acquirer error code is sent as null; the message text comes
                        // from the transaction's decline reason.
                        val message = WtaSocketOutgoingMessage.createFailedPayment(
                            paymentId = wtaRequest.paymentData.id,
                            message = stringsProvider.getDeclineMessage(wtaTransaction.toDeclineReason()),
                            transactionType = TransactionType2.Refund,
                            amount = wtaTransaction.amountCents,
                            internalSessionId = wtaRequest.internalSessionId,
                            acquirerErrorCode = wtaTransaction.acquirerErrorCode.ifEmpty { null },
                            cardType = wtaTransaction.cardType,
                        )
                        wtaOutgoingMessageDispatcher.send(message)
                    }
                }
            }
            // Runs for every web-to-app refund, whether or not a message was sent.
            navigator.refreshState()
        } else {
            navigator.syncAccount()
        }

        TrxFlow.Direct -> {
            navigator.syncAccount()
        }

        TrxFlow.AppToApp -> {
            handleDeepLinkNavigation()
        }
    }
}
