package network.auth

import app.http.HttpResponseCall
import app.http.client.HttpClient

/**
 * Context provided to refresh handler callbacks.
 */
class RefreshContext(
    val client: HttpClient,
    response: HttpResponseCall,
)
