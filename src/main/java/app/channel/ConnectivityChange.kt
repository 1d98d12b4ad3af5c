package app.channel

import app.transport.ConnectivityState

/** A channel whose connectivity changed: its current state, and a one-shot callback for its next change. */
interface ConnectivityChange {
    val channel: Channel

    fun onStateChange(current: ConnectivityState, callback: Runnable)

    interface Channel {
        fun getState(): ConnectivityState
    }
}
