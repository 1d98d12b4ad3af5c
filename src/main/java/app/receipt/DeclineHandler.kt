package app.receipt

import app.config.RemoteConfigManager
import app.datastore.UserRepository
import app.logging.ErrorLogger
import app.model.FailedTransaction2

/**
 * Whether a failed card payment may be offered again as an online payment: only for the soft
 * declines the remote config lists, and only where online payments are available.
 */
class DeclineHandler(
    val remoteConfig: RemoteConfigManager,
    val userDetailsStore: UserRepository,
    val features: ErrorLogger,
) {
    fun shouldOfferRecovery(failure: FailedTransaction2): Boolean =
        features.currentFeatures().onlinePaymentEnabled &&
            failure.acquirerErrorCode in remoteConfig.getConfigBlocking().softDeclineResponseCodes
}
