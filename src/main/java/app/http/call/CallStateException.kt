/*
 * A sealed set of IllegalStateException types: one for a response already received, one for a
 * closed client.
 */
package app.http.call

sealed class CallStateException(message: String) : IllegalStateException(message) {
    class Received(call: io.ktor.client.call.HttpClientCall) : CallStateException("Response already received: $call")
    class Closed : CallStateException("Client already closed")
}
