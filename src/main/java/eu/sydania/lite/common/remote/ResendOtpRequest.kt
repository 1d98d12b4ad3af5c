/*
 * Serializable single-field body that carries an email address for resending.
 */
package eu.sydania.lite.common.remote

import kotlinx.serialization.Serializable

@Serializable
data class ResendOtpRequest(
    val email: String
)
