package app.http

import v6.a_2

/**
 * response is typed Any, so callers cast it themselves.
 */
data class HttpResponseContainer(
    val expectedType: a_2,
    val response: Any
)
