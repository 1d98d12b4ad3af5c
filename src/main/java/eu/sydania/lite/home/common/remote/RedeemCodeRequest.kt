/*
 * Serializable pair of a businessId and a code, both required non-null strings since neither has a
 * default.
 */
package eu.sydania.lite.home.common.remote

import kotlinx.serialization.Serializable

@Serializable
data class RedeemCodeRequest(
    val businessId: String,
    val code: String
)
