package catalog

/** What the catalog menu screen hands to CatalogViewModel.onAction. */
sealed class CatalogAction

/** The "insert amount" cell: enter a custom amount instead of an item. */
object InsertAmountClicked : CatalogAction()

object CatalogMenuActions {
    /** The toolbar's back item. */
    object Back : CatalogAction()
}
