/*
 * Decodes a ticket status response. Both match flags fall back to false when the JSON leaves them
 * out.
 */
package eu.sydania.lite.registration.remote

import kotlinx.serialization.Serializable

@Serializable
data class Au10tixTicketStatusResponse(
    val status: Au10tixTicketStatus,
    val nameMatch: Boolean = false,
    val dateOfBirthMatch: Boolean = false
)
