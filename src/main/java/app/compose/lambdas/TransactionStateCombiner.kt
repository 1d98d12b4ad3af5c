package app.compose.lambdas

import app.catalog.CatalogMenuViewModel
import catalog.CatalogMenuViewState
import app.commerce.CartItemFromCatalog
import app.config.RemoteConfig
import app.integrity.ReceiptUtils
import app.model.CatalogMenu
import eu.sydania.lite.common.data.domain.UserDetails
import okhttp3.internal.toImmutableList

internal class TransactionStateCombiner(
    private val viewModel: CatalogMenuViewModel,
    private val items: List<Any?>,
    private val catalogMenu: CatalogMenu,
    private val remoteConfig: RemoteConfig,
    private val userDetails: UserDetails,
    private val isEditable: Boolean,
) {
    fun combine(): CatalogMenuViewState {
        // Only cart entries are indexed, keyed by catalog item id; other elements are ignored, and
        // with duplicate ids the last entry wins.
        val byId = items
            .filterIsInstance<CartItemFromCatalog>()
            .associateBy { it.catalogItem.id }
        return CatalogMenuViewState(
            name = if (viewModel.isRootMenu) "root" else catalogMenu.name,
            subMenus = catalogMenu.subMenus.toImmutableList(),
            items = catalogMenu.items.map { menuItem ->
                byId[menuItem.id] ?: CartItemFromCatalog(
                    catalogItem = menuItem,
                    quantity = 0,
                    quantityChangeInFlightNumber = 0,
                )
            }.toImmutableList(),
            statusConfig = ReceiptUtils.resolveStatusConfig(
                userDetails.businessStatus,
                remoteConfig
            ),
            isReadonly = !isEditable
        )
    }
}
