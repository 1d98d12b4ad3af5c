/*
 * Serializable holder for the single paymentId of a payment being aborted.
 */
package eu.sydania.lite.home.screens.wta_payment.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class DorvaTiaAbortPaymentData(
    val paymentId: String,
)
