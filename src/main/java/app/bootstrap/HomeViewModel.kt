/*
 * Backs the home screen, including its drawer, total bar and checkout. buildFlow merges the user,
 * settings, cart, device, payment, update and config flows into one MainViewState. Each emission
 * copies the latest screenState and overwrites the fields derived from those sources. screenState
 * is also updated directly by init's cart and catalog collectors and by onAction, so every write
 * to it re-runs that merge. onAction turns UI events into analytics calls, navigation launched in
 * the navigator's scope, one-shot flags in state, or coroutines that start payments, logouts and
 * update downloads.
 */
package app.bootstrap

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.build.AppBuildTypeProvider
import app.event3.*
import app.state.*
import app.flow.actions.*
import app.datastore.*
import app.model.*
import app.util.*
import app.util2.*
import app.deeplink.DeeplinkHandler
import app.commerce.SunmiDevice
import app.commerce.UrovoDevice
import app.forgotpassword.*
import app.receipt2.*
import app.refund.admin.ActionDialog
import app.dorvatia.DorvaTiaManager
import app.onlinepayment.OnlinePaymentAnalytics
import app.remoteconfig.RemoteConfigManager
import app.config.RemoteConfigManager as ConfigRemoteConfigManager
import app.integrity.ReceiptUtils
import app.session2.SessionInfoBuilder
import app.task.TaskHolder
import app.logging.ErrorLogger
import app.platform.ContextProvider
import app.strings.StringsProvider
import app.event3.PaidConfig as NotAuthorized
import app.model.UpToDate as DeviceStateUnknown
import app.model.DownloadProgress as DeviceStateChecking
import app.model.UpdateDownloaded as DeviceStateReady
import app.deeplink.handleDeeplink
import app.deeplink.AuthenticationRouter
import analytics.TrxFlow
import eu.sydania.lite.common.data.domain.AccountType
import device.DeviceType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.login.events.LoginAction
import app.login.events.LoginActionEvent
import analytics.AnalyticsTracker
import android.os.Build
import app.model.Error
import logging.Logger2
import app.receipt2.AnalyticsLogger
import eu.sydania.lite.common.core.*
import eu.sydania.lite.common.data.domain.TipsType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The initial state reads language, power saver, selection tags, tip type and catalog
 * synchronously from the stores at construction time. showDeviceTimeMismatch is the negation of
 * the time-sync flag's current value. Every nullable event field starts as null, meaning nothing
 * is pending.
 */
class HomeViewModel(
    val userDetailsStore: UserRepository,
    @JvmField val homeAnalytics: AnalyticsLogger,
    private val onlinePaymentAnalytics: OnlinePaymentAnalytics,
    val appRestarter: AppRestarter,
    @JvmField val sydaniaNavigator: RemoteConfigManager,
    @JvmField val logoutHelper: AppServices,
    val appSettingsStore: AppSettingsRepository,
    val paymentsManager: TransactionManager,
    private val availableFeaturesHelper: AppBuildTypeProvider,
    transactionAbortHelper: ContextProvider,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val appUpdateManager: StateHolder,
    private val platformInitializer: ServiceContainer,
    internal val remoteConfigHelper: ConfigRemoteConfigManager,
    private val dorvaTiaManager: DorvaTiaManager,
    internal val userFeaturesHelper: ErrorLogger,
    private val buildTypeProvider: AppBuildTypeProvider,
    val deeplinkManager: DeeplinkHandler,
    private val deviceTimeSyncChecker: CoreStateHolder,
    val timeZoneChecker: TimeZoneManager,
    val tagsSelectionStore: TagsSelectionStore,
    val cart: SessionInfoBuilder,
    internal val alertPresenter: AlertPresenter,
    internal val currencyFormatter: CurrencyFormatter,
    private val helpCenterUrlProvider: StringsProvider,
    loginForActionService: TaskHolder,
) : BaseViewModel<MainViewState>(
    MainViewState(
        businessName = "",
        showConfirmLogoutPopup = null,
        authorized = NotAuthorized,
        language = appSettingsStore.currentSettings().language,
        showReports = false,
        showSaleSettings = false,
        showZenneMex = false,
        userName = "",
        userEmail = "",
        deviceInformation = null,
        deviceName = "",
        deviceId = "",
        showPhoneNotSecurePopup = null,
        restartApp = null,
        goToDeveloperOptions = null,
        openWhatsapp = null,
        appUpdateState = DeviceStateUnknown,
        showSlowPreprocessingMessage = false,
        dorvaTiaBannerState = DorvaTiaBannerState(false, false),
        showCodePopup = null,
        showAdminCodeDialog = null,
        showDeviceTimeMismatch = !deviceTimeSyncChecker.enabledState.value,
        timeZoneEnabled = null,
        totalSumBeforeDiscount = null,
        totalAmountCentsBeforeDiscount = null,
        itemsCount = 0,
        totalSum = 0.0,
        totalAmountCents = 0L,
        payableAmountCents = 0L,
        hasTransactionTags = userDetailsStore.getUserDetails().hasSelectionTags(),
        hasMandatoryTipScreen = userDetailsStore.getUserDetails().tipSettings.tipsType == TipsType.Mandatory,
        hasCatalog = userDetailsStore.getUserDetails().hasCatalog,
        powerSaverEnabled = appSettingsStore.currentSettings().powerSaverEnabled,
        showBottomBar = null,
        checkoutLongPressed = false,
        showLogoutPopup = null,
        logoutConfirmed = false,
        showPaymentMethodChooser = false,
    )
) {

    // This is the base that every emission of buildFlow copies. Fields that buildFlow does not
    // overwrite, such as the cart totals, itemsCount, dialogs and popups, reach the screen only
    // through this flow. Because it is one of the combined sources, each update here also triggers
    // a fresh emission.
    @JvmField val screenState = MutableStateFlow(initialState)

    // Feeds restartApp in the combined state. It stays null until onAction emits, and tryEmit on a
    // MutableStateFlow never suspends or fails.
    private val restartEvents = MutableStateFlow<SingleShotAction?>(null)
    // Feeds goToDeveloperOptions in the combined state.
    private val devEvents = MutableStateFlow<SingleShotAction?>(null)
    // Feeds openWhatsapp in the combined state.
    private val whatsappEvents = MutableStateFlow<SingleShotAction?>(null)

    // This is used only by ClickPay. handleClick gets the analytics event name and the block that
    // launches startPayment.
    private val payActionRegistry = ClickEnabler()

    // combine emits nothing until every one of its sources has emitted at least once. Because
    // availableFeatures is filtered for non-null values, no state is produced until the features
    // are known. After that, an emission from any source rebuilds the whole state from the latest
    // value of each.
    override fun buildFlow(): Flow<MainViewState> {
        // restartApp, the dev and WhatsApp events, screenState, appUpdateState, the time-sync flag,
        // the available features, the device and the user's names, e-mail, tip screen and POS registration button and the business's authorization (status and remote config) reach the result. The other
        // sources only make combine recompute and re-emit.
        val userDetailsGroup = combine(
            userDetailsStore.userDetailsState,
            appSettingsStore.settingsFlow,
            cart.buildVersion as Flow<Any?>,
            ::Triple
        )
        // cart.userInfo is cast to Flow<Any?> here and serves only as a trigger. The second slot
        // supplies the reports, sale settings and end-of-shift flags. The third slot supplies the
        // device.
        val featuresGroup = combine(
            cart.userInfo as Flow<Any?>,
            availableFeaturesHelper.availableFeatures.filterNotNull(),
            deviceInfoProvider.deviceInfoFlow.asStateFlow(),
            ::Triple
        )
        // The first slot's value becomes showPhoneNotSecurePopup and the third becomes restartApp.
        // viewState only triggers recomputation here; init handles it separately.
        val securityGroup = combine(
            paymentsManager.saleDataState,
            paymentsManager.viewState,
            restartEvents,
            ::Triple
        )
        // screenState is the third slot, so the latest direct update is what the result copies. An
        // update made by onAction therefore comes back out with the derived fields reapplied.
        val eventsGroup = combine(
            devEvents,
            whatsappEvents,
            screenState,
            ::Triple
        )
        // The first slot supplies the update state and the third supplies the config used for
        // authorized. The banner state only triggers recomputation.
        val updatesGroup = combine(
            appUpdateManager.stateFlow,
            dorvaTiaManager.bannerState,
            remoteConfigHelper.configFlow,
            ::Triple
        )
        // sixteen sources are merged in two levels of triples
        return combine(
            combine(userDetailsGroup, featuresGroup, securityGroup, ::Triple),
            combine(eventsGroup, updatesGroup, deviceTimeSyncChecker.enabledState.asStateFlow(), ::Triple)
        ) { (userValues, featureValues, securityValues), (eventValues, updateValues, timeSynced) ->
            val (phoneNotSecure, _, restartApp) = securityValues
            // This is the non-null availableFeatures value from featuresGroup.
            val features = featureValues.second
            // The dev and WhatsApp one-shots, plus the current screenState to copy.
            val (goToDeveloperOptions, openWhatsapp, screen) = eventValues
            // config is passed to resolveStatusConfig together with the business status.
            val (appUpdateState, _, config) = updateValues
            // The first value of userDetailsStore.userDetailsState. The other two values in this
            // group only trigger recomputation.
            val user = userValues.first
            // This can be null. When it is, deviceName and deviceId both fall back to "".
            val device = featureValues.third
            // For deviceName, a devices-list entry whose deviceId matches the device wins.
            // Otherwise the name is manufacturer and model joined by a hyphen. For deviceId, an
            // ANDROID id of "abcdef123456" becomes "123456", and an IOS or PAX id is kept whole.
            // appUpdateState changes only when the new value is a DeviceStateBase; otherwise the
            // previous one is kept.
            screen.copy(
                // The device as the drawer names it: the business's name for it, else brand and model ("B-M1"); its id
                // in full on PAX, its last 6 characters on other Android devices, none on a Sunmi.
                deviceInformation = device,
                deviceName = user.devicesList.firstOrNull { it.deviceId == device?.id }?.deviceName ?: device?.let { "${it.manufacturer}-${it.model}" } ?: "",
                deviceId = device?.let { when (it.deviceType) { DeviceType.ANDROID -> it.id.takeLast(6); DeviceType.PAX, DeviceType.IOS -> it.id; else -> null } }.orEmpty(),
                // The drawer's names: the business's (its trade name first), the user's and, but for a service account's, the e-mail.
                businessName = user.displayName(),
                userName = user.userName,
                userEmail = if (user.accountType == AccountType.ServiceAccount) "" else user.email,
                hasMandatoryTipScreen = user.tipSettings.tipsType == TipsType.Mandatory,
                restartApp = restartApp,
                showPhoneNotSecurePopup = phoneNotSecure,
                goToDeveloperOptions = goToDeveloperOptions,
                openWhatsapp = openWhatsapp,
                appUpdateState = appUpdateState as? DeviceStateBase ?: screen.appUpdateState,
                showDeviceTimeMismatch = !timeSynced,
                showReports = features.reports,
                showSaleSettings = features.saleSettings,
                showZenneMex = features.zenneMex,
                // The unauthorized banner follows the business's verification, as the checkout's status does; nobody signed in shows none.
                authorized = if (user.isNotDefault()) ReceiptUtils.resolveStatusConfig(user.businessStatus, config) else FreeConfig,
                showPosRegistrationButton = userValues.first.posRt.showPosRTButton,
            )
        }
    }

    // The startup check is launched first and runs concurrently with the rest. The
    // pending-transaction abort then runs synchronously, before any collectors are attached.
    init {
        // performStartupCheck is launched in viewModelScope, so it is cancelled with the view
        // model.
        viewModelScope.launch {
            performStartupCheck()
        }

        // This runs on the constructing thread while the instance is still being initialised.
        transactionAbortHelper.abortPendingTransaction()

        // Only non-null payment view states reach UpdateStateEffect, one call per emission, for as
        // long as viewModelScope is alive.
        paymentsManager.viewState
            .filterNotNull()
            .onEach(UpdateStateEffect(this, null) as suspend (Any?) -> Unit)
            .launchIn(viewModelScope)

        // The same events flow is collected twice below, once per action type. Each filter keeps
        // only its own action, and actions matching neither are ignored here.
        val actionStates = loginForActionService.events

        // A logout logs the user out. A login for a direct payment starts the cart's sale. The other
        // actions are left to their own screens (the deeplink payment to the deeplink handler).
        actionStates
            .filter { it.action == LoginAction.Logout }
            .onEach(LogoutEffect(this, null) as suspend (LoginActionEvent) -> Unit)
            .launchIn(viewModelScope)

        // Each DirectPayment login event is handed to a new InitialLoadSuspend for this view
        // model.
        actionStates
            .filter { it.action == LoginAction.DirectPayment }
            .onEach(InitialLoadSuspend(this)::invoke)
            .launchIn(viewModelScope)

        // The total bar follows the cart: its line count, the payable total (after the discount, with the tip) and,
        // while a discount lowers it, the total before the discount.
        combine(cart.userInfo as Flow<Int>, cart.appIdentity as Flow<Pair<Long, Long>>, ::Pair).onEach { (count, totals) ->
            val (payable, beforeDiscount) = totals
            // The before-discount total is shown only when it differs from the payable total. For
            // example, with payable 1800 and before 2000, before is 2000, giving a totalSum of
            // 18.0 and a totalSumBeforeDiscount of 20.0. When both are 2000, before is null and
            // the strike-through total disappears.
            val before = beforeDiscount.takeIf { it != payable }
            // totalAmountCents and payableAmountCents both take the payable value. The Double sums
            // are the cent values divided by 100.
            screenState.update {
                it.copy(itemsCount = count, totalAmountCents = payable, payableAmountCents = payable, totalSum = payable / 100.0,
                    totalAmountCentsBeforeDiscount = before, totalSumBeforeDiscount = before?.div(100.0))
            }
        }.launchIn(viewModelScope)
        // The catalog switch shows for a business with a catalog, checked while the catalog is shown.
        combine(userFeaturesHelper.featuresFlow, appSettingsStore.settingsFlow, ::Pair).onEach { (features, settings) ->
            screenState.update { it.copy(isCatalogSwitchEnabled = features.catalogSwitchEnabled, hasCatalog = settings.showCatalog) }
        }.launchIn(viewModelScope)
    }

    // Forwards to onAction with no extra handling.
    fun dispatch(action: BaseEvent) = onAction(action)

    // Runs on the caller's thread. Work that suspends or navigates is launched either in
    // viewModelScope or in the navigator's own scope, so this function returns before that work
    // finishes.
    fun onAction(action: BaseEvent) {
        when (action) {
            // The help button opens the same URL as OpenHelpCenter and additionally tracks the
            // click.
            ClickHelp -> {
                AnalyticsTracker.track(homeAnalytics.tracker, "home_click_help")
                sydaniaNavigator.openUrl(helpCenterUrlProvider.helpCenterUrl())
            }

            // Opens the help center without any analytics event.
            OpenHelpCenter -> sydaniaNavigator.openUrl(helpCenterUrlProvider.helpCenterUrl())

            // The drawer's POS registration button opens the business's POS registration details.
            NavigateSupport -> screenState.update { it.copy(showPosRegistrationDialog = SingleShotAction()) }

            // Navigation runs in sydaniaNavigator.scope rather than viewModelScope, cast to
            // CoroutineScope. The same pattern is used for every navigate call below.
            ClickTransactionsHistory -> {
                AnalyticsTracker.track(homeAnalytics.tracker, "home_click_transactions_history")
                (sydaniaNavigator.scope as CoroutineScope).launch { sydaniaNavigator.navigateToTransactionHistory() }
            }

            // Tracks the click, then opens reports through the navigator's scope.
            ClickReports -> {
                AnalyticsTracker.track(homeAnalytics.tracker, "home_click_reports")
                (sydaniaNavigator.scope as CoroutineScope).launch { sydaniaNavigator.navigateToReports() }
            }

            // Tracks the click, then navigates to device mode. ClickRefresh reaches the same
            // screen without any tracking.
            ClickDeviceMode -> {
                AnalyticsTracker.track(homeAnalytics.tracker, "home_click_device_mode")
                (sydaniaNavigator.scope as CoroutineScope).launch { sydaniaNavigator.navigateToDeviceMode() }
            }

            is ClickBack -> {
                AnalyticsTracker.track(
                    homeAnalytics.tracker,
                    "home_click_back",
                    "screenName" to action.screenName
                )
            }

            is ClickToolbarBack -> {
                AnalyticsTracker.track(
                    homeAnalytics.tracker,
                    "home_click_toolbar_back",
                    "screenName" to action.screenName
                )
            }

            // Tracks the click only; opening the drawer is done elsewhere.
            ClickHamburgerMenu -> {
                AnalyticsTracker.track(homeAnalytics.tracker, "home_click_hamburger_menu")
            }

            // Exiting is delegated to ExitAppJob, run as the block of a viewModelScope coroutine.
            ClickExit -> {
                AnalyticsTracker.track(homeAnalytics.tracker, "home_click_exit")
                viewModelScope.launch(block = ExitAppJob(this))
            }

            // This only asks for confirmation by raising the popup. Nothing is logged out until
            // ConfirmLogout arrives.
            ClickLogout -> {
                AnalyticsTracker.track(homeAnalytics.tracker, "home_click_logout")
                screenState.update {
                    it.copy(showConfirmLogoutPopup = SingleShotAction())
                }
            }

            // Only an analytics event is sent, under the logout-cancel name.
            ShowHelpEvent -> {
                AnalyticsTracker.track(homeAnalytics.tracker, "home_cancel_logout")
            }

            // When the user details require a manager code, logout is handed to ActionDialog and
            // its outcome goes to the callback. Otherwise the user is logged out at once.
            ConfirmLogout -> {
                // getUserDetails is read again here, so the flag and code come from the current
                // details rather than the initial state.
                if (userDetailsStore.getUserDetails().requireManagerCodeForLogout) {
                    val expectedAdminCode = userDetailsStore.getUserDetails().adminCode
                    // Every dialog outcome (correct code, wrong code, password preferred,
                    // dismissed) is routed through this one handler as a ConfirmLogoutResult.
                    val callback = ActionCallbackHandler(this, 0)
                    // Without an activity to host the dialog, this branch does nothing: no dialog
                    // is shown and no logout happens.
                    val activity: FragmentActivity? = alertPresenter.activity
                    if (activity != null) {
                        val dialog = ActionDialog()
                        dialog.arguments = Bundle().apply {
                            putString("arg_admin_code", expectedAdminCode)
                        }
                        // Because the dialog is cancelable, a back press or outside tap dismisses
                        // it, which reports Cancelled through onDismiss.
                        dialog.isCancelable = true
                        dialog.onEnterCorrectCode = { callback(ConfirmLogoutResult.CorrectCode) }
                        dialog.onEnterWrongCode = { callback(ConfirmLogoutResult.WrongCode) }
                        dialog.onUserPreferPassword = { callback(ConfirmLogoutResult.UserPreferPassword) }
                        dialog.onDismiss = { callback(ConfirmLogoutResult.Cancelled) }
                        // FragmentManager throws if a dialog is committed after the activity state
                        // has been saved. In that case the request is dropped and the user has to
                        // confirm again.
                        if (!activity.supportFragmentManager.isStateSaved) {
                            dialog.show(activity.supportFragmentManager, dialog.tag)
                        }
                    }
                } else {
                    // Without a code requirement, the confirmation is tracked and
                    // logoutHelper.logout() runs directly.
                    AnalyticsTracker.track(homeAnalytics.tracker, "home_confirm_logout")
                    logoutHelper.logout()
                }
            }

            // The startup check is relaunched as its own coroutine. homeService.initialize() runs
            // right after the launch, without waiting for the check.
            RetryLoad -> {
                viewModelScope.launch {
                    performStartupCheck()
                }
                // This is called synchronously on the caller's thread.
                platformInitializer.homeService.initialize()
            }

            is SelectedLanguage -> {
                // Picking the language already in state does nothing, so there is no event and no
                // restart.
                if (state.language != action.language) {
                    AnalyticsTracker.track(
                        homeAnalytics.tracker,
                        "home_select_language",
                        "language" to action.language.name
                    )
                    // The new language is written to the settings DataStore before the restart, so
                    // the restarted app reads it. Both steps run in one coroutine in that order.
                    viewModelScope.launch {
                        appSettingsStore.dataStore.updateData { it.setLanguageCode(action.language) }
                        appRestarter.restartApp()
                    }
                }
            }

            is NewDeepLinkDetected -> {
                // The intent and deeplinkManager are passed to handleDeeplink inside
                // viewModelScope.
                viewModelScope.launch {
                    handleDeeplink(action.deeplinkIntent, deeplinkManager)
                }
            }

            is ScreenView -> {
                // LinkedHashMap keeps the parameters in insertion order, and null or empty values
                // are dropped. A non-empty screenName is put last, replacing any "screenName" key
                // from params. For example, params {a="1", b=""} with screenName "Home" sends a=1
                // and screenName=Home.
                val params = LinkedHashMap<String, String>().apply {
                    action.params?.forEach { (k, v) ->
                        val value = v
                        if (!value.isNullOrEmpty()) {
                            put(k, value)
                        }
                    }
                    if (action.screenName.isNotEmpty()) put(
                        "screenName",
                        action.screenName
                    )
                }
                // The map is spread as key/value pairs into the tracking call. With no surviving
                // parameters, the event is sent with no extras.
                AnalyticsTracker.track(
                    homeAnalytics.tracker,
                    "screen_view_sydania",
                    *params.toList().toTypedArray()
                )
            }
            is UserLeftActivity -> {
                // Tracks the activity exit, tagged with the screen name.
                AnalyticsTracker.track(
                    homeAnalytics.tracker,
                    "user_left_activity",
                    "screenName" to action.screenName
                )
            }

            is WhatsAppInstalledEvent -> {
                // The installed flag is sent as the text "true" or "false".
                AnalyticsTracker.track(
                    homeAnalytics.tracker,
                    "home_not_supported_click_help",
                    "whatsapp_installed" to action.installed.toString()
                )
                // When WhatsApp is installed, a fresh one-shot is emitted for openWhatsapp. When
                // it is not, the help center URL is opened instead.
                if (action.installed) {
                    whatsappEvents.tryEmit(SingleShotAction())
                } else {
                    sydaniaNavigator.openUrl(helpCenterUrlProvider.helpCenterUrl())
                }
            }

            // Tracks the click, then emits a one-shot that surfaces as goToDeveloperOptions.
            ShowPermissionEvent -> {
                AnalyticsTracker.track(homeAnalytics.tracker, "home_not_supported_click_dev")
                devEvents.tryEmit(SingleShotAction())
            }

            // Tracks the click, then emits a one-shot that surfaces as restartApp in the combined
            // state.
            ShowSettingsEvent -> {
                AnalyticsTracker.track(homeAnalytics.tracker, "home_not_supported_click_restart")
                restartEvents.tryEmit(SingleShotAction())
            }

            // The branch depends on the update state currently shown on screen. Checking, ready
            // and unknown states ignore the click.
            ClickAppUpdate -> {
                when (val state = state.appUpdateState) {
                    is ApkAvailable -> {
                        AnalyticsTracker.track(homeAnalytics.tracker, "app_update_click_download")
                        // The download runs in the repository's own scope, using the URL held by
                        // the ApkAvailable state.
                        val downloader = appUpdateManager.repository
                        downloader.scope.launch { downloader.download(state.apkUrl) }
                    }

                    is DownloadedManually -> {
                        AnalyticsTracker.track(homeAnalytics.tracker, "app_update_click_install")
                        // Without an activity this returns from onAction altogether, so nothing is
                        // installed and nothing else runs.
                        val activity = appUpdateManager.activity ?: return
                        // If the app may not install packages, the user is first sent to the
                        // unknown-sources setting for this package, with request code 123. The
                        // install does not start in this call, so the user has to click again
                        // after granting permission.
                        if (!activity.packageManager.canRequestPackageInstalls()) {
                            // The URI is "package:" followed by the activity's package name.
                            val uri = Uri.parse(String.format("package:%s", activity.packageName))
                            activity.startActivityForResult(
                                Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", uri),
                                123
                            )
                        } else {
                            // This path runs only once unknown-source installs are allowed; the
                            // downloaded file's path is passed to the installer.
                            ApkInstaller.install(activity, state.filePath)
                        }
                    }

                    is Error -> {
                        // The retry runs in the same download scope as the first attempt.
                        AnalyticsTracker.track(homeAnalytics.tracker, "app_update_click_retry")
                        val downloader = appUpdateManager.repository
                        // A failed download's state carries the APK's URL as its message.
                        downloader.scope.launch { downloader.download(state.errorMessage) }
                    }

                    is DeviceStateChecking,
                    is DeviceStateReady,
                    DeviceStateUnknown -> Unit
                }
            }


            // Only DeviceStateReady opens a store. Every other update state ignores the click.
            ClickForceUpdateStore -> {
                when (val updateState = state.appUpdateState) {
                    is DeviceStateReady -> {
                        // The vendor store of the device the app runs on.
                        when (if (Build.MANUFACTURER.equals("SUNMI", ignoreCase = true)) SunmiDevice else UrovoDevice) {
                            // Chosen only when Build.MANUFACTURER equals "SUNMI", ignoring case.
                            SunmiDevice -> {
                                AnalyticsTracker.track(
                                    homeAnalytics.tracker,
                                    "app_force_update_click_sunmi_store",
                                    "app_update_type" to "flexible_update"
                                )
                                (sydaniaNavigator.scope as CoroutineScope).launch { sydaniaNavigator.navigateToSunmiAppStore() }
                            }
                            // Any other manufacturer, whatever it is, is sent to the Urovo store.
                            UrovoDevice -> {
                                AnalyticsTracker.track(
                                    homeAnalytics.tracker,
                                    "app_force_update_click_urovo_store",
                                    "app_update_type" to "flexible_update"
                                )
                                (sydaniaNavigator.scope as CoroutineScope).launch { sydaniaNavigator.navigateToUrovoAppStore() }
                            }
                        }

                    }

                    is DeviceStateChecking,
                    is ApkAvailable,
                    is DownloadedManually,
                    is Error,
                    DeviceStateUnknown -> {
                        //no-op
                    }
                }
            }

            // Tracks the click, then opens the dashboard settings.
            ClickPreferences -> {
                AnalyticsTracker.track(homeAnalytics.tracker, "home_click_preferences")
                (sydaniaNavigator.scope as CoroutineScope).launch { sydaniaNavigator.navigateToDashboardSettings() }
            }

            // The event name tracked here is "home_click_end_of_shift".
            ClickZenneMex -> {
                AnalyticsTracker.track(homeAnalytics.tracker, "home_click_end_of_shift")
                // The settings are read fresh from the user details on every click.
                val zenneMexSettings = userDetailsStore.getUserDetails().zenneMexSettings

                when {
                    // With a code set, a popup carrying the code is shown instead of navigating.
                    // Without one, the user goes straight to the workshift screen.
                    zenneMexSettings.hasCode -> {
                        screenState.update {
                            it.copy(showCodePopup = ViewStateEvent(zenneMexSettings.code))
                        }
                    }

                    else -> {
                        (sydaniaNavigator.scope as CoroutineScope).launch { sydaniaNavigator.navigateToWorkshift() }
                    }
                }
            }

            is ShowAdminCodeRequest -> {
                // The dialog event carries the request's paymentAuthData. The update itself is not
                // suspending, but it is made from a viewModelScope coroutine.
                viewModelScope.launch {
                    screenState.update {
                        it.copy(showAdminCodeDialog = ViewStateEvent(action.paymentAuthData))
                    }
                }
            }

            // Leads to the same workshift screen that ClickZenneMex opens when no code is set.
            EnteredCorrectCode -> {
                AnalyticsTracker.track(homeAnalytics.tracker, "home_entered_correct_code")
                (sydaniaNavigator.scope as CoroutineScope).launch { sydaniaNavigator.navigateToWorkshift() }
            }

            // Only tracked; the user stays where they are.
            EnteredWrongCode -> {
                AnalyticsTracker.track(homeAnalytics.tracker, "home_entered_wrong_code")
            }


            // Tracked, then getPendingPayment is called synchronously on the navigator.
            BackToPendingPayment -> {
                AnalyticsTracker.track(homeAnalytics.tracker, "back_to_pending_payment_clicked")
                sydaniaNavigator.getPendingPayment()
            }

            VersionClicked -> {
                AnalyticsTracker.track(homeAnalytics.tracker, "app_version_clicked")
                // In release builds the click is only tracked. Other builds also navigate to the
                // reset screen.
                if (!buildTypeProvider.isRelease) {
                    (sydaniaNavigator.scope as CoroutineScope).launch { sydaniaNavigator.navigateToReset() }
                }
            }

            // Explicitly ignored, so the when expression still covers this event.
            ClickNoop -> Unit

            // Despite the event's name, this raises showLogoutPopup.
            ClearErrorState -> {
                screenState.update {
                    it.copy(showLogoutPopup = SingleShotAction())
                }
            }

            is AuthUsingAdminCodeResult -> {
                // securityCheckFinished completes before the payment resumes, because both run in
                // one coroutine. A failed check only writes a log entry at level 3, and no payment
                // starts.
                if (action.success) {
                    viewModelScope.launch {
                        paymentsManager.securityCheckFinished()
                        // The payment that asked for the code goes on: the deeplink's, the dashboard's or the cart's.
                        when (action.paymentAuthData.flowType) {
                            // The router runs on Dispatchers.Default, and the coroutine waits for
                            // it to finish.
                            TrxFlow.AppToApp -> withContext(Dispatchers.Default) { AuthenticationRouter(deeplinkManager).run() }
                            // The online payment state's startPayment is called directly.
                            TrxFlow.WebToApp -> dorvaTiaManager.paymentState.startPayment()
                            // A direct payment is launched as a separate coroutine, so this one
                            // does not wait for it.
                            TrxFlow.Direct -> viewModelScope.launch { startPayment() }
                        }
                    }
                } else {
                    Logger2.log(
                        null,
                        3,
                        "authentication before payment using admin code failed",
                        null
                    )
                }
            }

            is AuthUsingPassword -> {
                // The password path is delegated to PaymentTypeEffect, run as a viewModelScope
                // coroutine.
                viewModelScope.launch(block = PaymentTypeEffect(action, null, this) as suspend CoroutineScope.() -> Unit)
            }

            // Tracks the click, then opens the checkout screen through the navigator's scope.
            ClickCheckout -> {
                AnalyticsTracker.track(homeAnalytics.tracker, "home_click_checkout")
                (sydaniaNavigator.scope as CoroutineScope).launch { sydaniaNavigator.navigateToCheckout() }
            }

            // The analytics name and the launch of startPayment are both handed to
            // payActionRegistry.
            ClickPay -> {
                payActionRegistry.handleClick("home_click_pay") { viewModelScope.launch { startPayment() } }
            }

            // This needs the online payment feature and a positive payable amount; otherwise
            // nothing happens. If the amount is below the minimum and is not exactly 1 cent, the
            // minimum is shown formatted. With a minimum of 500, an amount of 300 shows the
            // dialog, 1 or 700 opens the chooser, and 0 does nothing.
            CheckoutLongPress -> {
                val amountCents = state.payableAmountCents
                if (userFeaturesHelper.currentFeatures().onlinePaymentEnabled && amountCents > 0L) {
                    // getConfigBlocking is a blocking call made on the thread that dispatched the
                    // action.
                    val minAmount = remoteConfigHelper.getConfigBlocking().minimumSaleAmount
                    if (amountCents < minAmount && amountCents != 1L) {
                        alertPresenter.showMinTransactionAmountDialog(
                            currencyFormatter.format(minAmount)
                                .toString()
                        )
                    } else {
                        // Logged before the chooser flag is raised.
                        onlinePaymentAnalytics.logEntrySelected("checkout_long_press")
                        screenState.update {
                            it.copy(showPaymentMethodChooser = true)
                        }
                    }
                }
            }

            // Clears only the chooser flag; nothing else in state changes.
            ClearCheckoutState -> {
                screenState.update {
                    it.copy(
                        showPaymentMethodChooser = false,
                    )
                }
            }

            // This closes the chooser, logs that it was shown, and launches an online payment.
            // Unlike CheckoutLongPress, it checks neither the feature nor the amount.
            CheckoutLongPressEnd -> {
                screenState.update {
                    it.copy(showPaymentMethodChooser = false)
                }
                onlinePaymentAnalytics.logEntryShown("checkout_long_press")
                viewModelScope.launch {
                    startOnlinePayment(true)
                }

            }

            is SetPaymentFlag -> {
                // The state object is kept as-is when the bottom bar already carries the requested
                // value, so no new event reaches the UI. For example, a payload of true with
                // enabled true changes nothing, while null or false with enabled true creates a
                // new event.
                screenState.update {
                    if (it.showBottomBar?.payload == action.enabled) {
                        it
                    } else {
                        it.copy(showBottomBar = ViewStateEvent(action.enabled))
                    }
                }
            }

            // Navigates to device mode like ClickDeviceMode, but without tracking.
            ClickRefresh -> {
                (sydaniaNavigator.scope as CoroutineScope).launch { sydaniaNavigator.navigateToDeviceMode() }
            }

            // The launch happens at most once, as decided by startRootKeyJob.
            StartRootKey -> startRootKeyJob()

            // The drawer's catalog switch: the catalog is shown or hidden, and the app restarts on it.
            HideDrawerClicks -> viewModelScope.launch(block = DelayedUpdateJob(this))
        }
    }

    // Shared by init and RetryLoad. Each call runs a new StartupCheckJob for this view model.
    suspend fun performStartupCheck() = StartupCheckJob(this).run()

    // Run only from the coroutine that startRootKeyJob launches.
    suspend fun registerRootKey() = RootKeyLaunchJob(this).run()

    /** The pay button: a sale of the cart, or with [online] a payment link for it. */
    suspend fun startPayment() = SnapshotUploadJob(this, false).run()

    // startPayment makes the same SnapshotUploadJob call with false, so both entry points share
    // one path and differ only in the flag.
    suspend fun startOnlinePayment(online: Boolean) = SnapshotUploadJob(this, online).run()

    // While this is non-null, startRootKeyJob will not launch again. That includes after the job
    // has finished, because nothing here resets the field to null.
    var rootKeyJob: Job? = null

    // This check-then-set has no locking, so it relies on being called from one thread, as
    // onAction's callers do.
    fun startRootKeyJob() {
        if (rootKeyJob != null) {
            Logger2.log(null, 3, "Root key launch job already started", null)
            return
        }
        // The Job is stored before registerRootKey runs. A second call arriving while registration
        // is in progress is therefore refused.
        rootKeyJob = viewModelScope.launch {
            registerRootKey()
        }
    }

    companion object
}
