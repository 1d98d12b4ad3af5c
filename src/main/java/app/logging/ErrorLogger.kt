package app.logging

import app.model.DeviceStateBase
import app.model.UpToDate
import kotlinx.coroutines.flow.MutableStateFlow
import analytics.AnalyticsTracker
import android.content.Context
import app.config.RemoteConfig
import app.config.RemoteConfigManager as ConfigRemoteConfigManager
import app.database.CatalogDatabase
import app.datastore.AppSettingsRepository
import app.datastore.UserRepository
import app.model.PaymentMode2
import app.receipt2.AnalyticsLogger
import app.remoteconfig.RemoteConfigManager
import eu.sydania.lite.common.core.AppRestarter
import eu.sydania.lite.common.core.CurrencyFormatter
import eu.sydania.lite.common.core.SplitBillState
import eu.sydania.lite.common.core.TransactionManager
import eu.sydania.lite.common.data.domain.UserDetails
import app.flow.ClientInfo
import app.flow.ConnectionOptions
import app.flow.ErrorHandlerContextImp
import app.flow.actions.TrackingEventSender
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * One class for several helpers the app container builds; the constructor used tells them apart:
 * - (tracker, restarter, navigator): the error presenter the screens report errors to;
 * - (settings, remote config, user): the features this business, build and device have;
 * - (settings, user, database, formatter, 22): the merchant's catalog as the cart and menus use it;
 * - (context, navigator, analytics, user): the app-update state holder's helper;
 * - (transaction manager, navigator, user, split order): the split-bill screens' settings helper.
 * A field that the used constructor does not set stays null.
 */
class ErrorLogger {
    @JvmField var tracker: AnalyticsTracker? = null
    @JvmField var restarter: AppRestarter? = null
    var navigator: RemoteConfigManager? = null
    var settings: AppSettingsRepository? = null
    var configSource: ConfigRemoteConfigManager? = null
    var userRepository: UserRepository? = null
    var context: Context? = null
    var analytics: AnalyticsLogger? = null
    var transactionManager: TransactionManager? = null
    var splitOrder: SplitBillState? = null
    var database: CatalogDatabase? = null
    var formatter: CurrencyFormatter? = null

    /** App-update helper: the update state it reports (StateHolder merges it); up to date until an update is found. */
    val errorState = MutableStateFlow<DeviceStateBase>(UpToDate)

    /** Error presenter: shows the error screen of [info]'s kind, with the failed operation's [code]. */
    fun show(info: ClientInfo, code: ConnectionOptions?, message: String?) {
        val navigator = navigator!!
        (navigator.scope as CoroutineScope).launch { TrackingEventSender(navigator, info, code)() }
    }

    fun report(info: ClientInfo) = show(info, null, null)

    /** Error presenter: a run of [block] for the operation [errorCode]; add its own handlers, then execute it. */
    fun handle(errorCode: ConnectionOptions, block: suspend () -> Unit) = ErrorHandlerContextImp(block, errorCode, null, this)

    constructor(tracker: AnalyticsTracker, restarter: AppRestarter, navigator: RemoteConfigManager) {
        this.tracker = tracker
        this.restarter = restarter
        this.navigator = navigator
    }

    constructor(settings: AppSettingsRepository, configSource: ConfigRemoteConfigManager, userRepository: UserRepository) {
        this.settings = settings
        this.configSource = configSource
        this.userRepository = userRepository
    }

    constructor(settings: AppSettingsRepository, userRepository: UserRepository, database: CatalogDatabase, formatter: CurrencyFormatter, kind: Int) {
        this.settings = settings
        this.userRepository = userRepository
        this.database = database
        this.formatter = formatter
    }

    constructor(context: Context, navigator: RemoteConfigManager, analytics: AnalyticsLogger, userRepository: UserRepository) {
        this.context = context
        this.navigator = navigator
        this.analytics = analytics
        this.userRepository = userRepository
    }

    constructor(transactionManager: TransactionManager, navigator: RemoteConfigManager, userRepository: UserRepository, splitOrder: SplitBillState) {
        this.transactionManager = transactionManager
        this.navigator = navigator
        this.userRepository = userRepository
        this.splitOrder = splitOrder
    }

    /** The catalog screens open first when the business has a catalog and the merchant shows it. */
    fun isCatalogEnabled(): Boolean = userRepository!!.getUserDetails().hasCatalog && settings!!.currentSettings().showCatalog

    /** Payments come as requests from the web dashboard instead of being started on the device. */
    fun isDorvaTiaMode(): Boolean = settings!!.currentSettings().paymentMode == PaymentMode2.DorvaTia

    /** In dashboard mode the start screen is the one that waits for the next payment request. */
    fun hasPendingPayment(): Boolean = isDorvaTiaMode()

    fun currentFeatures(): Features = Features.of(userRepository!!.getUserDetails(), configSource!!.getConfigBlocking())

    val featuresFlow: Flow<Features>
        get() = combine(userRepository!!.userDetailsState, configSource!!.configFlow, Features::of)

    /** What this business may use: online and split payments each need both the remote switch and the business setting. */
    data class Features(val onlinePaymentEnabled: Boolean, val catalogSwitchEnabled: Boolean, val splitPaymentEnabled: Boolean) {
        companion object {
            fun of(user: UserDetails, config: RemoteConfig) = Features(
                onlinePaymentEnabled = config.onlinePaymentEnabled && user.saleSettings.isOnlinePaymentsFeatureEnabled,
                catalogSwitchEnabled = user.hasCatalog,
                splitPaymentEnabled = config.splitPaymentEnabled && user.saleSettings.splitPaymentEnabled,
            )
        }
    }
}
