/*
 * Wraps a plain function as a suspending one, forwarding each UnresolvedTransaction to receiver
 * and returning its result unchanged.
 */
package app.datastore

import eu.sydania.lite.common.data.domain.UnresolvedTransaction

class UnresolvedTransactionAdapter(val receiver: (UnresolvedTransaction) -> Any?) :
    suspend (UnresolvedTransaction) -> Any? {
    override suspend fun invoke(unresolvedTransaction: UnresolvedTransaction): Any? {
        return receiver(unresolvedTransaction)
    }
}
