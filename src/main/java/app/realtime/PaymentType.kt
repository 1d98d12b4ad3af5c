package app.realtime

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** How a transaction was paid, as the backend sends it. */
@Serializable
enum class PaymentType { @SerialName("card") Card, @SerialName("cash") Cash }
