/*
 * Wraps a list of transaction rows as one value.
 */
package transactions

data class TransactionListWrapper(
    val list: List<ListItem>
)
