/*
 * Runs on each onStart of the observed owner. Mode 0 resumes a suspended continuation with Unit.
 * Any other mode runs the AlertPresenter's pending action, then clears it so a later start does
 * not repeat it.
 */
package app.util

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import eu.sydania.lite.common.core.AlertPresenter
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class LifecycleStartObserver(

    val target: Any?,

    val mode: Int
) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        when (mode) {
            0 -> (target as CancellableContinuation<Unit>).resume(Unit)
            else -> {
                val presenter = target as AlertPresenter
                presenter.pendingAction?.invoke()
                presenter.pendingAction = null
            }
        }
    }
}
