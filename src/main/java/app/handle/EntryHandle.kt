package app.handle

import app.storage.StoreEntry

/** A taken store entry handed to its reader; [kind] tells how it was taken (1: polled). */
class EntryHandle(val entry: StoreEntry, val kind: Int)
