/*
 * Serializable page of transactions; nextPageToken becomes null when the key is absent, while
 * totals is required.
 */
package eu.sydania.lite.home.common.remote

import kotlinx.serialization.Serializable

@Serializable
data class TransactionsWrapperDto(
    val transactions: List<TransactionDto>,
    val nextPageToken: String? = null,
    val totals: Map<String, String>,
)
