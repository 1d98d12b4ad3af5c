package app.bootstrap

import kotlinx.coroutines.CoroutineScope

/** Passes the given values to the container's flag store. */
class SetFlagJob(
    val owner: CoreApplication,
    val textTg: String,
    val title: String,
    val notifyListener: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The fourth argument is always false; the caller chooses only the first three.
        owner.container().flagStore.update(textTg, title, notifyListener, false)
    }
}
