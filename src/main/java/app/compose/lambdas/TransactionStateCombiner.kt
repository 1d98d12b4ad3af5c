/*
 * Builds a catalog menu view state from a base state, a mixed item list and user details. Matching
 * cart items replace menu items, the business authorization status is resolved from remote config,
 * and the time mismatch flag is copied in.
 */
package app.compose.lambdas

import catalog.CatalogViewModel as CatalogMenuViewModel
import catalog.CatalogMenuViewState
import app.commerce.CartItemFromCatalog
import app.config.RemoteConfig
import app.integrity.ReceiptUtils
import eu.sydania.lite.common.data.domain.UserDetails

internal class TransactionStateCombiner(
    private val viewModel: CatalogMenuViewModel,
    private val items: List<Any?>,
    private val catalogMenu: CatalogMenuViewState,
    private val remoteConfig: RemoteConfig,
    private val userDetails: UserDetails,
    private val showDeviceTimeMismatch: Boolean,
) {
    fun combine(): CatalogMenuViewState {
        // Entries that are not CartItemFromCatalog are ignored. If two share a catalog id, the
        // later one wins. Menu items without a match stay unchanged.
        val byId = items
            .filterIsInstance<CartItemFromCatalog>()
            .associateBy { it.catalogItem.id }
        return catalogMenu.copy(
            items = catalogMenu.items.map { menuItem ->
                byId[menuItem.catalogItem.id] ?: menuItem
            },
            businessAuthorizationStatus = ReceiptUtils.resolveStatusConfig(
                userDetails.businessStatus,
                remoteConfig
            ),
            showDeviceTimeMismatch = showDeviceTimeMismatch
        )
    }
}
