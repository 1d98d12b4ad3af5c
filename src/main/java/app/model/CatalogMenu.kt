/*
 * A menu tree: each menu holds child menus and its own transaction tag items.
 */
package app.model

internal data class CatalogMenu(val id: String,
                                val name: String,
                                val subMenus: List<CatalogMenu>,
                                val items: List<TransactionTagItem>)
