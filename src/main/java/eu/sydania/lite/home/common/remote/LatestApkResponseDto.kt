/*
 * Decodes a version entry: the JSON key buildNumber fills latestVersion, and an absent minVersion
 * becomes null.
 */
package eu.sydania.lite.home.common.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LatestApkResponseDto(
    @SerialName("buildNumber") val latestVersion: Long,
    val minVersion: Long? = null,
    val fileUrl: String
)
