package app.catalog

import app.bootstrap.CatalogMenu
import app.commerce.CartItemFromCatalog
import app.commerce.GridItemModel
import app.event3.FreeConfig
import app.repository.CatalogRepository
import catalog.CatalogMenuViewState

/**
 * Joins one menu's stored rows: its items and sub-menus in their catalog order, under the menu's
 * name. Null while the menu itself is not stored. The cart quantities, status and clock check
 * are filled in afterwards (TransactionStateCombiner).
 */
class CatalogCombiner(private val repository: CatalogRepository, private val kind: Int) :
    suspend (Any?, Any?, Any?) -> CatalogMenuViewState? {
    override suspend fun invoke(items: Any?, subMenus: Any?, menu: Any?): CatalogMenuViewState? {
        val catalogMenu = menu as CatalogMenu? ?: return null
        return CatalogMenuViewState(
            subMenus = (subMenus as List<*>).map { it as CatalogMenu }.sortedBy { it.position }
                .map { GridItemModel(it.id, it.name) },
            items = (items as List<*>).map { it as app.bootstrap.CatalogItem }.sortedBy { it.position }
                .map { CartItemFromCatalog(repository.toCatalogItem(it), 0, 0) },
            businessAuthorizationStatus = FreeConfig,
            showDeviceTimeMismatch = false,
            menuName = catalogMenu.name,
        )
    }
}
