/*
 * Holds one catalog screen's state: sub-menu tiles, cart items, business authorization status, a
 * device-time warning flag and the menu name.
 */
package catalog

import app.commerce.CartItemFromCatalog
import app.commerce.GridItemModel
import app.state.ViewState
import app.event3.AuthorizationStatus

data class CatalogMenuViewState(
    val subMenus: List<GridItemModel>,
    val items: List<CartItemFromCatalog>,
    val businessAuthorizationStatus: AuthorizationStatus,
    val showDeviceTimeMismatch: Boolean,
    val menuName: String
) : ViewState
