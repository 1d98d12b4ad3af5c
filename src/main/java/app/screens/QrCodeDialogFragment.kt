package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.ViewModelProvider
import app.commerce.Processor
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
        // The receipt id and processor come from the arguments the navigator's showReceiptDialog sets.
        // Both the close button and a dismiss event end in dismiss().
        val processor = arguments?.getString("arg_processor")
        QrCodeScreen(viewModel, receiptId = arguments?.getString("arg_id"), processor = Processor.entries.firstOrNull { it.name == processor }, onAction = { dismiss() })
    }

    companion object
}
