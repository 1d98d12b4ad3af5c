/*
 * Pairs an untyped response value with a Ktor TypeInfo for it.
 */
package app.http

import io.ktor.util.reflect.TypeInfo

data class HttpResponseContainer(
    val expectedType: TypeInfo,
    val response: Any
)
