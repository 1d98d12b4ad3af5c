/*
 * Executes the duplicate-payment refund error option through the error handler, passing the
 * duplicate refund routine as its action.
 */
package app.transactionresult

import app.flow.ConnectionOptions

internal suspend fun TransactionResultViewModel.duplicatePaymentErrorCoroutine() {
    errorHandler.handle(ConnectionOptions.DuplicatePaymentRefundError) {
        duplicateRefundCoroutine()
    }.execute()
}
