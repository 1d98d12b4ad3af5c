/*
 * Hosts the POS registration screen in a bottom sheet dialog, rendering it through Compose with a
 * view model built by the factory that FactoryProvider returns.
 */
package app.registration2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.fragment.compose.content
import app.dialog.FactoryProvider
import eu.sydania.lite.common.core.BottomSheetDialogBase

class PosRegistrationFragment : BottomSheetDialogBase() {

    companion object

    private val viewModel: PosRegistrationViewModel by viewModels { FactoryProvider(1)() as ViewModelProvider.Factory }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = content {
        PosRegistrationScreen(
            viewModel = viewModel,
            onClose = { dialog?.hide() }
        )
    }
}
