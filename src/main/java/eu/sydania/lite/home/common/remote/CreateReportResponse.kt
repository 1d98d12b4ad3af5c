/*
 * Decoded report result; the file URL is read from the JSON key transactionsReport.
 */
package eu.sydania.lite.home.common.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only isEmpty has no default, so the input must supply it.
 */
@Serializable
data class CreateReportResponse(
    @SerialName("transactionsReport") val fileUrl: String? = null,
    val isEmailed: Boolean = false,
    val isEmpty: Boolean
)
