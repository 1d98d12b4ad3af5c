/*
 * Routes each flow value to one of several owners, chosen by the integer type fixed at
 * construction. Each branch casts owner and value to the types it expects, so a mismatched pair
 * fails with ClassCastException at the first cast. State holders are updated by compareAndSet
 * loops that retry until a write succeeds. Other branches render a view state, forward to a
 * channel, call a service or send over a websocket. The largest branch is the fallback for every
 * type other than 0 through 8 and pushes a MainViewState into the main activity's toolbar, drawer,
 * update banner and one-shot events.
 */
package app.session

import android.view.View
import android.widget.TextView
import androidx.compose.runtime.MutableState
import app.bootstrap.MainActivityAction
import app.bootstrap.MainActivityCallback
import app.bootstrap.MainLongClickListener
import app.bootstrap.NavigationClickListener
import app.ui.compose.TextProvider as ItemRef
import app.commerce.DownloadProgressReason
import app.commerce.ManualUpdateState
import app.commerce.StoreRedirectReason
import app.compose2.ForceUpdateViewModel
import app.compose2.ForceUpdateViewState
import app.event3.CustomConfig
import app.event3.FreeConfig
import app.event3.MainViewState
import app.event3.PaidConfig
import app.flow.actions.FragmentNavItem
import logging.Logger2
import app.model.ApkAvailable
import app.model.AppLifecycleState
import app.model.DeviceInformation
import app.model.DeviceStateBase
import app.model.DownloadProgress
import app.model.DownloadedManually
import app.model.Error
import app.model.ResetStateUpdate
import app.model.UpToDate
import app.model.UpdateDownloaded
import com.zhuinden.simplestack.navigator.Navigator
import app.integrity.ReceiptUtils
import app.state.ViewState
import app.state.ViewStateEvent
import ui.fragment.BaseFragment
import app.dorvatia.DorvaTiaViewModel
import app.dorvatia.DorvaTiaViewState
import eu.sydania.lite.MainActivity
import eu.sydania.lite.common.core.FailedResult
import eu.sydania.lite.common.core.ProcessResult
import eu.sydania.lite.common.core.PelneLinManager as TransactionContext
import eu.sydania.lite.common.core.TransactionManager
import eu.sydania.lite.home.screens.wta_payment.remote.model.WtaSocketOutgoingMessage as PendingPaymentRequest
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.client.plugins.websocket.sendSerialized
import io.ktor.util.reflect.TypeInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

// [type] selects which owner and which kind of emitted value this collector handles.
class HomeStateCollector(val owner: Any, val type: Int) : FlowCollector<Any?> {

    /**
     * Called once per emitted value. The branch depends only on type, not on the runtime class of
     * value. For type 1 and the fallback branch, an unlisted subtype throws
     * NoWhenBranchMatchedException.
     */
    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                // Type 0 stores the latest amount effect in the owner's latestData holder,
                // replacing the previous one.
                val amount = value as AmountInputEffect
                (owner as ThreeAction).latestData.set(amount)
            }
            1 -> {
                val it = value as DeviceStateBase
                // Type 1 changes the force-update screen state only for DownloadProgress and
                // DownloadedManually; the other listed states are ignored.
                val self = owner as ForceUpdateViewModel
                when (it) {
                    is DownloadProgress -> {
                        // Progress is shown only while updateState is a ManualUpdateState; in any
                        // other update state the event has no effect.
                        val manualState = (self.currentState() as ForceUpdateViewState).updateState
                        if (manualState is ManualUpdateState) {
                            // loadPercentage is an integer percent scaled to a fraction, e.g. 45
                            // becomes 0.45f.
                            val progress = (it as DownloadProgress).loadPercentage.toFloat() / 100
                            val uiState = self.uiState
                            // Retries compareAndSet until it succeeds; newState is built from
                            // manualState, which was read before the loop.
                            while (true) {
                                val current = uiState.value
                                val newState = ForceUpdateViewState(manualState.copy(downloadState = DownloadProgressReason(progress)))
                                if (uiState.compareAndSet(current, newState)) {
                                    break
                                }
                            }
                        }
                    }
                    is DownloadedManually -> {
                        val manualState = (self.currentState() as ForceUpdateViewState).updateState
                        if (manualState is ManualUpdateState) {
                            val uiState = self.uiState
                            while (true) {
                                val current = uiState.value
                                // After a manual download, the download state switches to
                                // StoreRedirectReason carrying the downloaded file path.
                                val newState = ForceUpdateViewState(manualState.copy(downloadState = StoreRedirectReason((it as DownloadedManually).filePath)))
                                if (uiState.compareAndSet(current, newState)) {
                                    break
                                }
                            }
                        }
                    }
                    is UpToDate,
                    is Error,
                    is UpdateDownloaded,
                    is ApkAvailable -> {
                        // Do nothing
                    }
                    else -> {
                        // Reached for any DeviceStateBase subtype not listed above, so a new
                        // subtype fails here instead of being skipped.
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            2 -> {
                // Type 2 hands the state to the fragment's render.
                val state = value as ViewState
                (owner as BaseFragment<*, ViewState>).render(state)
            }
            3 -> {
                // Type 3 writes into a Compose MutableState, and Compose recomposes whatever reads
                // it.
                val info = value as ItemRef
                (owner as MutableState<ItemRef?>).value = info
            }
            4 -> {
                val result = value as ProcessResult
                // Only failures are reported; a successful result leaves saleDataState untouched.
                if (result is FailedResult) {
                    val flow = (owner as TransactionManager).saleDataState
                    while (true) {
                        val current = flow.value
                        // The failure becomes a ViewStateEvent wrapping the value from
                        // ReceiptUtils.toVatLine.
                        val newState = ViewStateEvent(ReceiptUtils.toVatLine(result))
                        if (flow.compareAndSet(current, newState)) {
                            break
                        }
                    }
                }
            }
            5 -> {
                // Type 5 forwards the update with trySend, which does not suspend; its result is
                // not checked here.
                val state = value as ResetStateUpdate
                (owner as ProducerScope<ResetStateUpdate>).trySend(state)
            }
            6 -> {
                // Type 6 calls onAppBackground for every lifecycle value, without inspecting its
                // content.
                val log = value as AppLifecycleState
                val svc = (owner as TransactionContext).pelnelinService
                svc.onAppBackground()
            }
            7 -> {
                // Type 7 delegates to sendRequest, which requires owner to be a websocket session.
                sendRequest(value as PendingPaymentRequest)
            }
            8 -> {
                val device = value as DeviceInformation
                val vm = owner as DorvaTiaViewModel
                // Each attempt re-reads the view state and the stored user details, so a retry
                // after a failed compareAndSet uses fresh values.
                do {
                    val current = vm.viewState
                    val currentValue = current.value
                    val stateVal = currentValue as DorvaTiaViewState
                    val store = vm.userSettingsStore
                    val currentSettings = store.getUserDetails()
                    // The device is found by matching deviceId to the emitted id; with no match,
                    // deviceName becomes empty through orEmpty.
                    val newSettings = currentSettings.devicesList.firstOrNull { d ->
                        d.deviceId == device.id
                    }
                    val updated = stateVal.copy(
                        deviceName = newSettings?.deviceName.orEmpty()
                    )
                } while (!current.compareAndSet(currentValue, updated))
            }
            else -> {
                // Any type other than 0 through 8 lands here and renders a MainViewState into
                // MainActivity's views.
                val newState = value as MainViewState
                val host = owner as MainActivity
                // Toolbar labels come from the top backstack entry, which must be a
                // FragmentNavItem; titleAndSubtitle also receives the business name.
                val navItem = Navigator.getBackstack(host).top<Any>() as FragmentNavItem
                val labels = navItem.titleAndSubtitle(host, newState.businessName)
                // A screen without a title or subtitle clears that label.
                val first = labels.first as String?
                val second = labels.second as String?
                host.binding.toolbar.setTitle(first)
                host.binding.toolbar.setSubtitle(second)
                // FreeConfig hides the unauthorized banner, CustomConfig shows it with a string
                // formatted from its label and detail, and PaidConfig shows it with a fixed
                // string. Any other value throws.
                val authorized = newState.authorized
                val freeConfig = FreeConfig
                if (authorized == freeConfig) {
                    val secondTextView = host.binding.homeUnauthorized as TextView
                    secondTextView.visibility = View.GONE
                } else if (authorized is CustomConfig) {
                    val secondTextView = host.binding.homeUnauthorized as TextView
                    secondTextView.visibility = View.VISIBLE
                    host.binding.homeUnauthorized.text = host.getString(2131952284, authorized.label, authorized.detail)
                } else if (authorized == PaidConfig) {
                    val firstTextView = host.binding.homeUnauthorized
                    firstTextView.visibility = View.VISIBLE
                    host.binding.homeUnauthorized.setText(2131952282)
                } else {
                    throw NoWhenBranchMatchedException()
                }
                val cvStatusDotBg = host.binding.homeNavReports
                // Reports, preferences and the ZenneMex entry are each shown or removed according
                // to their own flag.
                cvStatusDotBg.visibility = if (newState.showReports) View.VISIBLE else View.GONE
                val fabLogoHolder = host.binding.homeNavPreferences
                fabLogoHolder.visibility = if (newState.showSaleSettings) View.VISIBLE else View.GONE
                val no = host.binding.homeNavZenneMex
                no.visibility = if (newState.showZenneMex) View.VISIBLE else View.GONE
                // The click listener is reattached on every emission.
                host.binding.catalogSettings.catalogSwitchItem.setOnClickListener(NavigationClickListener(host, 9))
                // When powerSaverEnabled is true, window flag 128 is cleared; otherwise it is
                // added. A null window leaves the flags unchanged.
                val bytes = newState.powerSaverEnabled
                if (bytes) {
                    host.window?.clearFlags(128)
                } else {
                    host.window?.addFlags(128)
                }
                // Exactly one of the registration button and the device id label is visible. The
                // button gets click and long-click handlers; the label gets the device id text and
                // its own click handler.
                if (newState.showPosRegistrationButton) {
                    val divider = host.binding.homeDeviceId
                    divider.visibility = View.GONE
                    val fifteenMin = host.binding.homePosRegistration
                    fifteenMin.visibility = View.VISIBLE
                    host.binding.homePosRegistration.setOnClickListener(NavigationClickListener(host, 11))
                    host.binding.homePosRegistration.setOnLongClickListener(MainLongClickListener(host))
                } else {
                    val fifteenMin = host.binding.homePosRegistration
                    fifteenMin.visibility = View.GONE
                    val divider = host.binding.homeDeviceId
                    divider.visibility = View.VISIBLE
                    host.binding.homeDeviceId.text = newState.deviceId
                    host.binding.homeDeviceId.setOnClickListener(NavigationClickListener(host, 12))
                }
                // The switch's checked state and its row's visibility are set independently, from
                // hasCatalog and isCatalogSwitchEnabled.
                host.binding.catalogSettings.catalogSwitch.isChecked = newState.hasCatalog
                val autoReceiptLayout = host.binding.catalogSettings.catalogSwitchItem
                val navInclude = if (newState.isCatalogSwitchEnabled) View.VISIBLE else View.GONE
                autoReceiptLayout.visibility = navInclude
                host.binding.mainDrawerName.text = newState.userName
                val activeReceiptsLabel = host.binding.mainDrawerName
                // The name and email labels are hidden whenever their text has zero length.
                val activeReceiptsLabelLength = if (newState.userName.length > 0) View.VISIBLE else View.GONE
                activeReceiptsLabel.visibility = activeReceiptsLabelLength
                host.binding.mainDrawerEmail.text = newState.userEmail
                val booleanBox = host.binding.mainDrawerEmail
                val activeReceiptsLabelLength2 = if (newState.userEmail.length > 0) View.VISIBLE else View.GONE
                booleanBox.visibility = activeReceiptsLabelLength2
                val secondEditText = host.binding.homeSlowPreprocessing
                val visibleReportsLabelVisible = when (newState.showSlowPreprocessingMessage) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }
                secondEditText.visibility = visibleReportsLabelVisible
                val firstSecondTitle2 = host.binding.backToPendingPayment
                // The banner's visibility follows dorvaTiaBannerState.visible, and connected picks
                // both its text and its background resource.
                val mainViewStatusLabelConfig = newState.dorvaTiaBannerState
                val visibleMainViewStatusLabel = when (mainViewStatusLabelConfig.visible) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }
                firstSecondTitle2.visibility = visibleMainViewStatusLabel
                val secondText = host.binding.backToPendingPayment as TextView
                val boolToken2 = mainViewStatusLabelConfig.connected
                if (boolToken2) {
                    secondText.setText(2131952617)
                } else {
                    secondText.setText(2131952618)
                }
                host.binding.backToPendingPayment.setBackgroundResource(if (boolToken2) 2131099819 else 2131100577)
                val k = newState.appUpdateState
                // Each appUpdateState has its own banner layout. UpToDate hides the whole wrapper;
                // every other case decides which of the download button, update button and
                // progress bar appear.
                when (k) {
                    is ApkAvailable -> {
                        val settingsGroup = host.binding.homeUpdateWrapper
                        settingsGroup.visibility = View.VISIBLE
                        val usageSummaryContainer = host.binding.homeDownloadCta
                        usageSummaryContainer.visibility = View.VISIBLE
                        val rootView = host.binding.homeUpdateCta
                        rootView.visibility = View.GONE
                        host.binding.homeUpdateMessage.setText(2131951683)
                        host.binding.homeDownloadCta.setText(2131951676)
                        // INVISIBLE keeps the progress bar's space in the layout, unlike GONE.
                        host.binding.homeUpdateProgress.visibility = View.INVISIBLE
                        host.binding.homeUpdateProgress.progress = 0
                    }
                    is DownloadedManually -> {
                        val settingsGroup = host.binding.homeUpdateWrapper
                        settingsGroup.visibility = View.VISIBLE
                        val usageSummaryContainer = host.binding.homeDownloadCta
                        usageSummaryContainer.visibility = View.VISIBLE
                        val rootView = host.binding.homeUpdateCta
                        rootView.visibility = View.GONE
                        host.binding.homeUpdateMessage.setText(2131951675)
                        host.binding.homeDownloadCta.setText(2131951682)
                        val progressBar = host.binding.homeUpdateProgress
                        progressBar.visibility = View.VISIBLE
                        host.binding.homeUpdateProgress.progress = 0
                    }
                    is Error -> {
                        val settingsGroup = host.binding.homeUpdateWrapper
                        settingsGroup.visibility = View.VISIBLE
                        val usageSummaryContainer = host.binding.homeDownloadCta
                        usageSummaryContainer.visibility = View.VISIBLE
                        val rootView = host.binding.homeUpdateCta
                        rootView.visibility = View.GONE
                        val progressBar = host.binding.homeUpdateProgress
                        progressBar.visibility = View.VISIBLE
                        host.binding.homeUpdateMessage.setText(2131951678)
                        host.binding.homeDownloadCta.setText(2131952116)
                        host.binding.homeUpdateProgress.progress = 0
                    }
                    is DownloadProgress -> {
                        val settingsGroup = host.binding.homeUpdateWrapper
                        settingsGroup.visibility = View.VISIBLE
                        val usageSummaryContainer = host.binding.homeDownloadCta
                        usageSummaryContainer.visibility = View.GONE
                        val rootView = host.binding.homeUpdateCta
                        rootView.visibility = View.GONE
                        val progressBar = host.binding.homeUpdateProgress
                        progressBar.visibility = View.VISIBLE
                        host.binding.homeUpdateMessage.setText(2131951677)
                        // Only this case sets a non-zero progress, using loadPercentage as is,
                        // without the division by 100 done in type 1.
                        host.binding.homeUpdateProgress.progress = (k as DownloadProgress).loadPercentage
                    }
                    // UpToDate is matched by equality instead of an is check.
                    UpToDate -> {
                        val settingsGroup = host.binding.homeUpdateWrapper
                        settingsGroup.visibility = View.GONE
                    }
                    is UpdateDownloaded -> {
                        val settingsGroup = host.binding.homeUpdateWrapper
                        settingsGroup.visibility = View.VISIBLE
                        val usageSummaryContainer = host.binding.homeDownloadCta
                        usageSummaryContainer.visibility = View.GONE
                        val rootView = host.binding.homeUpdateCta
                        rootView.visibility = View.VISIBLE
                        val progressBar = host.binding.homeUpdateProgress
                        progressBar.visibility = View.INVISIBLE
                        host.binding.homeUpdateMessage.setText(2131951683)
                    }
                    else -> {
                        // Reached for an appUpdateState subtype not listed above.
                        throw NoWhenBranchMatchedException()
                    }
                }
                // The device name label and the time-mismatch warning are refreshed on every
                // emission.
                host.binding.homeDeviceInfo.text = newState.deviceName
                host.binding.homeDeviceTimeMismatch.visibility = when (newState.showDeviceTimeMismatch) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }
                // Each nullable one-shot field below is passed to consume only when non-null, with
                // a MainActivity action or callback chosen by a fixed number.
                val k2 = newState.showConfirmLogoutPopup
                if (k2 != null) {
                    k2.consume(MainActivityAction(host, 18))
                }
                val m = newState.showPhoneNotSecurePopup
                if (m != null) {
                    m.consume(MainActivityCallback(host, 2))
                }
                val k3 = newState.showBottomBar
                if (k3 != null) {
                    k3.consume(MainActivityCallback(host, 3))
                }
                val k4 = newState.restartApp
                if (k4 != null) {
                    k4.consume(MainActivityAction(host, 19))
                }
                val k5 = newState.goToDeveloperOptions
                if (k5 != null) {
                    k5.consume(MainActivityAction(host, 20))
                }
                val k6 = newState.openWhatsapp
                if (k6 != null) {
                    k6.consume(MainActivityAction(host, 21))
                }
                val k7 = newState.showCodePopup
                if (k7 != null) {
                    k7.consume(MainActivityCallback(host, 0))
                }
                val k8 = newState.showDorvaTiaDialog
                if (k8 != null) {
                    k8.consume(MainActivityAction(host, 16))
                }
                val k9 = newState.showAdminCodeDialog
                if (k9 != null) {
                    k9.consume(MainActivityCallback(host, 1))
                }
                val k10 = newState.showPosRegistrationDialog
                if (k10 != null) {
                    k10.consume(MainActivityAction(host, 17))
                }
            }
        }
    }

    /**
     * Logs the request, then serializes it onto the websocket. TypeInfo is built from the static
     * type, so serialization uses PendingPaymentRequest whatever the runtime class of request.
     */
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun sendRequest(request: PendingPaymentRequest) {
        Logger2.log(null, 3, "Sent: " + request, null)
        try {
            val session = owner as DefaultClientWebSocketSession
            val kType = typeOf<PendingPaymentRequest>()
            val type = kType.javaType
            val kClass = PendingPaymentRequest::class
            val typeInfo = TypeInfo(kClass, kType)
            session.sendSerialized(request, typeInfo)
        } catch (e: Exception) {
            // Cancellation is rethrown so that coroutine cancellation still reaches the caller.
            if (e is CancellationException) throw e
            // A failure other than cancellation is logged with request.type and dropped, so the caller never sees it.
            Logger2.log(null, 5, "Error sending request: " + request.action + " error: " + e, null)
        }
    }
}
