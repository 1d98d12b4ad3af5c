/*
 * The split-equally bottom sheet: the split-equally screen over its scoped view model; the sheet
 * closes when the screen continues.
 */
package app.split

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.ViewModelProvider
import app.dialog.FactoryProvider
import app.payment.select.FragmentProvider
import app.splitequally.SplitEquallyScreen
import app.splitequally.SplitEquallyViewModel
import eu.sydania.lite.common.core.BottomSheetDialogBase

internal class DismissableDialogD : BottomSheetDialogBase() {

    /**
     * Lazily initializes the [SplitEquallyViewModel].
     */
    private val viewModel: SplitEquallyViewModel by viewModels(
        ownerProducer = FragmentProvider(this, 3),
        factoryProducer = { FactoryProvider(17)() as ViewModelProvider.Factory }
    )

    /**
     * Returns a ComposeView from content that draws the split-equally screen.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = content { SplitEquallyScreen(viewModel) { dismiss() } }

    companion object
}
