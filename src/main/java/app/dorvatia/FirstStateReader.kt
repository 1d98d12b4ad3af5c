/*
 * Suspends until the ping sender's connection manager emits a config, then returns that first
 * value.
 */
package app.dorvatia

import kotlinx.coroutines.flow.first

class FirstStateReader(
    private val pingSender: WebSocketPingSender
) {
    suspend fun read() =
        pingSender
            .connectionManager
            .configFlow
            .first()
}
