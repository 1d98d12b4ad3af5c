/*
 * Serializable transaction volume figures, both sent as whole integers.
 */
package eu.sydania.lite.registration.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class CreateBusinessRequestTransactionsInfo(
    val averageMonthlyVolume: Int,
    @SerialName("expectedAverageTransactionAmount")
    val averageTransactionAmount: Int
)
