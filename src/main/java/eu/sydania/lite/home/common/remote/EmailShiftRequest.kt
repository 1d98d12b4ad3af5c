/*
 * Serializable request body naming a business, a shift and an email address, all required.
 */
package eu.sydania.lite.home.common.remote

import kotlinx.serialization.Serializable

@Serializable
data class EmailShiftRequest(
    val businessId: String,
    val shiftId : String,
    val email : String,
)
