/*
 * Serves as the action given to each one-shot event in OrderOverviewFragment.render. Kinds 0 to 2
 * show a bottom sheet in the owner's child fragment manager under a fixed tag. Kind 2 gives its
 * sheet a kind-3 callback, so confirming there reaches the owner's view model as DiscardConfirmed.
 * Any kind other than 0, 1 or 2 falls through to that confirmation.
 */
package app.split.sheets

import app.sheet.DismissableDialogC as CustomAmountSheet
import app.split.DismissableDialogD as SplitEquallySheet
import app.split.sheets.state.SplitOrderAction

// kind: 0 opens the split-equally sheet, 1 the custom-amount sheet,
// 2 the discard warning sheet, 3 confirms discarding the split.
class SplitSheetCallback(
    private val owner: OrderOverviewFragment,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val fm = owner.childFragmentManager
                // Showing after state is saved would throw, and the tag lookup stops a repeated
                // render from stacking a second sheet.
                if (!fm.isStateSaved && fm.findFragmentByTag("split_equally_sheet") == null) {
                    SplitEquallySheet().show(fm, "split_equally_sheet")
                }
            }

            1 -> {
                val fm = owner.childFragmentManager
                if (!fm.isStateSaved && fm.findFragmentByTag("custom_amount_sheet") == null) {
                    CustomAmountSheet().show(fm, "custom_amount_sheet")
                }
            }

            2 -> {
                // This is created on every call but used only if the sheet is actually shown.
                val factory = SplitSheetCallback(owner, 3)
                val fm = owner.childFragmentManager
                if (!fm.isStateSaved && fm.findFragmentByTag("split_discard_warning_sheet") == null) {
                    SplitDiscardWarningBottomSheetFragment()
                        .also { it.contentFactory = factory }
                        .show(fm, "split_discard_warning_sheet")
                }
            }

            else -> {
                // 3: confirmed from the discard warning sheet.
                owner.viewModel.dispatch(SplitOrderAction.DiscardConfirmed)
            }
        }
    }
}
