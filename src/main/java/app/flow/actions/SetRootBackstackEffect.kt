/*
 * Replaces the backstack history with one key built by the manager's buildBusinessConfig, dropping
 * every screen below it. openMainApp suspends until the history is set, unlike navigate, which
 * only launches its work.
 */
package app.flow.actions

import app.remoteconfig.RemoteConfigManager
import com.zhuinden.simplestack.History as RetainSet
import java.util.ArrayList
import java.util.LinkedList
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class SetRootBackstackEffect(private val store: RemoteConfigManager) {

  suspend operator fun invoke() {
    val backstack = store.stateFlow.filterNotNull().first().backstack
    val root = store.buildBusinessConfig()
    val screens = ArrayList<Any>()
    screens.add(root)
    // The list-to-LinkedList copy yields a History holding exactly [root].
    val history = LinkedList<Any>()
    for (item in screens) {
      history.add(item)
    }
    backstack.setHistory(RetainSet(history), 0)
  }
}

/** The pending-payment screen's "back": the business's own root screen. */
suspend fun RemoteConfigManager.openMainApp() = SetRootBackstackEffect(this)()
