/*
 * Reports whether the database holds a transaction with the given ID.
 */
package app.deeplink

suspend fun findTransaction(viewModel: DeeplinkHandler, transactionId: String): Boolean {
    return viewModel.database.transactionQueries.findByTransactionId(
        transactionId
    ).executeAsOneOrNull() != null
}
