package eu.sydania.lite.home.common.remote

import kotlinx.serialization.Serializable

/**
 * DTO for payload:
 * { "businessId": "...", "parentSubmenuId": "...", "submenu": { "name": "..." } }
 */
@Serializable
data class CreateSubMenuRequest(
    val businessId: String,
    val parentSubmenuId: String,
    val submenu: CreateSubMenuInnerRequest
)
