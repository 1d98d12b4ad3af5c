package network.auth

import io.ktor.client.request.HttpRequestBuilder as ExecutionContext

/**
 * A reusable filter that applies to all requests.
 */
internal val AlwaysTrueFilter: (ExecutionContext) -> Boolean = { true }
