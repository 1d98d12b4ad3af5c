package paymentauth

import androidx.lifecycle.ViewModel
import app.datastore.AppSettingsRepository
import app.logging.ErrorLogger
import app.model.PaymentAuthData
import app.receipt2.AnalyticsLogger
import app.remoteconfig.RemoteConfigManager

/** The view model of a payment's extra authentication ([PaymentAuthData]), built by MultiCallback kind 11 from the app container. */
class PaymentAuthViewModel(
    internal val paymentAuthData: PaymentAuthData,
    internal val appConfig: AppSettingsRepository,
    internal val authStore: ErrorLogger,
    internal val analyticsLogger: AnalyticsLogger,
    internal val navigator: RemoteConfigManager,
) : ViewModel()
