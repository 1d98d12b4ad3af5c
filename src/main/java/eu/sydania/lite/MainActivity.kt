/*
 * Hosts the app's main screen: a fragment backstack, two Compose views, a side drawer, a progress
 * overlay, dialogs and an optional customer presentation on an external display. onCreate applies
 * the saved language and theme before super.onCreate, reports the configuration to analytics,
 * hands this instance to several app-container holders, and resolves a start screen from the
 * launch deeplink. It then installs a BackstackHost fragment with a CompositeHandler state changer
 * and publishes the backstack, wrapped with this activity, through the app state manager for other
 * code to navigate with. Deeplinks that arrive later through onNewIntent take the same
 * handleDeepLink path. onDestroy unregisters listeners and clears shared references only where
 * they still point at this instance.
 */
package eu.sydania.lite

import analytics.AnalyticsTracker
import com.zhuinden.simplestack.DefaultStateClearStrategy
import app.shifts.ui.ClickDispatcher as CounterClickListener
import app.datastore.AppSettingsRepository as SettingsRepository
import binding.ActivityMainBinding
import app.deeplink.DeeplinkError
import app.deeplink.DeeplinkHandler as DeeplinkResolver
import app.deeplink.DeeplinkSuccess
import app.deeplink.DeeplinkUnsupported
import device.isTablet
import app.support.showResDialogWithDefaults as showAlertDialog
import eu.sydania.lite.common.core.CoreControllerImpl
import eu.sydania.lite.common.core.CoreMarker
import eu.sydania.lite.common.core.NavigationResolver
import home.AppResumed
import home.InitialScreenShown
import app.event3.NewDeepLinkDetected
import app.event3.UserLeftActivity
import hosts.DialogHost
import hosts.ProgressHost
import logging.Logger2 as AppLogger
import app.bootstrap.BackPressCallback
import main.CoreStateBridge
import app.bootstrap.DismissOnErrorLambda as DialogDismissHandler
import app.bootstrap.MainScreenContent as DrawerComposeContent
import app.bootstrap.ExternalDisplayListener
import app.bootstrap.HomeViewModel
import app.bootstrap.MainActivityAction as MainActivityFunction
import app.bootstrap.NavigationClickListener as MainClickListener
import app.bootstrap.ComposeContentLambda as MainComposeContent
import app.bootstrap.LifecycleCollector
import app.bootstrap.NoOpClickListener
import app.bootstrap.OpenSettingsLambda as PermissionDialogAction
import navigation.FragmentNavigator
import app.flow.actions.BackstackWrapper as KlearlyNavigatorImpl
import app.flow.actions.FragmentNavItem as ScreenKey
import com.zhuinden.simplestack.DefaultKeyParceler
import permissions.PermissionDenied
import permissions.PermissionGranted
import permissions.PermissionRequester
import app.compose.CustomerDisplayPresentation
import app.model.AuthState as ProcessingState
import app.compose.BaseStateHolder
import app.realtime.SerializerProvider2 as StaticProvider
import receipts.ReceiptHost
import app.deeplink.DeeplinkResult
import com.zhuinden.simplestack.Backstack
import com.zhuinden.simplestack.History
import com.zhuinden.simplestack.NavigationCore
import com.zhuinden.simplestack.navigator.BackstackHost
import com.zhuinden.simplestack.navigator.Navigator
import com.zhuinden.simplestack.DefaultKeyFilter
import com.zhuinden.simplestackextensions.services.DefaultServiceProvider
import app.ui.navigation.CompositeHandler
import app.transactionresult.TransactionResultKey
import app.util2.getAppContainer
import app.util2.TimeUtils.identityHex
import app.util2.setAppLanguage
import app.dorvatia.DorvaTiaManager as WtaPaymentManager
import app.dorvatia.PendingPaymentScreen as WtaPaymentScreenMarker

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.hardware.display.DisplayManager
import android.nfc.NfcManager
import android.os.Bundle
import android.view.Display
import android.view.View
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import eu.sydania.lite.common.core.AppRestarter
import eu.sydania.lite.common.core.BatteryLevelMonitor

import kotlin.jvm.internal.Ref

import java.text.DecimalFormatSymbols
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.datetime.TimeZone

import java.util.Currency
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicInteger

/**
 * Acts as the progress, dialog and receipt host for the screens it shows; its helpers reach its
 * state through the public fields and lazies below.
 */
class MainActivity : AppCompatActivity(), ProgressHost, DialogHost, ReceiptHost, CoreMarker {

    /**
     * Shared by all instances: onCreate increments it and onDestroy decrements it, so it counts
     * instances created but not yet destroyed. It is only read for log lines and analytics.
     */
    companion object {
        val activitiesCount = AtomicInteger(0)
    }

    /**
     * Assigned in onCreate over the support fragment manager; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragmentStateChanger: FragmentNavigator

    /**
     * At most one presentation is tracked; showOnDisplay dismisses the previous one before
     * replacing it, and onPause and onDestroy dismiss it and null it out.
     */
    var presentationDialog: CustomerDisplayPresentation? = null

    var selectedIndex: Int = 0

    /**
     * Cached together with progressTransparent so toggleProgress can skip calls that change
     * neither flag.
     */
    var progressVisible: Boolean = false

    /**
     * Inflated on first access without locking, so it must only be read on the main thread;
     * onCreate passes its root to setContentView.
     */
    val binding: ActivityMainBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityMainBinding.inflate(layoutInflater) }

    val menuClickListener = MainClickListener(this, 5)
    val backClickListener = MainClickListener(this, 7)

    /**
     * Each lazy runs its function once, on the first read of value, and the result is cast where
     * it is used (for example to SettingsRepository in onCreate), so a result of another type
     * throws ClassCastException at that point.
     */
    val settingsRepositoryLazy = lazy(MainActivityFunction(this, 8))
    val analyticsLazy = lazy(MainActivityFunction(this, 9))
    val extraServiceLazy = lazy(MainActivityFunction(this, 10))
    val coreControllerLazy = lazy(MainActivityFunction(this, 11))
    val coreStateBridgeLazy = lazy(MainActivityFunction(this, 12))
    val auxServiceLazy = lazy(MainActivityFunction(this, 13))
    val supportServiceLazy = lazy(MainActivityFunction(this, 14))
    val deeplinkResolverLazy = lazy(MainActivityFunction(this, 15))
    val paymentManagerLazy = lazy(MainActivityFunction(this, 0))
    val navigationResolverLazy = lazy(MainActivityFunction(this, 1))

    // The lazies the helpers of this activity read (BackPressCallback, MainActivityCallback,
    // MainScreenContent ...); Java reads the fields.
    @JvmField val viewModelHolder = lazy(MainActivityFunction(this, 2))
    /**
     * The cast sits inside the lazy, so it runs once, on first access, rather than on every read.
     */
    val appRestarter = lazy { MainActivityFunction(this, 3)() as AppRestarter }
    val batteryLevelMonitor = lazy { MainActivityFunction(this, 4)() as BatteryLevelMonitor }
    @JvmField val appConfig = lazy(MainActivityFunction(this, 5))
    @JvmField val deepLinkResolver = deeplinkResolverLazy
    val analyticsTracker = lazy { analyticsLazy.value as AnalyticsTracker }

    init {
        lazy(MainActivityFunction(this, 6))
    }

    /** The update checker, whose anonymous-auth manager the state changer signs in on root screens. */
    val authManagerState = lazy(MainActivityFunction(this, 7))

    /**
     * Created on first access through the factory from StaticProvider and kept across
     * configuration changes by the ViewModel store, so the state flows read in onCreate survive
     * recreation.
     */
    val viewModel: HomeViewModel by viewModels(factoryProducer = { StaticProvider(8)() as ViewModelProvider.Factory })

    val appServiceLazy = lazy(StaticProvider(9))

    /**
     * The lazy resolves the object once, but the cast runs on every read of this property.
     */
    val decimalFormatSymbols: DecimalFormatSymbols get() = appServiceLazy.value as DecimalFormatSymbols

    /** Taps on the version label in a row; ClickDispatcher resets it after a pause. */
    var ignoredCount = 0

    /** The title of the current screen, set by the state changer (CompositeHandler). */
    val screenLabel = MutableStateFlow("")

    fun binding() = binding

    fun viewModel() = viewModel

    /**
     * Registered with the DisplayManager in onCreate and unregistered in onDestroy, so it only
     * receives events while this instance lives.
     */
    val displayListener = ExternalDisplayListener(this)

    /**
     * Fixed to the ISO 4217 code EUR; it does not depend on the device locale.
     */
    val currency: Currency = Currency.getInstance("EUR")

    val pendingText: MutableStateFlow<String?> = MutableStateFlow(null)

    /**
     * Added to the back-press dispatcher in onCreate.
     */
    @JvmField val backPressedCallback = BackPressCallback(this)

    var progressTransparent: Boolean = true

    /**
     * Does nothing unless visibility or background mode changes. For example, from hidden,
     * toggleProgress(true, false) drops focus, paints the overlay white and shows it, and a second
     * identical call returns at once. Hiding only sets GONE and leaves the background alone; the
     * next show paints it again, 0 for a fully transparent colour or white otherwise.
     */
    override fun toggleProgress(visible: Boolean, transparentBackground: Boolean) {
        if (visible != progressVisible || transparentBackground != progressTransparent) {
            AppLogger.e(
                ("toggleProgress: " +
                        "visible=" + visible +
                        ", " +
                        "transparentBackground=" + transparentBackground +
                        ", " +
                        "activity_id: " + this.identityHex())
            )
            progressVisible = visible
            progressTransparent = transparentBackground
            if (visible) {
                // Takes focus away from whatever view held it before the overlay covers the
                // screen.
                currentFocus?.clearFocus()
                binding.progress.setBackgroundColor(if (transparentBackground) 0 else Color.WHITE)
            }
            binding.progress.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Logs after super.finish(); the logged count still includes this instance, because the
     * decrement happens only in onDestroy.
     */
    override fun finish() {
        super.finish()
        AppLogger.e(("Main activity finish: activity_id: " + this.identityHex() + ", " + "activities_count: " + activitiesCount))
    }

    override fun finishAffinity() {
        super.finishAffinity()
        AppLogger.e(("Main activity finishAffinity: activity_id: " + this.identityHex() + ", activities_count: " + activitiesCount))
    }

    fun handleBackstackReset() {
        // Acts only when the backstack history has exactly two entries. The
        // payment is cancelled when the first key is a WTA payment screen and the current key is
        // not a transaction result. Throws if the backstack is not set up or is empty.
        if (Navigator.getBackstack(this).getHistory<Any>().size == 2) {
            val backstack = Navigator.getBackstack(this)
            backstack.assertSetup("A backstack must be set up before getting keys from it.")
            val core = backstack.core
            if (core.history.isEmpty()) {
                throw IllegalStateException("Cannot obtain elements from an uninitialized backstack.")
            }
            // history[0] is the root key and top is the last key, so with history [root, X] the
            // payment is cancelled unless X is a TransactionResultKey.
            if (core.history[0] is WtaPaymentScreenMarker && Navigator.getBackstack(this).top<Any>() !is TransactionResultKey) {
                (paymentManagerLazy.value as WtaPaymentManager).cancel()
            }
        }
    }

    /**
     * Only direct fragments of the support fragment manager are checked, so dialogs nested as
     * child fragments are not reached. dismissAllowingStateLoss also works after the state has
     * been saved, where plain dismiss would throw.
     */
    override fun dismissDialogs() {
        supportFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismissAllowingStateLoss() }
    }

    fun closeDrawer() {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
    }

    /**
     * The language and theme are applied before super.onCreate so that resources resolved and
     * views inflated from here on use them.
     */
    override fun onCreate(toBundle: Bundle?) {
        this.setAppLanguage((settingsRepositoryLazy.value as SettingsRepository).currentSettings().language)

        this.setTheme(2132017767)
        super.onCreate(toBundle)

        val config = this.resources.configuration
        // Masks uiMode down to its night bits; any value other than yes or no is reported as
        // "unknown".
        val uiMode = when (this.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> "dark"
            Configuration.UI_MODE_NIGHT_NO -> "light"
            else -> "unknown"
        }

        // Masks screenLayout down to its size bits and maps each size constant to its own name for
        // analytics.
        val screenSize = when (this.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) {
            Configuration.SCREENLAYOUT_SIZE_SMALL -> "SCREENLAYOUT_SIZE_SMALL"
            Configuration.SCREENLAYOUT_SIZE_NORMAL -> "SCREENLAYOUT_SIZE_NORMAL"
            Configuration.SCREENLAYOUT_SIZE_LARGE -> "SCREENLAYOUT_SIZE_LARGE"
            Configuration.SCREENLAYOUT_SIZE_XLARGE -> "SCREENLAYOUT_SIZE_XLARGE"
            else -> "SCREENLAYOUT_SIZE_UNDEFINED"
        }

        (analyticsLazy.value as AnalyticsTracker).track(
            "main_activity_on_create",
            Pair("is_savedInstanceState_null", (toBundle == null).toString()),
            Pair("ui_mode", uiMode),
            Pair("language", config.locales.toString()),
            Pair("Time zone", TimeZone.currentSystemDefault().toString()),
            Pair("time_zone", TimeZone.currentSystemDefault().toString()),
            Pair("Screen layout", screenSize),
            Pair("screen_layout", screenSize),
            Pair("Font scale", config.fontScale.toString()),
            Pair("font_scale", config.fontScale.toString()),
            Pair("activity_id", this.identityHex()),
            Pair("activities_count", activitiesCount.toString())
        )
        // Incremented after the analytics event, so the reported activities_count excludes this
        // instance.
        activitiesCount.incrementAndGet()

        this.setContentView(binding.root)
        // Devices that isTablet rejects are locked to portrait; tablets keep whatever orientation
        // the manifest allows.
        if (!isTablet(this)) {
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        val displayManager = this.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager

        // Uses the first display other than the built-in one, if any, for the customer
        // presentation.
        val external = displayManager.displays.firstOrNull { it.displayId != Display.DEFAULT_DISPLAY }
        if (external != null) {
            this.showOnDisplay(external)
        }

        // A null handler delivers display callbacks on the looper of the calling (main) thread.
        displayManager.registerDisplayListener(displayListener, null)

        this.setSupportActionBar((this.binding.toolbar))

        // This instance is handed to several app-container holders. onDestroy clears only the
        // image store's reference and the published navigator, and only when they still point
        // here.
        val activityTracker = this.getAppContainer().imageStore
        activityTracker.activity = this
        this.lifecycle.addObserver(activityTracker.lifecycleObserver)
        this.getAppContainer().paymentCoordinator.activity = this
        this.getAppContainer().activityHolder.value = this
        this.getAppContainer().activityListener.activity = this
        this.getAppContainer().receiptService.container = this

        this.onBackPressedDispatcher.addCallback(this.backPressedCallback)

        // Giving the overlay a click listener makes it clickable, so taps on it are consumed
        // instead of reaching the views beneath.
        this.binding.progress.setOnClickListener(NoOpClickListener())

        fragmentStateChanger = FragmentNavigator(this.getSupportFragmentManager())

        val uriString = (this.getIntent().data?.toString()) ?: ""
        // Parses the launch URI only on a fresh start that was not launched from recents. A
        // recreated or history-launched activity gets null, so the intent that first started it is
        // not handled again. A missing URI is parsed as an empty string.
        val deeplink = if (
            toBundle == null &&
            (this.getIntent().flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0
        ) {
            (deeplinkResolverLazy.value as DeeplinkResolver).parseDeeplink(uriString)
        } else {
            null
        }
        // Each selector is seeded from the current MainViewState, so the compose content has a value
        // before the first emission. WhileSubscribed stops collection when nothing observes.
        val orderId = viewModel.stateFlow.map { it.totalSum }.stateIn(
            lifecycleScope,
            SharingStarted.WhileSubscribed(),
            viewModel.currentState().totalSum
        )
        val currentScreen = viewModel.stateFlow.map { it.totalSumBeforeDiscount }.stateIn(
            lifecycleScope,
            SharingStarted.WhileSubscribed(),
            viewModel.currentState().totalSumBeforeDiscount
        )
        val paymentData = viewModel.stateFlow.map { it.itemsCount.toString() }.stateIn(
            lifecycleScope,
            SharingStarted.WhileSubscribed(),
            viewModel.currentState().itemsCount.toString()
        )
        val catalogue = viewModel.stateFlow.map { it.showPaymentMethodChooser }.stateIn(
            lifecycleScope,
            SharingStarted.WhileSubscribed(),
            viewModel.currentState().showPaymentMethodChooser
        )
        // Receives the parsed deeplink, or null, and picks the first screen. When that screen
        // resets navigation, the view model is told an initial screen was shown.
        val startScreen = (navigationResolverLazy.value as NavigationResolver).resolveStartDestination(deeplink)
        if (startScreen.resetsNavigation()) {
            viewModel.dispatch(InitialScreenShown)
        }

        // Installs the backstack host fragment and attaches the state changer
        val keyFilter = DefaultKeyFilter()
        val keyParceler = DefaultKeyParceler()
        val stateClearStrategy = DefaultStateClearStrategy()
        val completionListeners = LinkedList<Backstack.CompletionListener>()
        val stateChanger = CompositeHandler(this, 1)
        val scopedServices = DefaultServiceProvider()
        val container = binding.container
        // The history starts with exactly one key, the resolved start screen.
        val initialKeys = History.of(*arrayOf<ScreenKey>(startScreen))
        if (container == null) {
            throw IllegalArgumentException("Container cannot be null!")
        }
        if (initialKeys.isEmpty()) {
            throw IllegalArgumentException("Initial keys cannot be null!")
        }
        // Looks the host up by tag so that a recreated activity reuses the fragment the fragment
        // manager restored instead of adding a second one.
        var host = fragmentManager.findFragmentByTag("NAVIGATOR_BACKSTACK_HOST") as BackstackHost?
        if (host == null) {
            host = BackstackHost()
            fragmentManager.beginTransaction().add(host, "NAVIGATOR_BACKSTACK_HOST").commit()
            // commit() is asynchronous, and executing pending transactions at once attaches the
            // new host before it is configured below.
            fragmentManager.executePendingTransactions()
        }
        host.stateChanger = stateChanger
        // Set on the host before the backstack exists, because the setup block below copies it
        // from the host and rejects 0.
        host.backHandlingModel = 1
        host.keyFilter = keyFilter
        host.keyParceler = keyParceler
        host.stateClearStrategy = stateClearStrategy
        host.scopedServices = scopedServices
        host.completionListeners = completionListeners
        host.isInitializeDeferred = false
        host.container = container
        host.initialKeys = initialKeys
        // A reused host that already holds a backstack skips this whole block, so its current
        // history is kept and initialKeys is not applied.
        if (host.backstack == null) {
            val newBackstack = Backstack()
            host.backstack = newBackstack
            val backHandlingModel = host.backHandlingModel
            val core = newBackstack.core
            if (core != null) {
                throw IllegalStateException("Back handling model should be set before calling `setup()`")
            }
            if (backHandlingModel == 0) {
                throw IllegalArgumentException("The back handling model cannot be null!")
            }
            newBackstack.backHandlingModel = backHandlingModel
            val hostKeyFilter = host.keyFilter
            if (core != null) {
                throw IllegalStateException("Custom key filter should be set before calling `setup()`")
            }
            if (hostKeyFilter == null) {
                throw IllegalArgumentException("The key filter cannot be null!")
            }
            newBackstack.keyFilter = hostKeyFilter
            val hostKeyParceler = host.keyParceler
            if (core != null) {
                throw IllegalStateException("Custom key parceler should be set before calling `setup()`")
            }
            if (hostKeyParceler == null) {
                throw IllegalArgumentException("The key parceler cannot be null!")
            }
            newBackstack.keyParceler = hostKeyParceler
            val hostStateClearStrategy = host.stateClearStrategy
            if (core != null) {
                throw IllegalStateException("Custom state clear strategy should be set before calling `setup()`")
            }
            if (hostStateClearStrategy == null) {
                throw IllegalArgumentException("The state clear strategy cannot be null!")
            }
            newBackstack.stateClearStrategy = hostStateClearStrategy
            val hostScopedServices = host.scopedServices
            // Scoped services are optional and are only installed while the state changer has not
            // yet run.
            if (hostScopedServices != null) {
                if (newBackstack.isStateChangerInitialized) {
                    throw IllegalStateException("Scope provider should be set before the initial state change!")
                }
                newBackstack.scopedServices = hostScopedServices
            }
            val keys = host.initialKeys
            val completionHandler = newBackstack.completionHandler
            val completionListener = newBackstack.completionListener
            if (core != null) {
                if (completionListener == null) {
                    throw IllegalArgumentException("Null completion listener cannot be removed!")
                }
                core.assertCorrectThread()
                core.completionListeners.remove(completionListener)
                val currentCore = newBackstack.core
                currentCore.assertCorrectThread()
                currentCore.internalCompletionListeners.remove(completionHandler)
                newBackstack.teardown()
            }
            // The core starts from the host's initial keys; a saved state restored further down
            // replaces them.
            val newCore = NavigationCore(keys)
            newBackstack.core = newCore
            if (completionListener == null) {
                throw IllegalArgumentException("Null completion listener cannot be added!")
            }
            newCore.assertCorrectThread()
            newCore.completionListeners.add(completionListener)
            val installedCore = newBackstack.core
            installedCore.assertCorrectThread()
            installedCore.internalCompletionListeners.add(completionHandler)
            // Copies the host's completion listeners onto the core. With the empty list built
            // above, no listener is added.
            for (listener in host.completionListeners) {
                val hostBackstack = host.backstack
                hostBackstack.assertSetup("A backstack must be set up before a state change completion listener is added to it.")
                if (listener == null) {
                    throw IllegalArgumentException("StateChangeCompletionListener cannot be null!")
                }
                val listenerCore = hostBackstack.core
                listenerCore.assertCorrectThread()
                listenerCore.completionListeners.add(listener)
            }
            // After process death the host's saved bundle holds the previous history, and
            // restoring it puts back the screens that were open.
            val savedState = host.savedState
            if (savedState != null) {
                host.backstack.restore(savedState.getParcelable<Bundle>("NAVIGATOR_STATE_BUNDLE"))
            }
        }
        val hostBackstack = host.backstack
        val hostStateChanger = host.stateChanger
        hostBackstack.assertSetup("You must call `setup()` before calling `setStateChanger()`.")
        // Any state changer already on the core is detached first, so only the host's changer
        // receives state changes.
        if (hostBackstack.core.hasStateChanger()) {
            val core = hostBackstack.core
            core.assertCorrectThread()
            core.stateChanger = null
        }
        hostBackstack.stateChanger = hostStateChanger
        if (hostStateChanger != null) {
            if (!hostBackstack.isStateChangerInitialized) {
                hostBackstack.isStateChangerInitialized = true
            }
            hostBackstack.isStateChangerAttached = true
            // Attaching the state changer triggers the pending state change, which lets
            // CompositeHandler show the first screen.
            hostBackstack.core.setStateChanger(hostBackstack.internalStateChanger, 0)
        }
        val backstack = host.backstack

        val navigatorHolder = this.getAppContainer().appStateManager
        (navigatorHolder.container as MutableStateFlow<KlearlyNavigatorImpl?>).tryEmit(KlearlyNavigatorImpl(backstack, this))

        binding.mainComposeView.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // Receives the four projected state flows and the backstack, so the composition
                // does not read the view model directly.
                MainComposeContent(orderId, currentScreen, paymentData, this@MainActivity, catalogue, backstack, 1)()
            }
        }

        binding.firstMenuItem.setOnClickListener(MainClickListener(this, 13))
        binding.secondMenuItem.setOnClickListener(MainClickListener(this, 14))
        binding.thirdMenuItem.setOnClickListener(MainClickListener(this, 15))
        binding.fourthMenuItem.setOnClickListener(MainClickListener(this, 0))
        binding.fifthMenuItem.setOnClickListener(MainClickListener(this, 1))
        binding.sixthMenuItem.setOnClickListener(MainClickListener(this, 2))
        binding.seventhMenuItem.setOnClickListener(MainClickListener(this, 3))
        binding.eighthMenuItem.setOnClickListener(MainClickListener(this, 4))
        binding.ninthMenuItem.setOnClickListener(MainClickListener(this, 6))
        binding.tenthMenuItem.setOnClickListener(MainClickListener(this, 8))
        binding.eleventhMenuItem.setOnClickListener(MainClickListener(this, 10))
        // The update banner's buttons hand their click to the view model (ClickAppUpdate).
        binding.homeDownloadCta.setOnClickListener { MainActivityFunction(this, 26)() }
        binding.homeUpdateCta.setOnClickListener { MainActivityFunction(this, 26)() }

        val tapCount = Ref.ObjectRef<Job?>()
        // The shared ref keeps the pending count reset across clicks on the label.
        binding.versionLabel.setOnClickListener(CounterClickListener(2, this, tapCount))

        // The label text is a string resource followed by a fixed version suffix.
        binding.versionLabel.text = this.getString(2131952539) + " 1.36.7-lite-ym"

        // Runs in lifecycleScope, so the collector is cancelled when the activity is destroyed.
        lifecycleScope.launch { LifecycleCollector(this@MainActivity).run(this) }

        binding.drawerComposeView.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent { DrawerComposeContent(this@MainActivity, 1).invoke(currentComposer, 0) }
        }

        val logo = binding.mainDrawerLogo
        val logoData: Int = 2131230988
        // Loads a drawable resource with Coil, cropped to a circle, into the drawer logo; the
        // request is queued and does not block onCreate.
        val imageLoader = coil.Coil.imageLoader(logo.context)
        val requestBuilder = coil.request.ImageRequest.Builder(logo.context)
        requestBuilder.data(logoData)
        // target() also clears the lifecycle, size resolver and scale resolved so far.
        requestBuilder.target(coil.target.ImageViewTarget(logo))
        requestBuilder.transformations(arrayOf(coil.transform.CircleCropTransformation()).toList())
        imageLoader.enqueue(requestBuilder.build())

        // Both the core controller and its state get this instance, and activityAttached emits
        // true for collectors waiting on the activity.
        val coreController = coreControllerLazy.value as CoreControllerImpl
        coreController.activity = this
        val coreState = coreController.state
        coreState.activity = this
        coreState.activityAttached.tryEmit(true)
        // Binds this activity into the core state bridge's state.
        val bridge = coreStateBridgeLazy.value as CoreStateBridge
        val bridgeState = bridge.state
        bridgeState.boundActivity = this

        // Handled last, after the backstack, view model and Compose content exist, because
        // handling dispatches to the view model and may call finish().
        if (deeplink != null) {
            this.handleDeepLink(deeplink)
        }
    }

    /**
     * The event is tracked before the decrement, so its activities_count still includes this
     * instance.
     */
    override fun onDestroy() {
        (analyticsLazy.value as AnalyticsTracker).track(
            "main_activity_on_destroy",
            Pair("activity_id", this.identityHex()),
            Pair("activities_count", activitiesCount.toString())
        )
        activitiesCount.decrementAndGet()

        val displayManager = this.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        displayManager.unregisterDisplayListener(displayListener)

        // Dismisses the external-display presentation so its window does not outlive the activity
        // that owns it.
        presentationDialog?.dismiss()
        presentationDialog = null

        val navigatorFlow = getAppContainer().appStateManager.container as MutableStateFlow<KlearlyNavigatorImpl?>
        val currentWrapper = navigatorFlow.value

        // Clears the shared navigator only if it wraps this instance, so an older instance
        // destroyed late does not wipe the wrapper a newer instance has published.
        if (currentWrapper?.activity == this) {
            AppLogger.e("KlearlyNavigatorImpl unbinding")
            navigatorFlow.tryEmit(null)
        }

        val activityTracker = getAppContainer().imageStore
        // The image store's activity is nulled only if it is still this instance, but the
        // lifecycle observer is always removed.
        if (activityTracker.activity == this) {
            activityTracker.activity = null
        }
        this.lifecycle.removeObserver(activityTracker.lifecycleObserver)

        super.onDestroy()
    }

    /**
     * Unlike onCreate, every new intent is parsed, whatever its flags, and passed to
     * handleDeepLink.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        AppLogger.e(("Main activity onNewIntent: activity_id: " + this.identityHex() + ", " + "activities_count: " + activitiesCount))

        val uriString = intent.data?.toString() ?: ""

        val resolver = deeplinkResolverLazy.value as DeeplinkResolver
        val deeplink = resolver.parseDeeplink(uriString)

        this.handleDeepLink(deeplink)
        // A successful deeplink replaces the activity's intent only when the payment reader's auth
        // state is not Idle. Otherwise getIntent() keeps returning the earlier intent.
        if (deeplink is DeeplinkSuccess) {
            if ((getAppContainer().paymentReaderState.authState as StateFlow<ProcessingState>).value != ProcessingState.Idle) {
                this.setIntent(intent)
            }
        }
    }

    /**
     * If no state changer is attached on pause, the backstack's internal changer is reattached.
     * The presentation is dismissed here and shown again by onResume when an external display is
     * still present.
     */
    override fun onPause() {
        super.onPause()

        val backstack = Navigator.getBackstack(this)
        backstack.assertSetup("You must call `setup()` before calling `reattachStateChanger()`.")
        if (!backstack.core.hasStateChanger()) {
            backstack.isStateChangerAttached = true
            backstack.core.setStateChanger(backstack.internalStateChanger, 1)
        }
        presentationDialog?.dismiss()
        presentationDialog = null

        AppLogger.e(("Main activity onPause: activity_id: " + this.identityHex() + ", " + "activities_count: " + activitiesCount))
    }

    /**
     * Reports the resume to the view model and re-shows the presentation on the first external
     * display. showOnDisplay returns early when the same display is already showing.
     */
    override fun onResume() {
        super.onResume()

        viewModel.dispatch(AppResumed)

        val displayManager = this.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        val external =
            displayManager
                .displays
                .firstOrNull { it.displayId != Display.DEFAULT_DISPLAY }

        if (external != null) {
            this.showOnDisplay(external)
        }

        AppLogger.e(("Main activity onResume: activity_id: " + this.identityHex() + ", " + "activities_count: " + activitiesCount))
    }

    /**
     * Reports the route of the top key only while the host fragment exists. The top key is cast to
     * ScreenKey, so any other key type there throws ClassCastException.
     */
    override fun onUserLeaveHint() {
        AppLogger.e(("Main activity onUserLeaveHint: activity_id: " + this.identityHex() + ", " + "activities_count: " + activitiesCount))

        val backStackHost =
            this.fragmentManager.findFragmentByTag("NAVIGATOR_BACKSTACK_HOST") as BackstackHost?
        if (backStackHost != null) {
            val currentScreen = Navigator.getBackstack(this).top<Any>()
            viewModel.dispatch(UserLeftActivity((currentScreen as ScreenKey).route))
        }

        super.onUserLeaveHint()
    }

    /**
     * Success and error both track "deep_link_detected" with the result's parameters. A success
     * dispatches its intent to the view model, an error shows its message in a short toast and
     * finishes the activity, and an unsupported link is ignored.
     */
    fun handleDeepLink(deeplink: DeeplinkResult) {
        when (deeplink) {
            is DeeplinkSuccess -> {
                (analyticsLazy.value as AnalyticsTracker).track(
                    "deep_link_detected",
                    *(deeplink.parameters as List<Pair<String, Any?>>).toTypedArray()
                )
                viewModel.dispatch(
                    NewDeepLinkDetected(deeplink.deeplinkIntent)
                )
            }

            is DeeplinkError -> {
                (analyticsLazy.value as AnalyticsTracker).track(
                    "deep_link_detected",
                    *(deeplink.parameters as List<Pair<String, Any?>>).toTypedArray()
                )
                Toast.makeText(
                    this,
                    deeplink.message,
                    Toast.LENGTH_SHORT
                ).show()
                this.finish()
            }

            is DeeplinkUnsupported -> {}
        }
    }

    /**
     * Checks only ACCESS_FINE_LOCATION; a coarse-only grant returns false.
     */
    fun hasLocationPermission(): Boolean = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED

    /**
     * Null when the device has no NFC manager or default adapter.
     */
    fun getNfcEnabled(): Boolean? =
        (this.getSystemService(Context.NFC_SERVICE) as? NfcManager)?.defaultAdapter?.isEnabled

    /**
     * True whenever a default adapter exists, even when NFC is switched off; getNfcEnabled reports
     * the switch state.
     */
    fun hasNfcAdapter(): Boolean = (this.getSystemService(Context.NFC_SERVICE) as? NfcManager)?.defaultAdapter != null

    /**
     * Returns true only when the permission is granted; every denial path ends with false. A
     * permanent denial shows a non-cancelable dialog. Otherwise the coroutine waits in
     * suspendCancellableCoroutine until the dialog action resumes it, and only then returns false.
     */
    suspend fun requestLocationPermission(): Boolean {
        return when (val result = PermissionRequester.request(Manifest.permission.ACCESS_FINE_LOCATION)) {
            PermissionGranted -> true

            is PermissionDenied -> {
                if (result.permanentlyDenied) {
                    showAlertDialog(
                        2131952509,
                        2131952508,
                        2131952112,
                        { MainActivityFunction(this, 22)() },
                        cancelable = false
                    )
                } else {
                    // Waits until the permission dialog action resumes or the coroutine is cancelled
                    suspendCancellableCoroutine<Unit> { continuation ->
                        val dialog = showAlertDialog(
                            2131952511,
                            2131952510,
                            2131952112,
                            { PermissionDialogAction(continuation, this).invoke() },
                            cancelable = false
                        )
                        // If the waiting coroutine is cancelled, the dialog is dismissed so it
                        // does not outlive the request.
                        continuation.invokeOnCancellation { DialogDismissHandler(dialog, 1).invoke(it) }
                    }
                }
                false
            }
        }
    }

    /**
     * Does nothing when a presentation is already showing on a display with the same id. Otherwise
     * any old presentation is dismissed and a new one, fed by the display state flow, is shown and
     * stored. For example, two resumes on display 2 show one presentation, and a move to display 3
     * replaces it.
     */
    fun showOnDisplay(display: Display) {
        val current = this.presentationDialog
        if (current != null && current.isShowing) {
            val currentDisplay = current.display
            if (currentDisplay != null && currentDisplay.displayId == display.displayId) {
                return
            }
        }
        current?.dismiss()

        val dialog =
            CustomerDisplayPresentation(
                this,
                display,
                this,
                getAppContainer().displayStateHolder.displayState as MutableStateFlow<BaseStateHolder?>
            )
        dialog.show()

        presentationDialog = dialog
    }

    /**
     * Asks for confirmation first. Confirming closes the drawer, cancels the payment manager's
     * payment and finishes the activity, in that order.
     */
    fun showExitDialog() {
        showAlertDialog(
            2131952541,
            2131952540,
            2131952112,
            {
                closeDrawer()
                (paymentManagerLazy.value as WtaPaymentManager).cancel()
                finish()
            },
            cancelable = false
        )
    }

    /**
     * Shows a title and one button with no message, and unlike the other dialogs here it can be
     * dismissed by tapping outside or pressing back.
     */
    fun showErrorDialog() {
        showAlertDialog(
            2131952542,
            null,
            2131952103,
            cancelable = true
        )
    }

}
