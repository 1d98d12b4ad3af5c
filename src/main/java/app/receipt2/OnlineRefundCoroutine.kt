/*
 * Issues an online refund for one transaction through the repository's remote payment service,
 * always in euros, and reports the outcome as an ApiResult.
 */
package app.receipt2

import app.commerce.ApiResult
import app.commerce.ErrorResult
import app.commerce.SuccessResult

class OnlineRefundCoroutine(
    private val repository: TransactionRepository,
    private val transactionId: String,
    private val amount: Double,
    private val reason: String
) {
    private val currency: String = "EUR"

    suspend operator fun invoke(): ApiResult {
        return try {
            val refundToy = repository.paymentService.refundOnline(transactionId, amount, currency, reason)
            SuccessResult(refundToy.originalTransactionId, refundToy.refundTransactionId, refundToy.status)
        } catch (e: Exception) {
            // Any exception thrown by the refund call becomes an ErrorResult carrying its message,
            // which may be null.
            ErrorResult(e.message)
        }
    }
}
