package eu.sydania.lite.registration.remote

import kotlinx.serialization.Serializable

/**
 * Contains the necessary information about the merchant's configuration.
 *
 * @property isCoupledCorrectly Flag indicating if the coupling is correct.
 */
@Serializable
data class ConfigurationCheckResponse(
    val isCoupledCorrectly: Boolean,
)
