package home.transactions.list

/** Called by the transactions adapter when the list is bound near its end, to load the next page. */
fun interface PagingCallbackHolder {
    fun invoke()
}
