package app.auth

import android.content.Context
import app.datastore.unresolvedTransactionDataStore
import eu.sydania.lite.common.data.domain.UnresolvedTransaction

/**
 * Holds the record of the payment whose outcome is not known yet (unresolved_transaction.pb):
 * UnresolvedTransactionHandler reads it at start and resets it once reported.
 */
class ErrorHandler(context: Context) {
    val dataStore = context.unresolvedTransactionDataStore

    suspend fun sendRequest(transform: suspend (UnresolvedTransaction) -> UnresolvedTransaction) = dataStore.updateData(transform)
}
