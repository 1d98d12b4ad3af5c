/*
 * Kotlinx-serializable response model whose only field is a required reference id.
 */
package eu.sydania.lite.home.common.remote

import kotlinx.serialization.Serializable

@Serializable
data class ReportPaymentResultResponseDto(
    val referenceId: String,
)
