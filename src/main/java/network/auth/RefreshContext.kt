package network.auth

import io.ktor.client.statement.HttpResponse as HttpResponseCall
import io.ktor.client.HttpClient

/**
 * Context provided to refresh handler callbacks.
 */
class RefreshContext(
    val client: HttpClient,
    response: HttpResponseCall,
)
