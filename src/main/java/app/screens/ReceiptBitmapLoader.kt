/*
 * Fills ReceiptViewModel's state with a receipt QR bitmap. It marks the state as loading, asks the
 * transactions API for the receipt URL, renders that URL into a bitmap, and writes either the
 * bitmap or an error flag back. Each handled outcome also clears loading. The loader shares the
 * view model's mutable state flow, so any collector of that flow sees each step.
 */
package app.screens

import android.content.Context
import app.commerce.Processor
import app.flow.PaymentFlowException
import app.util2.createQrCodeBitmap
import kotlinx.coroutines.flow.update

class ReceiptBitmapLoader internal constructor(
    private val viewModel: ReceiptViewModel,
    private val receiptId: String,
    private val receiptType: Processor,
    private val context: Context
) {
    suspend fun load() {
        viewModel.mutableState.update { it.copy(loading = true) }

        // An empty id cannot be looked up, so the error shows without any network call.
        if (receiptId.isEmpty()) {
            viewModel.mutableState.update { it.copy(showError = true, loading = false) }
            return
        }

        try {
            val transactionDetails = viewModel.transactionsApi.getReceiptUrl(
                receiptId = receiptId,
                processor = receiptType,
                version = viewModel.receiptId ?: "v2"
            )
            val bitmap = createQrCodeBitmap(context = context, url = transactionDetails.url)
            viewModel.mutableState.update { it.copy(bitmap = bitmap, loading = false) }
        } catch (e: PaymentFlowException) {
            viewModel.analytics.track(eventName = "receipt_not_ready_error")
            viewModel.mutableState.update { it.copy(showError = true, loading = false) }
        } catch (th: Exception) {
            viewModel.mutableState.update { it.copy(showError = true, loading = false) }
        }
    }
}
