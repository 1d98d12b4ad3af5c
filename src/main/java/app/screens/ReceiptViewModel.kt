/*
 * Keeps the receipt screen's state in a MutableStateFlow. It is seeded with the initial state
 * passed to BaseViewModel, with loading true and the language from the current settings.
 * ReceiptBitmapLoader writes to it.
 */
package app.screens

import analytics.AnalyticsTracker
import app.datastore.AppSettingsRepository
import app.realtime.TransactionRemoteApi
import app.state.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ReceiptViewModel(
    val receiptId: String?,
    val transactionsApi: TransactionRemoteApi,
    val analytics: AnalyticsTracker,
    appSettingsStore: AppSettingsRepository
) : BaseViewModel<QrCodeViewState>(
    QrCodeViewState(
        loading = true,
        language = appSettingsStore.currentSettings().language
    )
) {
    /**
     * This is public so ReceiptBitmapLoader can update it. Collectors get only the read-only view
     * from buildFlow.
     */
    val mutableState = MutableStateFlow(initialState)

    override fun buildFlow(): Flow<QrCodeViewState> = mutableState.asStateFlow()

    companion object
}
