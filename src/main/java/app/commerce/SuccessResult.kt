/*
 * Successful API result linking the original and refund transaction ids with a status string.
 */
package app.commerce

data class SuccessResult(
    val originalTransactionId: String,
    val refundTransactionId: String,
    val status: String
) : ApiResult() {
    override fun toString(): String =
        "Success(originalTransactionId=$originalTransactionId, refundTransactionId=$refundTransactionId, status=$status)"
}
