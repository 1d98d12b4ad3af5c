package network

import io.ktor.client.plugins.CallRequestExceptionHandler
import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

/** A backend call answered with an error status; [message] is the backend's own text when it sent one. */
class ApiException(val statusCode: Int, message: String, cause: Throwable) : Exception(message, cause)

/**
 * For the clients' response validation: an error response (non-2xx, thrown because the clients
 * expect success) becomes an [ApiException] carrying the "message" of its JSON body.
 */
fun responseErrorHandler(json: Json): CallRequestExceptionHandler = { cause, _ ->
    if (cause is ResponseException) {
        val body = runCatching { cause.response.bodyAsText() }.getOrNull().orEmpty()
        val message = runCatching {
            (json.parseToJsonElement(body) as JsonObject)["message"]?.jsonPrimitive?.contentOrNull
        }.getOrNull() ?: cause.response.status.description
        throw ApiException(cause.response.status.value, message, cause)
    }
}
