package eu.sydania.lite.home.common.remote

import kotlinx.serialization.Serializable

/** DTO for response: { "uploadUrl": "...", "fileGetUrl": "..." } */
@Serializable
data class CreateUploadUrlResponse(
    val uploadUrl: String,
    val fileGetUrl: String
)
