package app.core

import app.storage.Store
import app.storage.StoreConfig

/** A session over a [Store]: entries are taken under its config's key while the session is open. */
class StoreSession(val store: Store, val config: StoreConfig) {
    var open = true

    /** Throws when [required] and the session was closed. */
    fun ensureOpen(required: Boolean) {
        check(!required || open) { "The session is closed" }
    }
}
