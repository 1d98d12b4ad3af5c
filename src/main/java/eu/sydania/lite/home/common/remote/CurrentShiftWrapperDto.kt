/*
 * Serializable payload pairing a ShiftDto with whether that shift has transactions.
 */
package eu.sydania.lite.home.common.remote

import kotlinx.serialization.Serializable

@Serializable
data class CurrentShiftWrapperDto(
    val shift: ShiftDto,
    val hasTransactions: Boolean
)
