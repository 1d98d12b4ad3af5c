package app.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.ViewModelProvider
import app.dialog.FactoryProvider
import app.split.customamount.SplitCustomAmountViewModel
import eu.sydania.lite.common.core.BottomSheetDialogBase

/**
 * The split payment's custom-amount bottom sheet: BottomSheetContent draws the custom amount
 * screen over this sheet's view model (FactoryProvider 9) and dismisses the sheet when it is done.
 */
class DismissableDialogC : BottomSheetDialogBase() {
    @JvmField
    val `viewModel$delegate`: Lazy<SplitCustomAmountViewModel> =
        viewModels<SplitCustomAmountViewModel> { FactoryProvider(9)() as ViewModelProvider.Factory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        content(BottomSheetContent(this, 0) as @Composable () -> Unit)
}
