package app.error

import app.flow.ClientInfo

/** A failure reaching the backend is a network error; any other is a general one. */
fun Exception.toClientInfo(): ClientInfo =
    if (this is java.io.IOException || this is app.flow.NetworkFlowException) ClientInfo.Network else ClientInfo.General
