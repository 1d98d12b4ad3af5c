package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.ViewModelProvider
import eu.sydania.lite.common.core.BottomSheetDialogBase

/**
 * Bottom sheet that shows a receipt QR code for the version passed in "arg_receipt_version".
 */
class QrCodeDialogFragment : BottomSheetDialogBase() {
    // The factory is built lazily so that the fragment arguments are read when the view model is first needed
    private val viewModel by viewModels<ReceiptViewModel>(
        factoryProducer = { QrCodeDialogAction(this, 0)() as ViewModelProvider.Factory }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = content {
        // No receipt id or processor is passed here. Both the close button and a dismiss event end
        // in dismiss().
        QrCodeScreen(viewModel, receiptId = null, processor = null, onAction = { dismiss() })
    }

    companion object
}
