package eu.sydania.lite.common.core

import app.analytics.TransactionState
import app.datastore.UserRepository
import app.integrity.AuthConfig
import app.model.Transaction
import eu.sydania.lite.home.common.remote.TransactionTypeDto as MockTransactionRequestSerializer
import app.realtime.TransactionRemoteApi
import app.integrity.ReceiptUtils
import logging.Logger2 as AppLogger

/**
 * Sends one local Transaction to the remote mock-transaction endpoint and maps the reply to a
 * TransactionSyncResult.
 */
class MockTransactionCreator(
    private val session: AuthConfig,
    private val transaction: Transaction,
    private val repository: MockTransactionRequestSerializer,
) {
    /**
     * Returns null on any failure, including failed casts of session.api or
     * session.userRepository. The exception is logged and never rethrown.
     */
    suspend fun create(): TransactionSyncResult? {
        return try {
            val remote = session.api as TransactionRemoteApi
            val userRepository = session.userRepository as UserRepository
            val businessId = userRepository.getUserDetails().businessId

            // "1" when the transaction succeeded, "-1" otherwise
            val transactionStatus =
                if (transaction.state == TransactionState.Success) "1" else "-1"

            // The amount is in minor units, so 1250 is sent as 12.5 and a null amount as 0.0. An
            // empty label is sent as null, and a null reference as an empty string.
            val dto = remote.createMockTransaction(
                businessId,
                transaction.currency,
                repository,
                transactionStatus,
                transaction.label.ifEmpty { null },
                (transaction.amount ?: 0L).toDouble() / 100,
                ReceiptUtils.toDisplayString(transaction.timestamp, true),
                transaction.reference ?: "",
                transaction.status.toString(),
                transaction.terminalId,
                transaction.mode,
            )

            TransactionSyncResult(serverId = dto.acquirerTransactionId, responseStatusCode = dto.responseCode)
        } catch (e: Exception) {
            AppLogger.error("Error creating mock transaction", e)
            null
        }
    }
}
