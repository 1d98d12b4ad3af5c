/*
 * Sends a TransactionUpdater built from the message through the owner's dataStoreHolder when
 * invoked.
 */
package eu.sydania.lite.common.core

class LogEntryLambda(
    private val owner: UnresolvedTransactionHandler,
    private val message: String,
) {
    suspend operator fun invoke(): Unit {
        owner.dataStoreHolder.sendRequest(TransactionUpdater(message))
    }
}
