/*
 * Matches a version reply whose JSON nests the entry under liteVersion.
 */
package eu.sydania.lite.home.common.remote

import kotlinx.serialization.Serializable

@Serializable
data class LatestApkWrapperResponseDto(
    val liteVersion: LatestApkResponseDto
)
