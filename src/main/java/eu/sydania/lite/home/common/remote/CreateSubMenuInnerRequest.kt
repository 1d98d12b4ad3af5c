package eu.sydania.lite.home.common.remote

import kotlinx.serialization.Serializable

/**
 * DTO for inner object: submenu
 *  {"submenu":{"name":"..."}}
 */
@Serializable
data class CreateSubMenuInnerRequest(
    val name: String
)
