/*
 * Holds an error's message and code as a kotlinx-serializable pair.
 */
package eu.sydania.lite.common.errors

import kotlinx.serialization.Serializable

@Serializable
data class LemonpayErrorData(
    val message: String,
    val code: String
)
