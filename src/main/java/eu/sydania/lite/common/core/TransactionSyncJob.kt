package eu.sydania.lite.common.core

import kotlinx.coroutines.CoroutineScope

/**
 * Started by the application in the payment SDK owner's scope: sets the SDK up and initializes it
 * for the signed-in business (and again whenever a verified business signs in). RetryLoad on the
 * home screen repeats it.
 */
class TransactionSyncJob(private val homeService: PelneLinManager) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        homeService.initialize()
    }
}
