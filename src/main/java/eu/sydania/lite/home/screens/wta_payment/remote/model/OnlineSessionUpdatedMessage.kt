/*
 * Serializable action message that pairs an action string with an OnlinePaymentUpdateDto payload.
 */
package eu.sydania.lite.home.screens.wta_payment.remote.model

import eu.sydania.lite.home.screens.online_payment.remote.OnlinePaymentUpdateDto
import kotlinx.serialization.Serializable
import payment2.ActionMessage

/**
 * Both fields default to null, so decoding still succeeds when either key is absent.
 */
@Serializable
data class OnlineSessionUpdatedMessage(
    val action: String? = null,
    val data: OnlinePaymentUpdateDto? = null,
) : ActionMessage
