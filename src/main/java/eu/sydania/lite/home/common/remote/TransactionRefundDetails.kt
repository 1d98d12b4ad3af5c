/*
 * Kotlinx-serializable transaction record whose JSON "_id" key fills transactionId; amount and
 * date stay raw strings.
 */
package eu.sydania.lite.home.common.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TransactionRefundDetails(
    @SerialName("_id")
    val transactionId: String,
    val amount: String,
    val type: TransactionTypeDto,
    val date: String,
)
