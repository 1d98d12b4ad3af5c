package app.resources

import app.auth2.ApiClient
import app.datastore.AppSettingsRepository
import app.datastore.AuthTokensRepository
import app.session2.SessionInfoBuilder
import io.ktor.client.HttpClient
import io.ktor.client.plugins.auth.providers.BearerTokens
import kotlinx.coroutines.channels.SendChannel
import kotlinx.serialization.json.Json

/**
 * One holder serves the container in several roles; [kind] names the role and the slots hold what
 * the container hands it. As the session client (kind 0) source is the Json, store the token
 * repository, provider the ApiClient, config the settings, payload the cached bearer tokens and
 * output the authorised HttpClient.
 */
class AuthConfig(val kind: Int) {
    var source: Any? = null
    var store: Any? = null
    var provider: Any? = null
    var config: Any? = null
    var holder: Any? = null
    var payload: Any? = null
    var pipe: Any? = null
    var output: Any? = null

    val json: Json get() = source as Json
    val authTokensRepository: AuthTokensRepository get() = store as AuthTokensRepository
    val apiClient: ApiClient get() = provider as ApiClient
    val settings: AppSettingsRepository get() = config as AppSettingsRepository
    @Suppress("UNCHECKED_CAST")
    val tokens: MutableList<BearerTokens> get() = payload as MutableList<BearerTokens>
    val client: HttpClient get() = output as HttpClient
    /** The token list as logout clears it. */
    val cache: Any? get() = payload

    /**
     * Token changes reach the cache through the repository's flow, later than a sign-in that just
     * stored them; a call that must carry the stored pair first takes it into the cache here.
     */
    fun refreshIfNeeded() {
        val stored = authTokensRepository.getAuthTokens() ?: return
        if (stored.idToken.isNullOrEmpty() || stored.refreshToken.isNullOrEmpty()) return
        val pair = BearerTokens(stored.idToken, stored.refreshToken)
        if (tokens.lastOrNull() != pair) tokens.add(pair)
    }

    /**
     * As the post-result helper: offers the after-sale prompt to whoever collects [output]; with
     * no collector the offer is dropped rather than holding up the result routing.
     */
    @Suppress("UNCHECKED_CAST")
    fun prompt() {
        (pipe as? SendChannel<Any>)?.trySend(Unit)
    }

    /** As the post-result helper: a catalog or calculator sale's result was dealt with, so its cart ([holder]) is emptied and the calculator told to clear its amount. */
    fun onResultHandled() {
        (holder as SessionInfoBuilder).clear()
        prompt()
    }
}
