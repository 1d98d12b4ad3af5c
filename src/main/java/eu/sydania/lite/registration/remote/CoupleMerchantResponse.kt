package eu.sydania.lite.registration.remote

import kotlinx.serialization.Serializable

/**
 * Contains the necessary information to check the result of the coupling process.
 *
 * @property isCoupled Tells whether the coupling succeeded.
 * @property pushId The push id returned for the coupling.
 */
@Serializable
data class CoupleMerchantResponse(
    val isCoupled: Boolean,
    val pushId: Long,
)
