package items

/** An item that sorts by its key. */
interface KeyedItem {
    val key: String?
}
