package eu.sydania.lite.registration.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Outcome of an identity-verification ticket. */
@Serializable
enum class Au10tixTicketStatus { @SerialName("notFound") NotFound, @SerialName("approved") Approved, @SerialName("declined") Declined }
