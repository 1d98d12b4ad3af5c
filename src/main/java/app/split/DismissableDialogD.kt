/*
 * Bottom-sheet dialog whose Compose content hands its scoped ReportsViewModel to LocalViewModels,
 * so composables below it can read it.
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
import eu.sydania.lite.common.core.BottomSheetDialogBase

internal class DismissableDialogD : BottomSheetDialogBase() {

    /**
     * Lazily initializes the [ReportsViewModel].
     */
    private val viewModel: ReportsViewModel by viewModels(
        ownerProducer = FragmentProvider(this, 3),
        factoryProducer = { FactoryProvider(17)() as ViewModelProvider.Factory }
    )

    /**
     * Returns a ComposeView from content; composing it only stores the view model in the current
     * LocalViewModels holder and draws nothing itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = content { LocalViewModels.current.viewModel = viewModel }

    companion object
}
