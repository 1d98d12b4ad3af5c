/*
 * Request body for updating a payment session, encoded with kotlinx.serialization; the acquirer
 * error code is sent under the JSON key refusalCode.
 */
package eu.sydania.lite.home.common.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Callers may leave out the defaulted fields but must pass every other nullable field, even if
 * only as null.
 */
@Serializable
data class UpdatePaymentSessionRequest(
    val status: String,
    val partnerRefTsxId: String?,
    val message: String?,
    val amount: Long?,
    val tip: Long?,
    val internalSessionId: String,
    val possibleDuplicate: Boolean = false,
    val acquirerTransactionId: String? = null,
    @SerialName("refusalCode") val acquirerErrorCode: String? = null,
    val authorizationCode: String? = null,
    val cardNumber: String?,
    val cardType: String?,
)
