package app.bootstrap

import android.content.Context
import analytics.AnalyticsTracker
import app.config.RemoteConfigManager
import app.datastore.AppSettingsRepository
import app.datastore.UserRepository
import app.deeplink.DeeplinkHandler2
import app.logging.ErrorLogger
import app.receipt.DeclineHandler
import app.receipt.ReceiptPrinter
import app.remoteconfig.RemoteConfigManager as Navigator
import app.chucker.ChuckerTransactionFilter
import app.platform.ContextProvider
import app.receipt2.AnalyticsLogger
import app.receipt2.TransactionRepository
import app.realtime.RemoteApiClient
import app.realtime.TransactionRemoteApi
import app.resources.AuthConfig
import app.strings.StringsProvider
import eu.sydania.lite.common.core.AlertPresenter
import eu.sydania.lite.common.core.AnalyticsSessionTracker
import eu.sydania.lite.common.core.AppForegroundTracker
import eu.sydania.lite.common.core.BatteryLevelMonitor
import eu.sydania.lite.common.core.CoreConstants
import eu.sydania.lite.common.core.DeviceInfoProvider
import app.build.AppBuildTypeProvider
import eu.sydania.lite.common.core.NdefCardReader
import eu.sydania.lite.common.core.PaymentResultHandler
import eu.sydania.lite.common.core.SessionPair
import eu.sydania.lite.common.core.PelneLinManager
import eu.sydania.lite.common.core.TrafficMonitor
import eu.sydania.lite.common.core.TransactionResultScheduler
import eu.sydania.lite.common.core.UnresolvedTransactionHandler

/**
 * Each container holds exactly one PelneLinManager. It is built eagerly while the container itself
 * is constructed, and every reader of homeService shares that instance.
 */
class ServiceContainer(
    context: Context,
    analytics: AnalyticsTracker,
    homeAnalytics: AnalyticsLogger,
    userRepository: UserRepository,
    alertPresenter: AlertPresenter,
    homeApi: RemoteApiClient,
    deviceInfoProvider: DeviceInfoProvider,
    appBuildTypeProvider: AppBuildTypeProvider,
    appLifecycleProvider: AppForegroundTracker,
    navigator: Navigator,
    contextProvider: ContextProvider,
    errorLogger: ErrorLogger,
    transactionRemoteApi: TransactionRemoteApi,
    transactionRepository: TransactionRepository,
    unresolvedTransactionManager: UnresolvedTransactionHandler,
    errorLogger2: ErrorLogger,
    stringsProvider: StringsProvider,
    wtaOutgoingMessageDispatcher: ReceiptPrinter,
    coreConstants: CoreConstants,
    deeplinkHandler: DeeplinkHandler2,
    authConfig: AuthConfig,
    duplicateTransactionChecker: SessionPair,
    chuckerFilter: ChuckerTransactionFilter,
    networkTracker: TrafficMonitor,
    transactionResultScheduler: TransactionResultScheduler,
    analyticsSessionTracker: AnalyticsSessionTracker,
    apduCommandProcessor: NdefCardReader,
    appSettingsStore: AppSettingsRepository,
    remoteConfigHelper: RemoteConfigManager,
    declineHandler: DeclineHandler,
    batteryStateProvider: BatteryLevelMonitor
) {
    /**
     * The arguments are positional, so their order must match the PelneLinManager and
     * PaymentResultHandler constructors. Because types differ, a reordering mostly fails to
     * compile, but it would not fail for any two parameters of the same type. userRepository,
     * appLifecycleProvider, context and contextProvider go to both objects, so both see the same
     * references. The PaymentResultHandler is created inline and is reachable from here only
     * through homeService.
     */
    val homeService: PelneLinManager = PelneLinManager(
        context,
        userRepository,
        analytics,
        homeApi,
        deviceInfoProvider,
        appBuildTypeProvider,
        appLifecycleProvider,
        contextProvider,
        PaymentResultHandler(
            context,
            homeAnalytics,
            navigator,
            alertPresenter,
            appLifecycleProvider,
            stringsProvider,
            transactionRepository,
            unresolvedTransactionManager,
            deeplinkHandler,
            authConfig,
            wtaOutgoingMessageDispatcher,
            transactionResultScheduler,
            userRepository,
            remoteConfigHelper,
            declineHandler,
            contextProvider
        ),
        duplicateTransactionChecker,
        networkTracker,
        analyticsSessionTracker,
        batteryStateProvider
    )
}
