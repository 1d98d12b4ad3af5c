package network.auth

import app.engine.ExecutionContext

/**
 * A reusable filter that applies to all requests.
 */
internal val AlwaysTrueFilter: (ExecutionContext) -> Boolean = { true }
