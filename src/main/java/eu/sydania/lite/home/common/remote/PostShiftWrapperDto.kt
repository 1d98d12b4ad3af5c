/*
 * Nests one ShiftDto under a single shift property, so kotlinx.serialization encodes it as a
 * wrapping object.
 */
package eu.sydania.lite.home.common.remote

import kotlinx.serialization.Serializable

@Serializable
data class PostShiftWrapperDto(
    val shift: ShiftDto
)
