/*
 * Routes one click listener to a handler picked by type, casting the two untyped constructor
 * arguments to what that handler needs. Types 0 and 1 pass the holder's bound shift or transaction
 * to a callback. Any other type counts taps on MainActivity. The casts are unchecked, so a type
 * paired with the wrong arguments throws ClassCastException on click.
 */
package app.shifts.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.bootstrap.ResetDelayCoroutine
import app.commerce.Transaction
import app.event.ShiftInfo
import app.event3.VersionClicked
import app.transactions.TransactionViewHolder
import eu.sydania.lite.MainActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Диспетчер универсального кликера.
 */
class ClickDispatcher(
    val type: Int,
    val objectContext: Any,
    val imageContext: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> handleShiftClick()
            1 -> handleTransactionClick()
            else -> handleHardwareInterrupt()
        }
    }

    private fun handleShiftClick() {
        val dispatcher = objectContext as ((ShiftInfo) -> Unit)
        val holder = imageContext as ShiftViewHolder
        val shift = holder.shiftInfo
        dispatcher(shift)
    }

    private fun handleTransactionClick() {
        val dispatcher = objectContext as ((Transaction) -> Unit)
        val holder = imageContext as TransactionViewHolder
        // The double-bang throws NullPointerException if the holder has no item bound when
        // clicked.
        val transaction = holder.item!!.transaction
        dispatcher(transaction)
    }

    private fun handleHardwareInterrupt() {
        val hostActivity = objectContext as MainActivity
        // The counter lives on the activity, so every listener sharing that activity adds to the
        // same count.
        hostActivity.ignoredCount++

        val delayJob = imageContext as Ref.ObjectRef<Job?>
        // Any pending job from the previous tap is cancelled before the new count is checked.
        delayJob.element?.cancel()
        // При втором нажатии подряд передаём состояние во ViewModel и обнуляем счётчик
        if (hostActivity.ignoredCount == 2) {
            hostActivity.viewModel.dispatch(VersionClicked)
            hostActivity.ignoredCount = 0
        } else {
            // The job is stored in the shared Ref so the next tap's cancel can reach it.
            delayJob.element = hostActivity.lifecycleScope.launch {
                ResetDelayCoroutine(hostActivity).run(this)
            }
        }
    }
}
