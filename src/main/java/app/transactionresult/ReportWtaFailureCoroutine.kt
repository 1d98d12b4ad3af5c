package app.transactionresult

import logging.Logger2
import analytics.TrxFlow
import app.model.WtaTransaction
import app.support.asPayment
import app.support.failureReason
import eu.sydania.lite.home.screens.wta_payment.remote.model.WtaSocketOutgoingMessage

private fun TransactionResultViewModel.reportWtaFailureCoroutine() {
    val vs = currentState
    val transaction = vs.transactionWrapper
        .asPayment?.transaction
    // A missing payment or trxFlow gets the same account sync as a WTA sale.
    when (transaction?.trxFlow) {
        null -> {
            navigator.syncAccount()
        }

        TrxFlow.WTA_TX_REFUND -> {
            // A refund failure is reported only when recovery was offered and pay-online recovery
            // is not running.
            if (vs.recoveryOffered && !payOnlineRecoveryActive.get()) {
                val payment = transactionWrapper.asPayment
                val wtaRequest = payment?.wtaRequest
                val wtaTransaction = payment?.transaction as? WtaTransaction
                if (wtaRequest != null && wtaTransaction != null) {
                    // compareAndSet makes the report one-shot: the first caller flips the flag and
                    // sends, and later calls only log.
                    if (!deeplinkDelivered.compareAndSet(false, true)) {
                        Logger2.e("WTA failure already reported, skipping")
                    } else {
                        Logger2.e("TransactionResultViewModel reportWtaFailureIfNeeded")
                        val message = WtaSocketOutgoingMessage.updateFailedPayment(
                            terminalTrxId = wtaRequest.terminalTransaction.id,
                            clientId = wtaClientIdResolver.resolve(wtaTransaction.clientKey()),
                            failure = transactionWrapper.failureReason(),
                            callbackUrl = wtaTransaction.callbackUrl,
                            transactionUuid = wtaRequest.transactionUuid,
                            transactionDate = wtaTransaction.transactionDate,
                            methodUuid = wtaTransaction.methodUuid,
                            methodProvider = wtaTransaction.methodProvider,
                            terminalUuid = wtaTransaction.terminalUuid(),
                            signature = wtaTransaction.signature,
                        )
                        wtaOutgoingMessageDispatcher.send(message)
                    }
                }
            }
            // State refresh runs for every WTA refund, whether or not a failure message was sent.
            navigator.refreshState()
        }

        TrxFlow.WTA_TX_SALE -> {
            navigator.syncAccount()
        }

        TrxFlow.DEEPLINK_SALE -> {
            handleDeepLinkNavigation()
        }
    }
}
