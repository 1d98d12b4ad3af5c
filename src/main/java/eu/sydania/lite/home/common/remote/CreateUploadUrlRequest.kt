package eu.sydania.lite.home.common.remote

import kotlinx.serialization.Serializable

/** DTO for body: { "fileExtension": "...", "type": "...", "clientId": "...", "referenceId": "..." } */
@Serializable
data class CreateUploadUrlRequest(
    val fileExtension: String,
    val type: String,
    val clientId: String?,
    val referenceId: String?
)
