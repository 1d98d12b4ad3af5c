/*
 * Records the refund click on a duplicate-transaction warning. It then asks the payments manager
 * to refund the payment transaction, but only if that transaction succeeded.
 */
package app.transactionresult

import logging.Logger2
import analytics.AnalyticsEvent2
import app.model.SuccessfulTransaction
import app.support.asPayment

internal fun TransactionResultViewModel.duplicateRefundCoroutine() {
    homeAnalytics.track(AnalyticsEvent2.DuplicateTransactionWarningRefundClicked)
    val paymentTransaction = transactionWrapper.asPayment?.transaction
    val transaction = paymentTransaction as? SuccessfulTransaction
    // A failed or missing transaction has nothing to refund, so only the warning log runs.
    if (paymentTransaction != null && transaction != null) {
        paymentsManager.refundDuplicate(transaction) // fire refund
    } else {
        Logger2.log(null, 5, "Original transaction is missing for duplicate transaction refund.", null)
    }
}
