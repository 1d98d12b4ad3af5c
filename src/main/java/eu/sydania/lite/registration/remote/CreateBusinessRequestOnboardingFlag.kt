/*
 * Wraps one onboarding flag's type string as a serializable object.
 */
package eu.sydania.lite.registration.remote

import kotlinx.serialization.Serializable

@Serializable
data class CreateBusinessRequestOnboardingFlag(
    val type: String
)
