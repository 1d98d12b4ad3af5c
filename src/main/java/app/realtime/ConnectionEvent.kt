package app.realtime

/** State of the payment websocket: connected, disconnected, or [Connecting] with its attempt. */
abstract class ConnectionEvent

data object ConnectedEvent : ConnectionEvent()

data object DisconnectedEvent : ConnectionEvent()
