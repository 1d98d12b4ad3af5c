/*
 * Request body for kotlinx.serialization that carries one softpayAppId string.
 */
package eu.sydania.lite.home.common.remote

import kotlinx.serialization.Serializable

@Serializable
class UpdateSoftpayAppIdRequest(
    val softpayAppId: String
)
