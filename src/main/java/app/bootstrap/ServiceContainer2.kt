/*
 * Builds and wires the app's long-lived objects in one place: constructing ServiceContainer2 with
 * a Context creates the stores, database, network clients, analytics sinks, flow pipelines and
 * facades as property initializers. Kotlin runs these initializers and the single init block from
 * top to bottom, so a member can only be handed members declared above it, and moving a
 * declaration changes what exists when it is built. Several members create their own coroutine
 * scopes and launch collectors while being built, so creating the container also starts background
 * work. Most of the Ktor clients share one Json, one OkHttp engine, the token store and
 * httpClientConfigurator.
 */
package app.bootstrap

import android.content.Context
import android.os.Build

import app.analytics.AppLogTree as DeviceEventHandler
import app.analytics.AnalyticsTracker as MixpanelAnalyticsEventHandler
import eu.sydania.lite.common.core.AlertPresenter
import eu.sydania.lite.common.core.AnonymousAuthRepository
import app.auth.ErrorHandler
import app.auth.RemoteAuthService
import kotlinx.coroutines.CoroutineScope as createScope
import app.commerce.ClearSelectionJob as CartChangeHandler
import app.commerce.DiscountCalculation as CartSelectionCombiner
import app.commerce.SplitDiscountCalculation as CartTipCombiner
import app.commerce.ClearTipsJob as MerchantChangeHandler
import app.commerce.ClearFlagJob as MerchantSettingChangeHandler
import app.dispatch.TipDetailsMapper as CatalogCartCombiner
import app.dorvatia.WebSocketPingSender as CheckoutAnalytics
import app.dorvatia.DorvaTiaManager
import app.dorvatia.DorvaTiaProcessor
import app.config.RemoteConfigManager
import app.config.RemoteConfigStore
import app.datastore.AppSettingsRepository
import app.datastore.AuthTokensRepository
import app.datastore.MappedFlow
import app.datastore.UserRepository
import app.device.DeviceFeedback
import app.receipt.DeclineHandler
import app.receipt.ReceiptPrinter as WtaOutgoingMessageDispatcher
import app.onlinepayment.OnlinePaymentAnalytics
import app.onlinepayment.OnlinePaymentBgMonitor
import app.flow.CatalogItemsFlow
import app.deeplink.DeeplinkHandler2
import app.deeplink.DeeplinkHandler as HomeDependencies
import logging.Logger2 as Logger
import app.logging.ErrorLogger
import app.auth.token.AuthRemoteClient
import app.auth2.ApiClient
import app.auth2.HttpClientConfigurator as HttpClientSetup
import app.auth2.RemotePathDefaults as RequestInterceptor
import app.auth2.TokenSaveCoroutine
import online.valsarex.OnlineSessionClient
import app.receipt2.AppServices
import app.receipt2.AnalyticsLogger as EventEmitter
import app.payment.LazyComponent
import app.receipt2.PrintAdaptersHolder
import app.receipt2.ShiftRepository
import app.receipt2.TransactionRepository
import app.build.AppBuildTypeProvider
import app.chucker.ChuckerTransactionFilter as WorkQueue
import eu.sydania.lite.common.core.SplitBillState
import app.realtime.FileUploadHolder
import app.realtime.RealtimeSocketManager as MerchantApiClient
import app.realtime.RemoteApiClient as PaymentWebSocketClient
import app.realtime.TransactionRemoteApi
import app.remoteconfig.RemoteConfigManager as AppStateCoordinator
import io.ktor.serialization.kotlinx.KotlinxWebsocketSerializationConverter as JsonConverter
import app.session2.SessionInfoBuilder
import app.database.CatalogDatabase
import app.flow.actions.BackstackWrapper
import app.model.AuthState as ReaderState
import app.task.TaskHolder
import analytics.AnalyticsListener as AnalyticsEventHandler
import analytics.LogAnalyticsObserver as AnalyticsLogger2
import analytics.AnalyticsTracker
import app.resources.AuthConfig
import app.util.key.DataCache
import app.state.TagsSelectionStore
import app.platform.SystemAlertWindowPermissionHelper
import app.commerce.Labeled
import auth.AuthHelper
import eu.sydania.lite.common.core.SettingsListenerLauncher
import app.strings.StringsProvider

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import app.cash.sqldelight.driver.android.AndroidSqliteDriver

import eu.sydania.lite.common.core.AppForegroundTracker
import eu.sydania.lite.common.core.PrinterService as AppReceiptPrinter
import eu.sydania.lite.common.core.AppRestarter
import eu.sydania.lite.common.core.AppStateHolder
import eu.sydania.lite.common.core.NdefCardReader
import eu.sydania.lite.common.core.PaymentProcessorResolver
import app.platform.ContextProvider
import app.tip.TipHandler
import eu.sydania.lite.common.core.BatteryLevelMonitor
import eu.sydania.lite.common.core.CoreStateHolder as ConfigChangeReporter
import eu.sydania.lite.common.core.CoreState
import eu.sydania.lite.common.core.CoreStateHolder
import eu.sydania.lite.common.core.CurrencyFormatter
import eu.sydania.lite.common.core.DeviceInfoProvider
import eu.sydania.lite.common.core.FirebaseAnonymousAuthManager
import eu.sydania.lite.common.core.AlertPresenter as ImageCache
import eu.sydania.lite.common.core.LogFileManager
import eu.sydania.lite.common.core.LoginUseCase
import eu.sydania.lite.common.core.NavigationResolver
import eu.sydania.lite.common.core.NfcShareController
import eu.sydania.lite.common.core.OrderScreenDependencies
import eu.sydania.lite.common.core.CoreConstants as PaymentManagerFactory
import eu.sydania.lite.common.core.PaymentResultReporter
import eu.sydania.lite.common.core.ResourceCache
import eu.sydania.lite.common.core.SessionPair
import eu.sydania.lite.common.core.SharedPrefsSplitSessionStore
import eu.sydania.lite.common.core.SplitBillState as SplitOrder
import eu.sydania.lite.common.core.AnalyticsSessionTracker as SplitOrderAnalytics
import eu.sydania.lite.common.core.StateHolder
import eu.sydania.lite.common.core.TimeZoneManager
import eu.sydania.lite.common.core.TrafficMonitor
import eu.sydania.lite.common.core.TransactionManager
import eu.sydania.lite.common.core.CoreControllerImpl
import main.CoreStateBridge
import eu.sydania.lite.common.core.TransactionResultScheduler
import eu.sydania.lite.common.core.UnresolvedTransactionHandler
import eu.sydania.lite.home.common.remote.FileUploadService

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.auth.providers.BearerTokens
import eu.sydania.lite.common.data.domain.AuthTokens

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.json.Json

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit

/**
 * Takes only a Context and creates everything else itself, so each instance owns a separate object
 * graph; a second instance would open a second database driver and start a second set of scopes
 * and collectors.
 */
class ServiceContainer2(context: Context) {

    /**
     * Private; it is handed only to checkoutFlowController.
     */
    private val appDataCache = DataCache(context)

    val appSettingsStore = AppSettingsRepository(context)

    val trafficMonitor = TrafficMonitor()

    /**
     * readState is set to CoreState.NONE inside apply, before any other member receives the
     * object; transactionModule and deviceSpecificHandler get this same instance, and it is also
     * exposed as secureStorage.
     */
    val coreStateHolder = NdefCardReader().apply {
        readState = CoreState.NONE
    }

    val currencyFormatter = CurrencyFormatter()

    val appStateHolder = AppStateHolder()

    val deviceInfoProvider = DeviceInfoProvider(context, appSettingsStore)
    val permissionChecker = AppRestarter(context)
    val preferencesStore = StringsProvider(context, appSettingsStore)

    val appBuildTypeProvider = AppBuildTypeProvider()

    val featureFlags = AppForegroundTracker()

    val appInfoProvider = BatteryLevelMonitor(context)

    /**
     * Builds a Retrofit service on its own OkHttpClient, separate from the Ktor httpEngine below;
     * in non-release builds the interceptor logs full request and response bodies, in release
     * builds it logs nothing.
     */
    val apiServiceHolder = FileUploadHolder().apply {
        val level = if (appBuildTypeProvider.isRelease) HttpLoggingInterceptor.Level.NONE else HttpLoggingInterceptor.Level.BODY
        val logging = HttpLoggingInterceptor().apply { this.level = level }
        val okHttp = OkHttpClient.Builder().addInterceptor(logging).build()
        // Retrofit requires the base URL to end with a slash, and relative paths in
        // FileUploadService resolve against it.
        fileUploadService = Retrofit.Builder()
            .baseUrl("https://www.example.com/")
            .client(okHttp)
            .build()
            .create(FileUploadService::class.java)
    }

    /**
     * Private; it is passed to most network clients and, on the networkConfig client, gets
     * RequestInterceptor added.
     */
    private val httpClientConfigurator = ApiClient(deviceInfoProvider, appBuildTypeProvider, appSettingsStore)

    val mixpanelAnalyticsEventHandler = MixpanelAnalyticsEventHandler(context, deviceInfoProvider)

    /**
     * AndroidSqliteDriver creates the tables from CatalogDatabase.Schema the first time the file
     * is opened; a different file name would open a separate, empty database.
     */
    val merchantDatabase: CatalogDatabase = CatalogDatabase(
        AndroidSqliteDriver(CatalogDatabase.Schema, context, "samplepay_merchant.db")
    )

    val tipManager = TipHandler()

    val splitOrderStorage = SharedPrefsSplitSessionStore(context)
    /**
     * splitOrder writes through splitOrderStorage, and both are later given to
     * orderReceiptService, so that service sees the same stored state.
     */
    val splitOrder = SplitOrder(splitOrderStorage)
    val cartPersistence: TaskHolder = TaskHolder(17)

    /**
     * One Json and one OkHttp engine are created here and reused by every Ktor client in the
     * container rather than each building its own.
     */
    private val json = Json { BootstrapLambda(10)(this) }
    private val httpEngine = OkHttp.create { ActionCallbackHandler(context, 1)(this) }

    val deviceAnalyticsHandler = DeviceEventHandler(deviceInfoProvider)

    /**
     * The same list object is given to eventDispatcher, userDetailsStore and checkoutFacade.
     */
    val analyticsEventListeners: List<AnalyticsEventHandler> = listOf(
        AnalyticsLogger2(), mixpanelAnalyticsEventHandler, deviceAnalyticsHandler
    )

    @JvmField
    val eventDispatcher = AnalyticsTracker(analyticsEventListeners)

    val sessionManager: SessionPair = SessionPair(appSettingsStore, eventDispatcher)

    val outgoingMessageDispatcher = WtaOutgoingMessageDispatcher(eventDispatcher)

    val storeCache = AppBuildTypeProvider(preferencesStore, 26)

    val authTokenStore = AuthTokensRepository(context)
    val eventEmitter = EventEmitter(eventDispatcher)

    /**
     * featureFlags (an AppForegroundTracker) is passed in here and again to
     * checkoutFlowController, transactionModule and cartStateService.
     */
    val remoteConfigManager = RemoteConfigManager(RemoteConfigStore(), featureFlags)

    /**
     * Assembles the authenticated Ktor client: when HttpClientSetup receives this object, every
     * field except output has already been set; output is assigned only after the client exists.
     */
    private val networkConfig = AuthConfig(0).apply {
        source = this@ServiceContainer2.json
        store = authTokenStore
        provider = httpClientConfigurator
        config = appSettingsStore
        // createScope is CoroutineScope under another name; with no dispatcher in the context,
        // launched work runs on Dispatchers.Default, and SupervisorJob keeps one failed child from
        // cancelling the others.
        val scope = createScope(SupervisorJob())
        holder = scope
        // The list is assigned to payload before tokens are added, which works because payload
        // holds this same ArrayList, not a copy.
        val cachedTokens = ArrayList<BearerTokens>()
        payload = cachedTokens
        pipe = JsonConverter(json)
        val client = HttpClient(httpEngine, HttpClientSetup(this, 0))
        output = client
        httpClientConfigurator.addInterceptor(client, RequestInterceptor())

        // Seed the token cache only when both stored tokens are present
        val tokens = authTokenStore.getAuthTokens() ?: AuthTokens.getDefaultInstance()
        val idToken = tokens.idToken
        val refreshToken = tokens.refreshToken
        if (!idToken.isNullOrEmpty() && !refreshToken.isNullOrEmpty()) {
            cachedTokens.add(BearerTokens(idToken, refreshToken))
        }
        // Runs in the scope above for as long as that scope lives; null emissions are skipped, and
        // each non-null token value is passed to TokenSaveCoroutine with this config.
        authTokenStore.authTokensFlow
            .onEach { if (it != null) TokenSaveCoroutine(this).save(it) }
            .launchIn(scope)
    }

    /**
     * The cast holds because output was assigned the HttpClient in the block above, so this client
     * shares the cookie-free Ktor client with its added interceptor and cached tokens.
     */
    val merchantApiClient = MerchantApiClient(
        networkConfig.output as HttpClient,
        json,
        authTokenStore,
        httpClientConfigurator,
        eventEmitter,
        CheckoutAnalytics(remoteConfigManager, eventEmitter)
    )

    /**
     * Gets the raw engine and the whole networkConfig object rather than the client built from it.
     */
    val paymentClient = PaymentWebSocketClient(httpEngine, json, httpClientConfigurator, appSettingsStore, networkConfig)

    val notificationManager = LogFileManager(
        context, deviceInfoProvider, eventDispatcher, appSettingsStore, apiServiceHolder
    )

    /**
     * Four separate OnlinePaymentAnalytics instances are built over the same eventDispatcher;
     * retryQueue goes to orderSyncCoordinator and uploadQueue to homeDependencies and
     * dorvaTiaProcessor.
     */
    val pendingRequestQueue: OnlinePaymentAnalytics = OnlinePaymentAnalytics(eventDispatcher)

    val retryQueue: OnlinePaymentAnalytics = OnlinePaymentAnalytics(eventDispatcher)

    val localAuthService = UnresolvedTransactionHandler(ErrorHandler(context), eventDispatcher)

    val checkoutCoordinator = PaymentResultReporter(paymentClient, eventEmitter, localAuthService)

    val syncQueue: OnlinePaymentAnalytics = OnlinePaymentAnalytics(eventDispatcher)

    val uploadQueue: OnlinePaymentAnalytics = OnlinePaymentAnalytics(eventDispatcher)

    val imageCache = ImageCache(permissionChecker)
    /**
     * Both names refer to one object; later members are given it as imageStore.
     */
    val imageStore = imageCache

    val cartCounter = StringsProvider(4)

    /**
     * An AuthHelper wired with settings, alerts, analytics, its own Default-dispatcher scope and a
     * Mutex.
     */
    private val splitBillState = AuthHelper().apply {
        settingsRepository = appSettingsStore
        alertPresenter = imageStore
        analytics = eventEmitter
        val scope = createScope(SupervisorJob())
        this.scope = scope
        mutex = Mutex()
        // The processor-settings listener runs only on non-release builds.
        if (!appBuildTypeProvider.isRelease) {
            // Inside launch this refers to the coroutine scope, so this@apply is needed to hand
            // SettingsListenerLauncher the AuthHelper itself.
            scope.launch { SettingsListenerLauncher(this@apply).start() }
        }
    }

    private val paymentManagerFactory = PaymentManagerFactory()

    val walletStore = StringsProvider(19, appSettingsStore, false, remoteConfigManager)

    val configChangeReporter = ConfigChangeReporter(remoteConfigManager, eventDispatcher)

    /**
     * Built from the payment client, listeners, tokens, database and more; many members below take
     * this instance, so it must stay declared before them.
     */
    val userDetailsStore = UserRepository(
        paymentClient,
        analyticsEventListeners,
        authTokenStore,
        imageStore,
        eventDispatcher,
        configChangeReporter,
        merchantDatabase,
        deviceInfoProvider,
        context
    )

    private val userTaskHolder = TaskHolder(preferencesStore, userDetailsStore)

    val userDetailsCache = TagsSelectionStore(userDetailsStore)

    /**
     * Its database property is read below with !!, which throws NullPointerException during
     * construction if it is null.
     */
    val errorLogger = ErrorLogger(appSettingsStore, userDetailsStore, merchantDatabase, currencyFormatter, 22)

    /**
     * Holds the cart's flow pipeline: cartItems and selectedItem are the mutable inputs, the
     * merchant comes from userDetailsStore, and the derived flows are stored on this object.
     */
    val cartStateStore = SessionInfoBuilder().apply {
        gmpAppId = tipManager
        val scope = createScope(SupervisorJob())
        this.installationUuid = scope
        val cartItems = MutableStateFlow(emptyList<Labeled>())
        this.itemsState = cartItems
        val selectedItem = MutableStateFlow<Any?>(null)
        this.currentState = selectedItem
        // Read once here as a snapshot; nothing in this block updates it when user details change.
        sdkVersion = userDetailsStore.getUserDetails().cartNote

        // drop(1) skips the empty list cartItems starts with, so CartChangeHandler runs only on
        // later changes.
        cartItems
            .drop(1)
            .onEach(CartChangeHandler(this, null) as suspend (Any?) -> Unit)
            .launchIn(scope)

        // For merchant emissions null, A, A, B, filterNotNull and distinctUntilChanged give A, B;
        // drop(1) then discards the first mapped value, so the handler reacts only to a change
        // after the first known merchant.
        val merchant = userDetailsStore.userDetailsState
        MappedFlow(merchant.filterNotNull().distinctUntilChanged(), 8)
            .drop(1)
            .onEach(MerchantChangeHandler(this, null) as suspend (Any?) -> Unit)
            .launchIn(scope)

        MappedFlow(merchant.filterNotNull().distinctUntilChanged(), 9)
            .drop(1)
            .onEach(MerchantSettingChangeHandler(this, null) as suspend (Any?) -> Unit)
            .launchIn(scope)

        // asFlow re-runs the query whenever SQLDelight reports a change to its tables, and
        // mapToList reads the rows on Dispatchers.IO.
        val catalogItems = errorLogger.database!!.itemQueries.getAllItems()
            .asFlow()
            .mapToList(Dispatchers.IO)
        // combine emits only after all three sources have emitted once, so cartState stays silent
        // until user details are non-null; distinctUntilChanged then suppresses equal results.
        val cartState = combine(
            CatalogItemsFlow(catalogItems, errorLogger, 1),
            cartItems,
            merchant.filterNotNull().distinctUntilChanged(),
            CatalogCartCombiner(4, 1, null) as suspend (Any?, Any?, Any?) -> Any?
        ).distinctUntilChanged()
        this.buildVersion = cartState
        // These combine flows are cold: nothing here collects them, so their combiners run only
        // while a caller collects the stored flow.
        platform = combine(cartState, selectedItem.asStateFlow(), CartSelectionCombiner(3, 0, null) as suspend (Any?, Any?) -> Any?)
        val selection = selectedItem.asStateFlow()
        // The cast throws ClassCastException at construction if tipManager.state is not a
        // MutableStateFlow.
        val tips = tipManager.state as MutableStateFlow<Any?>
        displayVersion = combine(cartState, selection, tips.asStateFlow(), CartTipCombiner(4, 0, null) as suspend (Any?, Any?, Any?) -> Any?)
        appIdentity = combine(
            cartState, selectedItem.asStateFlow(), tips.asStateFlow(), CartTipCombiner(4, 1, null) as suspend (Any?, Any?, Any?) -> Any?
        )
        developerInfo = combine(cartState, selectedItem.asStateFlow(), CartSelectionCombiner(3, 1, null) as suspend (Any?, Any?) -> Any?)
        userInfo = MappedFlow(cartState, 10)
    }

    /**
     * A second ErrorLogger, built from settings, remote config and user details, distinct from
     * errorLogger above.
     */
    val paymentSyncService = ErrorLogger(appSettingsStore, remoteConfigManager, userDetailsStore)

    val orderTracker = DeclineHandler(remoteConfigManager, userDetailsStore, paymentSyncService)

    val receiptManager = NavigationResolver(userDetailsStore, authTokenStore, paymentSyncService, errorLogger)

    val rewardsManager = AppBuildTypeProvider(userDetailsStore, remoteConfigManager)

    val checkoutFlowController = TimeZoneManager(
        appSettingsStore,
        userDetailsStore,
        appDataCache,
        imageStore,
        eventEmitter,
        featureFlags,
        rewardsManager
    )

    /**
     * worker runs on Dispatchers.Main with a SupervisorJob, and container starts as null until
     * something sets a BackstackWrapper.
     */
    val appStateManager = AppStateCoordinator().apply {
        source = userDetailsStore
        store = paymentSyncService
        connection = paymentSyncService
        provider = deviceInfoProvider
        helper = errorLogger
        stopCallback = receiptManager
        worker = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        container = MutableStateFlow<BackstackWrapper?>(null)
    }

    /**
     * Same instance as appStateManager, under the name later members use.
     */
    val appState = appStateManager

    val catalogRepository: DeeplinkHandler2 = DeeplinkHandler2(
        context, userTaskHolder, appSettingsStore, appState, eventDispatcher, localAuthService, merchantDatabase
    )

    val overlayPermission = SystemAlertWindowPermissionHelper(context, appState)

    val notificationSyncService = ErrorLogger(eventDispatcher, permissionChecker, appState)

    val taskScheduler = AlertPresenter(notificationSyncService, 26)

    private val workQueue = WorkQueue(3)

    /**
     * The four Ktor repositories below share httpEngine, json and httpClientConfigurator;
     * profileRepository is the only one built without authTokenStore.
     */
    val customerRepository: TransactionRemoteApi = TransactionRemoteApi(
        httpEngine,
        json,
        authTokenStore,
        httpClientConfigurator,
        userDetailsStore,
        deviceInfoProvider,
        appSettingsStore,
        appBuildTypeProvider
    )

    val orderHistoryRepository: OnlineSessionClient = OnlineSessionClient(
        httpEngine,
        json,
        authTokenStore,
        httpClientConfigurator,
        appSettingsStore,
        appBuildTypeProvider
    )

    val orderSyncCoordinator = OnlinePaymentBgMonitor(
        orderHistoryRepository, imageStore, preferencesStore, currencyFormatter, retryQueue
    )

    val profileRepository: RemoteAuthService = RemoteAuthService(
        httpEngine,
        json,
        httpClientConfigurator,
        appSettingsStore,
        appBuildTypeProvider
    )

    val merchantRepository: AuthRemoteClient = AuthRemoteClient(
        httpEngine,
        json,
        authTokenStore,
        httpClientConfigurator,
        appSettingsStore,
        appBuildTypeProvider
    )

    /**
     * Wraps customerRepository together with the local database and user details.
     */
    val checkoutRepository: TransactionRepository = TransactionRepository(
        customerRepository, userDetailsStore, merchantDatabase, eventDispatcher
    )

    val locationProvider = ResourceCache(httpEngine, context)

    val paymentProcessorHub = FirebaseAnonymousAuthManager(paymentClient, eventEmitter, appState, locationProvider)

    /**
     * A third ErrorLogger is created inline and owned only by this StateHolder.
     */
    val paymentCoordinator = StateHolder(
        paymentProcessorHub, ErrorLogger(context, appState, eventEmitter, userDetailsStore)
    )

    /**
     * The reader state starts as Idle; coordinator holds the writable flow and guard a read-only
     * view of the same flow, so writes through coordinator reach guard's collectors.
     */
    val paymentReaderState = ContextProvider().apply {
        source = appState
        store = DeviceFeedback(context, 4)
        dispatcher = outgoingMessageDispatcher
        repository = catalogRepository
        val readerState = MutableStateFlow(ReaderState.Idle)
        coordinator = readerState
        guard = readerState.asStateFlow()
    }

    /**
     * AuthConfig reused with unrelated values: Channel<Any>() is a rendezvous channel, so send
     * suspends until a collector receives, and receiveAsFlow hands each element to exactly one
     * collector.
     */
    val checkoutController = AuthConfig(0).apply {
        source = customerRepository
        store = userDetailsStore
        provider = appBuildTypeProvider
        config = tipManager
        holder = cartStateStore
        payload = CoroutineScope(Dispatchers.Main + SupervisorJob())
        val channel = Channel<Any>()
        pipe = channel
        output = channel.receiveAsFlow()
    }

    private val splitOrderAnalytics = SplitOrderAnalytics(eventDispatcher, mixpanelAnalyticsEventHandler, splitOrder)

    val deepLinkHandler = TransactionResultScheduler(context, eventEmitter)

    val accountManager = LoginUseCase(authTokenStore, userDetailsStore, profileRepository)

    /**
     * Receives 31 members built above; its homeService is read by checkoutSession and
     * coreController, so those must stay declared after it.
     */
    val transactionModule = ServiceContainer(
        context,
        eventDispatcher,
        eventEmitter,
        userDetailsStore,
        imageStore,
        paymentClient,
        deviceInfoProvider,
        appBuildTypeProvider,
        featureFlags,
        appState,
        paymentReaderState,
        notificationSyncService,
        customerRepository,
        checkoutRepository,
        localAuthService,
        paymentSyncService,
        preferencesStore,
        outgoingMessageDispatcher,
        paymentManagerFactory,
        catalogRepository,
        checkoutController,
        sessionManager,
        workQueue,
        trafficMonitor,
        deepLinkHandler,
        splitOrderAnalytics,
        coreStateHolder,
        appSettingsStore,
        remoteConfigManager,
        orderTracker,
        appInfoProvider
    )

    /**
     * A second WtaOutgoingMessageDispatcher, separate from outgoingMessageDispatcher, wired with a
     * single printer adapter.
     */
    val receiptDispatcher = WtaOutgoingMessageDispatcher(
        context,
        userDetailsStore,
        appSettingsStore,
        currencyFormatter,
        PrintAdaptersHolder(listOf(AppReceiptPrinter(context, appSettingsStore)))
    )

    /**
     * lazy defers both LazyComponent initializers until their value is first read, and by default
     * guards that first read with a lock.
     */
    private val receiptLayout = AppStateCoordinator().apply {
        source = context
        store = userDetailsStore
        provider = deviceInfoProvider
        helper = currencyFormatter
        delegate = appSettingsStore
        worker = lazy(LazyComponent(this, 0))
        state = lazy(LazyComponent(this, 1))
    }

    /**
     * CoroutineScope adds a plain Job when given only a dispatcher, so an uncaught failure in one
     * child cancels this scope, unlike the SupervisorJob scopes above.
     */
    val receiptService = AppStateCoordinator().apply {
        source = context
        store = receiptDispatcher
        provider = userDetailsStore
        helper = deviceInfoProvider
        delegate = receiptLayout
        worker = CoroutineScope(Dispatchers.IO)
    }

    // Only created on the L3 device model
    val deviceSpecificHandler = if (Build.MODEL == "L3") NfcShareController(
        context,
        eventDispatcher,
        coreStateHolder,
        appSettingsStore
    ) else null

    /**
     * Runs after every property above and before checkoutSession; it reads the current settings
     * once and logs which payment processor PaymentProcessorResolver picks.
     */
    init {
        val settings = appSettingsStore.currentSettings()
        Logger.log(
            null,
            3,
            "create payment manager with '" +
                PaymentProcessorResolver.resolvePaymentProcessor(settings.paymentProcessor, settings.localPaymentProcessor) +
                "' processor",
            null
        )
    }

    /**
     * Reads homeService from transactionModule, so transactionModule must stay declared above
     * this property.
     */
    val checkoutSession = TransactionManager(
        transactionModule.homeService,
        userDetailsStore,
        appState,
        imageStore,
        deviceInfoProvider,
        notificationSyncService,
        customerRepository,
        checkoutRepository,
        paymentReaderState,
        appBuildTypeProvider,
        paymentSyncService,
        preferencesStore,
        outgoingMessageDispatcher,
        catalogRepository,
        workQueue,
        trafficMonitor,
        splitOrderAnalytics
    )

    /**
     * Builds an ErrorLogger from checkoutSession, so it must come after that property.
     */
    val orderReceiptService = OrderScreenDependencies(
        splitOrder,
        appState,
        eventEmitter,
        ErrorLogger(checkoutSession, appState, userDetailsStore, splitOrder),
        paymentSyncService,
        splitOrderStorage
    )

    val homeDependencies = HomeDependencies(
        storeCache,
        checkoutSession,
        userDetailsStore,
        paymentReaderState,
        eventDispatcher,
        uploadQueue,
        appState,
        imageStore,
        overlayPermission,
        checkoutRepository,
        currencyFormatter,
        catalogRepository,
        cartPersistence,
        remoteConfigManager,
        currencyFormatter,
        merchantDatabase
    )

    /**
     * Private and used only to build cartStateService below.
     */
    private val dorvaTiaProcessor = DorvaTiaProcessor(
        userDetailsStore,
        checkoutSession,
        uploadQueue,
        checkoutRepository,
        appState,
        paymentReaderState,
        outgoingMessageDispatcher,
        preferencesStore,
        eventDispatcher,
        imageStore,
        receiptManager
    )

    val cartStateService: DorvaTiaManager = DorvaTiaManager(
        context,
        paymentClient,
        userDetailsStore,
        appSettingsStore,
        dorvaTiaProcessor,
        paymentReaderState,
        cartPersistence,
        outgoingMessageDispatcher,
        featureFlags,
        merchantApiClient
    )

    /**
     * A facade over 17 members declared above, so it must remain near the end.
     */
    val checkoutFacade: AppServices = AppServices(
        appState,
        paymentClient,
        merchantRepository,
        customerRepository,
        profileRepository,
        userDetailsCache,
        authTokenStore,
        appSettingsStore,
        userDetailsStore,
        checkoutRepository,
        analyticsEventListeners,
        locationProvider,
        checkoutSession,
        deviceInfoProvider,
        notificationManager,
        cartStateService,
        errorLogger
    )

    val orderFacade = ShiftRepository(userDetailsStore, paymentClient, deviceInfoProvider)

    /** The payment SDK's hold on the main activity, and the PIN side's; MainActivity sets both. */
    val coreController = CoreControllerImpl(transactionModule.homeService)
    /**
     * Created with no arguments and shared through this container.
     */
    val coreStateBridge = CoreStateBridge()

    // Names under which the activity, its helpers and the workers read the members above.
    val activityHolder get() = appStateHolder
    /**
     * Getters have no backing field; each call returns the current value of the member named, the
     * same instance every time.
     */
    val activityListener get() = taskScheduler
    val displayStateHolder get() = cartCounter
    val transactionRepository get() = cartStateService
    val terminalRepository get() = deviceInfoProvider
    val updateChecker get() = paymentCoordinator
    val appRestarter get() = permissionChecker
    val connectivityMonitor get() = trafficMonitor
    val languageRepository get() = appSettingsStore
    val secureStorage get() = coreStateHolder
    val database get() = merchantDatabase
    val businessRepository get() = remoteConfigManager
    val cartRepository get() = cartStateStore
    val userRepository get() = userDetailsStore
    @JvmField val softpayRepository = checkoutCoordinator
    @JvmField val configRepository = splitOrderAnalytics
    /** The workers' log-file uploader (SendLogFileWorker's fileUploader) and their log extraction store. */
    @JvmField val paymentRepository = paymentClient
    @JvmField val logRepository = notificationManager

    /** The transaction sync worker's store of results it could not report (Firestore). */
    @JvmField val authRepository = AnonymousAuthRepository()
}
