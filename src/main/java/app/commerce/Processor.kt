package app.commerce

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The processor that handled a transaction, as the backend names it ("processorName"). */
@Serializable
enum class Processor {
    @SerialName("phos") Phos,
    @SerialName("yazara") Yazara,
    @SerialName("pax") Pax,
    @SerialName("other") Other,
    @SerialName("softpay") Softpay
}
