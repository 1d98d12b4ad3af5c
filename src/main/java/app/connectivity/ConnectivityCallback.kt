package app.connectivity

import app.channel.ConnectivityChange
import app.remoteconfig.RemoteConfigManager

/**
 * Callback of RemoteConfigManager.onConnectivityChanged: mode 1 is the connection-attempt timer
 * elapsing (the timer is dropped), mode 2 the channel's next state change (the state is read again).
 */
class ConnectivityCallback(private val manager: RemoteConfigManager, private val change: ConnectivityChange, private val mode: Int) : Runnable {
    override fun run() {
        if (mode == 1) manager.timer = null else manager.onConnectivityChanged(change)
    }
}
