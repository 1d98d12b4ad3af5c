/*
 * Sends an outgoing socket message through DorvaTiaManager.sendMessage on the Default dispatcher,
 * so callers invoke the handler like a suspend function.
 */
package app.dorvatia

import eu.sydania.lite.home.screens.wta_payment.remote.model.WtaSocketOutgoingMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConnectionStateHandler(private val manager: DorvaTiaManager) {
    suspend operator fun invoke(message: WtaSocketOutgoingMessage) {
        withContext(Dispatchers.Default) {
            manager.sendMessage(message)
        }
    }
}
