/*
 * Clears the stored auth data, logs the session out, then sends a Unit event.
 */
package eu.sydania.lite.common.core

import state.AuthConfig

class ChannelSendContinuation(private val authConfig: AuthConfig) {

    suspend operator fun invoke() {
        authConfig.store.clear()
        authConfig.session.logout()
        authConfig.events.send(Unit)
    }
}
