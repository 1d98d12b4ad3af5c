/*
 * Shows a non-cancelable bottom sheet offering to resume a split payment, passing the order total
 * and paid amount in cents as fragment arguments and wiring the two callbacks.
 */
package app.flow.actions

import android.os.Bundle
import app.remoteconfig.RemoteConfigManager
import app.split.sheets.SplitResumeBottomSheetFragment
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class SplitResumeSheetShower(
    private val viewModel: RemoteConfigManager,
    private val orderTotalCents: Long,
    private val paidCents: Long,
    private val onResume: () -> Unit,
    private val onStartNew: () -> Unit,
) {
    suspend operator fun invoke() {
        val activity = viewModel.stateFlow.filterNotNull().first().activity
        val fm = activity.supportFragmentManager
        // Showing a fragment after state is saved would throw, so the call does nothing in that
        // case.
        if (fm.isStateSaved) return
        // The tag matches the one given to show, so a second call while the sheet is up does
        // nothing.
        if (fm.findFragmentByTag("split_resume_sheet") != null) return
        val sheet = SplitResumeBottomSheetFragment().apply {
            isCancelable = false
            arguments = Bundle().apply {
                putLong("arg_order_total_cents", orderTotalCents)
                putLong("arg_paid_cents", paidCents)
            }
            // The sheet's first action ("Pay the rest") runs discardCallback, its second ("Close") resumeCallback.
            discardCallback = onResume
            resumeCallback = onStartNew
        }
        sheet.show(fm, "split_resume_sheet")
    }
}
