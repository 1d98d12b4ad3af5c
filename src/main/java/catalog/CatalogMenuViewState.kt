package catalog

import app.commerce.CatalogItem
import app.commerce.GridItemModel
import app.state.ViewState
import app.support.AppUtils

/**
 * Immutable screen state for one catalog menu; changes replace it with a new instance.
 */
data class CatalogMenuViewState(
    val subMenus: List<GridItemModel>,
    val items: List<CatalogItem>,
    val businessAuthorizationStatus: AppUtils,
    val showDeviceTimeMismatch: Boolean,
    val menuName: String
) : ViewState
