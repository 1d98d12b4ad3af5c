/*
 * Shows the email-or-print screen as a bottom sheet, taking the prefilled email and the print flag
 * from its arguments. Next passes the typed email to queryHandler, Print calls backHandler, and
 * the back arrow dismisses the sheet.
 */
package app.enteremail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import app.dialog2.AccountViewModel
import eu.sydania.lite.common.core.BottomSheetDialogBase

internal class EnterEmailOrPrintFragment : BottomSheetDialogBase() {

    /**
     * Scoped to the activity, so this sheet shares the view model, and its language state, with
     * the activity's other users.
     */
    private val viewModel: AccountViewModel by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = { AccountViewModel.viewModelFactory() }
    )

    var queryHandler: (String) -> Unit = {}

    // Assigned by the host before the screen is shown
    lateinit var backHandler: () -> Unit

    companion object {
        fun newInstance(): EnterEmailOrPrintFragment = EnterEmailOrPrintFragment()
    }

    /**
     * queryHandler is read when the content composes, while backHandler is read only when Print is
     * tapped. A missing email argument gives an empty field, and a missing flag gives false, which
     * hides Print.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = content {
        // Print shows when the host gave a print handler (arg_show_print_button).
        EnterEmailOrPrintScreen(
            viewModel = viewModel,
            email = requireArguments().getString("arg_email").orEmpty(),
            modifier = Modifier,
            showPrint = requireArguments().getBoolean("arg_show_print_button"),
            onSubmit = queryHandler,
            onContinue = { backHandler() },
            onBack = { dismiss() }
        )
    }
}
