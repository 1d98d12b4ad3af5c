/*
 * Page of shifts; a missing nextPageToken decodes as null through its default.
 */
package eu.sydania.lite.home.common.remote

import kotlinx.serialization.Serializable

@Serializable
data class ShiftsWrapperDto(
    val shifts: List<ShiftDto>,
    val nextPageToken: String? = null,
)
