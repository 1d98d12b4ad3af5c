package app.dorvatia

/** Why the WTA socket gave up reconnecting; DorvaTiaState.connectionError holds it for the screen. */
class ConnectionError(message: String) : Exception(message)
