/*
 * Catalog action raised when a submenu grid entry is tapped, carrying that entry.
 */
package catalog

import app.commerce.GridItemModel

data class SubMenuClicked(
    val catalogMenu: GridItemModel
) : CatalogAction()
