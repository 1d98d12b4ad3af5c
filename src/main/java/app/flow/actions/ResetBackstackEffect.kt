/*
 * Removes from the current backstack history every key for which InitializerDispatch(14), used as
 * a predicate, returns true, then installs what remains.
 */
package app.flow.actions

import app.auth.InitializerDispatch
import app.remoteconfig.RemoteConfigManager
import com.zhuinden.simplestack.History as RetainSet
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class ResetBackstackEffect(private val store: RemoteConfigManager) {
  suspend operator fun invoke() {
    val backstack = store.stateFlow.filterNotNull().first().backstack
    // The builder starts as a copy of the current history, so the filter sees every existing key
    // in its order.
    val builder = RetainSet.builderFrom(backstack.getHistory<Any>())

    @Suppress("UNCHECKED_CAST")
    builder.removeAll(InitializerDispatch(14) as (Any?) -> Boolean)
    backstack.setHistory(builder.build<Any>(), 0)
  }
}
