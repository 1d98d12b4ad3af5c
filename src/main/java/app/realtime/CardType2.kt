package app.realtime

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Card scheme of a transaction as the backend sends it. */
@Serializable
enum class CardType2 {
    @SerialName("VISA") Visa,
    @SerialName("MASTERCARD") Mastercard,
    @SerialName("VPAY") VPay,
    @SerialName("MAESTRO") Maestro,
    @SerialName("IDEAL") Ideal,
    @SerialName("AMEX") Amex,
}
