package eu.sydania.lite.home.common.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Kind of a transaction the mock-transaction endpoint books. */
@Serializable
enum class TransactionTypeDto {
    @SerialName("sale") Sale,
    @SerialName("refund") Refund,
    @SerialName("void") Void,
}
