package eu.sydania.lite.common.core

class LogEntryLambda(
    private val owner: UnresolvedTransactionHandler,
    private val message: String,
) {
    /**
     * The 1 is passed to TransactionUpdater unchanged.
     */
    suspend operator fun invoke(): Unit {
        owner.dataStoreHolder.sendRequest(TransactionUpdater(message, 1))
    }
}
