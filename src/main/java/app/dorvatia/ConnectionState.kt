package app.dorvatia

/** The WTA socket's state as the pending-payment screen shows it. */
enum class ConnectionState { Connecting, Connected, Disconnected }
