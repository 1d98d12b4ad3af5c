package eu.sydania.lite.home.screens.wta_payment.remote.model

import kotlinx.serialization.Serializable

/** Payload of a payment update sent to the WTA socket; toMap gives its analytics fields. */
@Serializable
abstract class BaseTransactionModel {
    open fun toMap(): Map<String, String?> = emptyMap()
}
