/*
 * Serializable message holding an action and message text, typed as both ActionMessage and
 * PaymentNetworkRequest.
 */
package eu.sydania.lite.home.screens.wta_payment.remote.model

import kotlinx.serialization.Serializable
import payment2.ActionMessage
import payment2.PaymentNetworkRequest

/**
 * Neither field has a default, so decoding fails unless both keys are present.
 */
@Serializable
data class PongMessage(
   val action: String,
   val message: String,
) : ActionMessage, PaymentNetworkRequest
