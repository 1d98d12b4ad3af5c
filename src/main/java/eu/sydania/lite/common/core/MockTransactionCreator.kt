package eu.sydania.lite.common.core

import app.build.AppBuildTypeProvider
import app.datastore.UserRepository
import app.resources.AuthConfig
import app.model.SuccessfulTransaction
import app.model.Transaction
import app.model.TrxType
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
     * Returns null on any failure, including failed casts of session.source (the
     * transaction API) or session.store (the user repository). The exception is logged and never rethrown.
     */
    suspend fun create(): MockTransactionSyncResult? {
        return try {
            val remote = session.source as TransactionRemoteApi
            val userRepository = session.store as UserRepository
            val businessId = userRepository.getUserDetails().businessId

            // "1" when the transaction succeeded, "-1" otherwise
            val transactionStatus =
                if (transaction is SuccessfulTransaction) "1" else "-1"

            // The amount is in minor units, so 1250 is sent as 12.5 and a null amount as 0.0; a
            // missing card number or acquirer id is sent as an empty string.
            val dto = remote.createMockTransaction(
                businessId,
                transaction.cardLast4Digits ?: "",
                repository,
                transactionStatus,
                transaction.acquirerErrorCode,
                (transaction.amountCents ?: 0L).toDouble() / 100,
                ReceiptUtils.toDisplayString(transaction.referenceId, true),
                transaction.cardType,
                java.time.Instant.ofEpochMilli(transaction.timeEpoch).toString(),
                transaction.acquirerTransactionId ?: "",
                transaction.authCode,
            )

            MockTransactionSyncResult(dto.partnerReferenceId, dto.responseCode)
        } catch (e: Exception) {
            AppLogger.error("Error creating mock transaction", e)
            null
        }
    }
}

/**
 * The post-result helper's sync of a finished card transaction: development builds, whose sales
 * skip the card reader, book it as a mock transaction and take the backend's reference; others null.
 */
suspend fun AuthConfig.fetchSyncResult(transaction: Transaction): MockTransactionSyncResult? =
    if ((provider as AppBuildTypeProvider).isDebug()) {
        MockTransactionCreator(this, transaction, when (transaction.trxType) {
            TrxType.Payment -> MockTransactionRequestSerializer.Sale
            TrxType.Refund -> MockTransactionRequestSerializer.Refund
            TrxType.Void -> MockTransactionRequestSerializer.Void
        }).create()
    } else null

/** The post-result helper's sync of a transaction the debug flow, the WTA void and the result updates post ([fetchSyncResult]). */
suspend fun AuthConfig.handle(transaction: Transaction): MockTransactionSyncResult? = fetchSyncResult(transaction)

/** The sync of a failed transaction, whose response code the debug flow takes over ([fetchSyncResult]). */
suspend fun AuthConfig.syncTransaction(transaction: Transaction): MockTransactionSyncResult? = fetchSyncResult(transaction)
