package app.refund.admin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import app.dialog2.AccountViewModel
import eu.sydania.lite.common.core.BottomSheetDialogBase

/**
 * The admin PIN sheet: [AdminCodeScreen] checks the typed code against "arg_admin_code". A match
 * calls [onEnterCorrectCode] and closes the sheet; the close button and the help link hand over to
 * [onDismiss] and [onUserPreferPassword].
 */
class ActionDialog : BottomSheetDialogBase() {
    var onEnterCorrectCode: (ActionDialog) -> Unit = {}
    var onEnterWrongCode: (ActionDialog) -> Unit = {}
    var onUserPreferPassword: () -> Unit = {}
    var onDismiss: (ActionDialog) -> Unit = {}

    private val viewModel: AccountViewModel by viewModels(factoryProducer = { AccountViewModel.viewModelFactory() })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = content {
        AdminCodeScreen(
            viewModel = viewModel,
            adminCode = requireArguments().getString("arg_admin_code"),
            onDismiss = { dismiss() },
            onConfirm = { onEnterCorrectCode(this) },
            onHelp = { dismiss(); onUserPreferPassword() },
            onResult = { matched -> if (!matched) { dismiss(); onDismiss(this) } },
        )
    }
}
