/*
 * Serializable wrapper for a single url string, which decoding requires.
 */
package eu.sydania.lite.home.common.remote

import kotlinx.serialization.Serializable

@Serializable
data class GetReceiptUrlResponse(val url: String)
