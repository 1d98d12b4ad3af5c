/*
 * Holds a serializable pair of minimum and maximum day counts.
 */
package eu.sydania.lite.common.remote_config

import kotlinx.serialization.Serializable

@Serializable
data class RegistrationVerificationDays(val minDays: Long, val maxDays: Long)
