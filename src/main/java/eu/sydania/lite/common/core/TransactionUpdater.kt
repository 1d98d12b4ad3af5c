package eu.sydania.lite.common.core

import eu.sydania.lite.common.data.domain.UnresolvedTransaction

/**
 * Update transform that starts the record of a payment whose outcome is not settled yet: only the
 * reference id is set, so neither the result nor the report counts as done.
 */
class TransactionUpdater(private val referenceId: String) : suspend (UnresolvedTransaction) -> UnresolvedTransaction {
    override suspend fun invoke(previous: UnresolvedTransaction): UnresolvedTransaction =
        UnresolvedTransaction.newBuilder().setReferenceId(referenceId).build()
}
