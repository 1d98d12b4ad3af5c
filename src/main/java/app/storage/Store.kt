package app.storage

/** Pending entries by key; a session takes at most one at a time (see CompositeHandler.pollPending). */
class Store {
    private val pending = HashMap<String, ArrayDeque<StoreEntry>>()

    fun put(key: String, entry: StoreEntry) {
        pending.getOrPut(key) { ArrayDeque() }.addLast(entry)
    }

    /** The oldest entry pending under [key], or null. */
    fun take(key: String): StoreEntry? = pending[key]?.removeFirstOrNull()
}

/** A session's settings: the key its entries are stored under. */
class StoreConfig(val key: String)

/** One stored entry. */
class StoreEntry(val value: Any?)
