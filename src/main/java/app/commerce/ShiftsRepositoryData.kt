/*
 * Shifts load state, an untyped shift list, a next-page flag and an error flag.
 */
package app.commerce

data class ShiftsRepositoryData(
    val loading: LoadState,
    val shifts: List<*>?,
    val hasNextPage: Boolean,
    val error: Boolean
)
