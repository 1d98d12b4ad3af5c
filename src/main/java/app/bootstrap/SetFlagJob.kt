package app.bootstrap

import kotlinx.coroutines.CoroutineScope

/** Passes the given values to the container's flag store. */
class SetFlagJob(
    val owner: ServiceApplication,
    val textTg: String,
    val title: String,
    val notifyListener: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The fourth argument is always false; the caller chooses only the first three.
        owner.serviceLocator.authTokenStore.saveAuthTokens(textTg, title, notifyListener, false)
    }
}
