/*
 * Serializable wrapper holding one DorvaTiaInitiatePaymentData value, typed as both ActionMessage
 * and PaymentNetworkRequest.
 */
package eu.sydania.lite.home.screens.wta_payment.remote.model

import kotlinx.serialization.Serializable
import payment2.ActionMessage
import payment2.PaymentNetworkRequest

@Serializable
data class InitTransaction(val data: DorvaTiaInitiatePaymentData) : ActionMessage, PaymentNetworkRequest
