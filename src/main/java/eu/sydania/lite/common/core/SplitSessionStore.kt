/*
 * Declares serializable shapes for a split-payment session: order total, amount paid, order id,
 * and per-payment base and tip amounts.
 */
package eu.sydania.lite.common.core

import kotlinx.serialization.Serializable

class SplitSessionStore {

    @Serializable
    data class SessionDto(
        val orderTotalCents: Long,
        val paidCents: Long,
        val orderId: String,
        val payments: List<PaymentDto>
    )

    @Serializable
    data class PaymentDto(
        val baseCents: Long,
        val tipCents: Long,
    )

}
