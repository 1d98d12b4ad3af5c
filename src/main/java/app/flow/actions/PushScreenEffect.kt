/*
 * Replaces the whole backstack history with a single entry, screen, using the backstack of the
 * manager's first non-null state. navigate launches this on the manager's scope and returns before
 * the history changes.
 */
package app.flow.actions

import app.remoteconfig.RemoteConfigManager
import com.zhuinden.simplestack.History as RetainSet
import java.util.ArrayList
import java.util.LinkedList
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PushScreenEffect(private val store: RemoteConfigManager, private val screen: FragmentNavItem) {

  suspend operator fun invoke() {
    val backstack = store.stateFlow.filterNotNull().first().backstack
    // Copied through a list into a LinkedList so that History receives a one-element collection,
    // [screen], and every earlier key is dropped.
    val screens = ArrayList<Any>()
    screens.add(screen)
    val history = LinkedList<Any>()
    for (item in screens) {
      history.add(item)
    }
    backstack.setHistory(RetainSet(history), 0)
  }
}

/** Makes [screen] the only screen (a reset to the root destination). */
fun RemoteConfigManager.navigate(screen: FragmentNavItem) {
    (scope as CoroutineScope).launch { PushScreenEffect(this@navigate, screen)() }
}
