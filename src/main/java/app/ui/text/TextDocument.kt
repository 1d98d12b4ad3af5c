package app.ui.text

/** The rows of a receipt page, in print order; each row is a TextItemBuilder. */
class TextDocument {
    var lookup: LookupTable? = null
    var items: MutableList<ItemSource> = ArrayList()

    /** A new row after the rows so far. */
    fun textBuilder(): TextItemBuilder = TextItemBuilder(lookup).also { items.add(it) }
}
