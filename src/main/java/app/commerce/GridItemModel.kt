package app.commerce

/** A sub-menu cell of the catalog menu grid. */
data class GridItemModel(val id: String, val name: String)
