/*
 * Shows a bottom sheet drawn with Compose, where discarding runs a callback the caller supplies
 * and then closes the sheet, while resuming only closes it.
 */
package app.split.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.compose.content
import eu.sydania.lite.common.core.BottomSheetDialogBase

/**
 * Bottom sheet shown before a split is discarded.
 */
class SplitDiscardWarningSheet : BottomSheetDialogBase() {

    /**
     * Runs before dismissal when the user discards. The default does nothing, so assign it before
     * showing the sheet.
     */
    var contentFactory: () -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = content { SplitDiscardWarningSheet(onDiscard = { contentFactory.invoke(); dismiss() }, onResume = { dismiss() }) }

    companion object
}
