package app.commerce

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Whether a transaction was taken online or in person. */
@Serializable
enum class TransactionChannel {
    @SerialName("ONLINE") Online,
    @SerialName("IN_PERSON") InPerson
}
