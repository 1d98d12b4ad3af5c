/*
 * Sends the app to the force-update screen unless it should not: the navigator's current history
 * is read once and left untouched if it already holds a tap-card screen or a force-update screen;
 * otherwise the history is replaced by that one screen.
 */
package app.flow.actions

import app.commerce.ParcelableToken
import app.compose2.ForceUpdateDestination
import com.zhuinden.simplestack.History as RetainSet
import app.remoteconfig.RemoteConfigManager
import app.tapcard.TapCardKey
import logging.Logger2
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class ForceUpdateRequester(
    private val viewModel: RemoteConfigManager,
    private val update: ParcelableToken,
) {
    suspend operator fun invoke() {
        val navigator = viewModel.stateFlow.filterNotNull().first().navigator
        val snapshot = navigator.getHistory<Any>()

        // Checked before the duplicate test, so a history holding both keys logs the transaction
        // message and stops there.
        val hasTapCard = snapshot.any { it is TapCardKey }
        if (hasTapCard) {
            Logger2.log(null, 3, "Force update requested while in transaction", null)
            return
        }

        val hasForceUpdate = snapshot.any { it is ForceUpdateDestination }
        if (hasForceUpdate) {
            Logger2.log(null, 3, "Force update already in history", null)
            return
        }

        navigator.setHistory(
            RetainSet.of(ForceUpdateDestination(update)),
            0,
        )
    }
}
