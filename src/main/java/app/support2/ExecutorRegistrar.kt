/*
 * Turns one of four qualified Executor bindings into a coroutine dispatcher on demand. Each
 * instance holds a kind code, and the four companion constants cover the codes 0 to 3. create uses
 * that code to pick a qualifier, looks up the matching Executor through the manager it is given,
 * and wraps the result with asCoroutineDispatcher.
 */
package app.support2

import app.remoteconfig.RemoteConfigManager
import components.ComponentFactory
import components.QualifiedType
import qualifiers.BackgroundQualifier
import qualifiers.BlockingQualifier
import qualifiers.LightweightQualifier
import qualifiers.UiQualifier
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executor

/**
 * kind picks the qualifier in create: 0 blocking, 1 lightweight, 2 background, and any other value
 * falls through to UI.
 */
class ExecutorRegistrar(@JvmField val kind: Int) :
    ComponentFactory {
    /**
     * Shared factories, one for each qualifier, so callers pass these rather than building new
     * instances.
     */
    companion object {
        @JvmField
        val BLOCKING_EXECUTOR = ExecutorRegistrar(0)
        @JvmField
        val LIGHTWEIGHT_EXECUTOR = ExecutorRegistrar(1)
        @JvmField
        val BACKGROUND_EXECUTOR = ExecutorRegistrar(2)
        @JvmField
        val UI_EXECUTOR = ExecutorRegistrar(3)
    }
    /**
     * The manager must be non-null, because every branch uses c!! and throws NullPointerException
     * on null; each call wraps the looked-up executor in a new dispatcher.
     */
    override fun create(c: RemoteConfigManager?): Any? {
        return when (kind) {
            0 -> c!!.get(
                QualifiedType(
                    BlockingQualifier::class.java,
                    Executor::class.java
                )
            )
            1 -> c!!.get(
                QualifiedType(
                    LightweightQualifier::class.java,
                    Executor::class.java
                )
            )
            2 -> c!!.get(
                QualifiedType(
                    BackgroundQualifier::class.java,
                    Executor::class.java
                )
            )
            else -> c!!.get(
                QualifiedType(
                    UiQualifier::class.java,
                    Executor::class.java
                )
            )
        }.asCoroutineDispatcher()
    }
}
