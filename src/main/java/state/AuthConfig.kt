package state

import app.receipt2.AppServices
import io.ktor.client.plugins.auth.providers.BearerTokens
import kotlinx.coroutines.channels.SendChannel

/** What a sign-out ends: the cached bearer tokens in [store], the [session], and a signal to [events]. */
class AuthConfig(val store: MutableList<BearerTokens>, val session: AppServices, val events: SendChannel<Unit>)
