package app.split.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.fragment.compose.content
import eu.sydania.lite.common.core.BottomSheetDialogBase

/**
 * The sheet offering to resume a saved split session: amounts from the arguments
 * arg_order_total_cents / arg_paid_cents, content SplitResumeContent, actions SplitResumeAction
 * (discardCallback or resumeCallback, then dismiss).
 */
class SplitResumeBottomSheetFragment : BottomSheetDialogBase() {

    @JvmField var discardCallback: () -> Unit = {}
    @JvmField var resumeCallback: () -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = content(SplitResumeContent(this, 0) as @Composable () -> Unit)
}
