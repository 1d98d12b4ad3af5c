/*
 * Declares one process-wide DataStore for UnresolvedTransaction, persisted in
 * unresolved_transaction.pb and encoded by UnresolvedTransactionSerializer.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import eu.sydania.lite.common.data.domain.UnresolvedTransaction

val Context.unresolvedTransactionDataStore: DataStore<UnresolvedTransaction> by dataStore(
    fileName = "unresolved_transaction.pb",
    serializer = UnresolvedTransactionSerializer
)
