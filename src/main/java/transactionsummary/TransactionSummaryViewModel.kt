package transactionsummary

import androidx.lifecycle.ViewModel
import app.datastore.UserRepository
import app.receipt2.AnalyticsLogger
import app.remoteconfig.RemoteConfigManager
import app.strings.StringsProvider
import transactions.TransactionSummary

/** The transaction summary screen's view model, built by MultiCallback kind 5 from the app container. */
class TransactionSummaryViewModel(
    internal val summary: TransactionSummary,
    internal val analyticsLogger: AnalyticsLogger,
    internal val navigator: RemoteConfigManager,
    internal val loginStore: UserRepository,
    internal val resourceProvider: StringsProvider,
) : ViewModel()
