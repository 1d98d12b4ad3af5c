/*
 * Shows the discard-warning sheet inside a bottom sheet dialog through a Compose view. Discard
 * runs contentFactory and Resume runs resumeCallback, and each then dismisses the dialog. Both
 * default to no-ops, so an unset one only closes it.
 */
package app.split.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.compose.content

import eu.sydania.lite.common.core.BottomSheetDialogBase

class SplitDiscardWarningBottomSheetFragment : BottomSheetDialogBase() {

    @JvmField var contentFactory: () -> Unit = {}
    var resumeCallback: () -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = content {
        SplitDiscardWarningSheet(
            onDiscard = { contentFactory.invoke(); dismiss() },
            onResume = { resumeCallback.invoke(); dismiss() },
        )
    }

    companion object
}
