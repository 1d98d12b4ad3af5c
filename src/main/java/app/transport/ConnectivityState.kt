package app.transport

/** A transport channel's connectivity state. */
enum class ConnectivityState {
    CONNECTING
}
