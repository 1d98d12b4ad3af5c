/*
 * Serializable single item entry in which only imageUrl may be null.
 */
package eu.sydania.lite.home.common.remote

import kotlinx.serialization.Serializable

@Serializable
data class CreateItemInnerRequest(
    val name: String,
    val price: Double,
    val vat: Int,
    val imageUrl: String?,
)
