package transactions

/** A row of the transactions list: a day's header or a transaction; key() identifies it to the list's diffing. */
sealed class ListItem {
    abstract fun key(): Long
}
