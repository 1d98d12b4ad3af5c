package network.auth

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Keeps the bearer tokens: [loadTokens] fills them the first time they are asked for, a refresh
 * replaces them with what it returns.
 */
internal class TokenLoader(private val loadTokens: suspend () -> BearerTokens?) {
    @Volatile
    private var tokens: BearerTokens? = null
    private val refreshLock = Mutex()

    /** The kept tokens, loaded first when none are kept. */
    suspend fun load(): BearerTokens? = tokens ?: loadTokens().also { tokens = it }

    /** Runs [refresh] while no other refresh runs and keeps its result (null drops the tokens). */
    suspend fun withRefreshLock(refresh: suspend () -> BearerTokens?): BearerTokens? =
        refreshLock.withLock { refresh().also { tokens = it } }
}
