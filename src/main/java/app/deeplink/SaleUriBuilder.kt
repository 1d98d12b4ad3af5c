/*
 * Builds the callback URI returned to the caller after a sale deeplink. It is invoked as a
 * Uri.Builder lambda and first sets the scheme and authority. It then adds the total and tip, the
 * action, and any client transaction ID, and finally describes the outcome from the transaction
 * response. An error result gives isSuccess=false with either duplicate-key fields or a translated
 * message. A success or failure response is turned into a transaction, whose type decides between
 * approval details and a decline message. A null response, or a response of any other type, adds
 * no outcome parameters.
 */
package app.deeplink

import android.net.Uri
import app.model.DeeplinkPayment
import app.model.DeeplinkPaymentData
import app.model.ErrorResult
import app.model.FailedTransaction
import app.model.FailedTransaction2
import app.model.IdempotencyKeyAlreadyProcessed as IdempotencyKeyError
import app.model.SuccessTransaction
import app.model.SuccessfulTransaction
import app.util.AmountMath
import app.task.TaskHolder as StringsProvider
import app.util2.TimeUtils.formatLocalTimeOffset
import android.support.v4.media.CommonUtils
import eu.sydania.lite.R

class SaleUriBuilder(
    private val scheme: String,
    private val authority: String,
    private val stringsProvider: StringsProvider,
    private val params: DeeplinkPayment,
    private val params2: DeeplinkPaymentData,
    private val deeplinkTransactionResponse: AmountMath?
) : (Uri.Builder) -> Unit {
    override fun invoke(builder: Uri.Builder) {
        builder.scheme(scheme)
        builder.encodedAuthority(authority)

        val context = stringsProvider.resolver.context

        // The numbers are written as they are, so a totalCents of 1250 becomes amount=1250 rather
        // than a decimal value.
        builder.appendQueryParameter("amount", params.totalCents.toString())
        builder.appendQueryParameter("tipAmount", params.tipCents.toString())
        builder.appendQueryParameter("action", "sale")
        // The clientTransactionId key is added only when a value is present; otherwise it is left
        // out.
        params2.clientTransactionId?.let {
            builder.appendQueryParameter("clientTransactionId", it)
        }
        when (deeplinkTransactionResponse) {
            is ErrorResult -> {
                builder.appendQueryParameter("isSuccess", "false")
                val error = stringsProvider.resolver.translate(deeplinkTransactionResponse.errorType)
                // A reused idempotency key is reported through status, a fixed error code,
                // errorMessage and the key itself, instead of the plain message field.
                if (deeplinkTransactionResponse.errorType is IdempotencyKeyError) {
                    builder.appendQueryParameter("status", "duplicate")
                    builder.appendQueryParameter("errorCode", "IDEMPOTENCY_KEY_ALREADY_USED")
                    builder.appendQueryParameter("errorMessage", error)
                    params2.idempotencyKey?.let {
                        builder.appendQueryParameter("idempotencyKey", it)
                    }
                } else {
                    // Other errors carry their translated text under message instead of
                    // errorMessage.
                    builder.appendQueryParameter("message", error)
                }
            }

            is FailedTransaction, is SuccessTransaction -> {
                val transaction = deeplinkTransactionResponse.toTransaction()
                // A response that yields no transaction adds no outcome fields at all, not even
                // isSuccess.
                if (transaction != null) {
                    when (transaction) {
                        is SuccessfulTransaction -> {
                            val transactionId = stringsProvider.resolveTransactionId(transaction, deeplinkTransactionResponse)
                            builder.appendQueryParameter("isSuccess", "true")
                            builder.appendQueryParameter(
                                "message", context.resources.getString(
                                    R.string.payment_approved
                                )
                            )
                            builder.appendQueryParameter("cardType", transaction.cardType)
                            builder.appendQueryParameter(
                                "authorisationCode", transaction.authCode
                            )
                            builder.appendQueryParameter(
                                "transactionTimestamp", formatLocalTimeOffset(
                                    transaction.timeEpoch
                                )
                            )
                            builder.appendQueryParameter("isDuplicate", transaction.possibleDuplicate.toString())
                            // transactionId is added only for a SuccessTransaction; a
                            // FailedTransaction response that maps to a successful transaction
                            // leaves it out.
                            if (deeplinkTransactionResponse is SuccessTransaction) {
                                builder.appendQueryParameter("transactionId", transactionId.toString())
                            }
                        }

                        is FailedTransaction2 -> {
                            builder.appendQueryParameter("isSuccess", "false")
                            val declineReason = transaction.toDeclineReason()
                            // When no decline reason is found, the generic payment_declined text
                            // is used instead.
                            val result =
                                if (declineReason != null) with(CommonUtils) { declineReason.messageResId() } else R.string.payment_declined
                            val paymentFailed = context.resources.getString(
                                result
                            )
                            builder.appendQueryParameter("message", paymentFailed)
                        }
                    }
                }
            }
        }
    }
}
