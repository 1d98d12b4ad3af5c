/*
 * A suspending transform that ignores its input and returns the default UnresolvedTransaction, so
 * applying it resets the record.
 */
package app.datastore

import eu.sydania.lite.common.data.domain.UnresolvedTransaction

class DefaultUnresolvedTransactionLambda : suspend (UnresolvedTransaction) -> UnresolvedTransaction {
    override suspend fun invoke(unresolvedTransaction: UnresolvedTransaction): UnresolvedTransaction =
        UnresolvedTransaction.getDefaultInstance()
}
