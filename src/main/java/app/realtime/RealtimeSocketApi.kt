/*
 * Contract for opening a realtime socket whose headers are read at connect time, with frames and
 * errors reported through callbacks.
 */
package app.realtime

import io.ktor.websocket.Frame

interface RealtimeSocketApi {
    fun connect(
        url: String,
        isPaymentInProgress: () -> Boolean = { false },
        headers: () -> Map<String, String>,
        onError: () -> Unit,
        refreshToken: suspend () -> Unit = {},
        onMessage: (Frame) -> Unit
    )
}
