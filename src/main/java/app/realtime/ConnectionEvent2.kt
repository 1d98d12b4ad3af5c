package app.realtime

/** What the payment websocket delivers to its collector: a session update or an action message. */
interface ConnectionEvent2
