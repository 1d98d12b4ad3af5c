package network.auth

import app.http.HttpResponseCall
import io.ktor.client.HttpClient

/**
 * Context provided to refresh handler callbacks.
 */
class RefreshContext(
    val client: HttpClient,
    response: HttpResponseCall,
)
