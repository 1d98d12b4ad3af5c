/*
 * Builds the ReceiptViewModel factory when kind is 0 and otherwise dismisses the fragment; the
 * fragment's viewModels factory producer uses kind 0.
 */
package app.screens

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder

internal class QrCodeDialogAction(
    private val fragment: QrCodeDialogFragment,
    private val kind: Int = 0
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> InitializerViewModelFactoryBuilder().apply {
                // The cast is unchecked because the initializer is declared over Any?, not
                // CreationExtras.
                @Suppress("UNCHECKED_CAST")
                addInitializer(
                    ReceiptViewModel::class,
                    QrCodeViewModelInitializer(fragment.arguments?.getString("arg_receipt_version"), 0)
                        as CreationExtras.() -> ReceiptViewModel
                )
            }.build()
            else -> fragment.dismiss()
        }
    }
}
