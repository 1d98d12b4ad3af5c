/*
 * Keeps a realtime socket open in dashboard payment mode and reports its status to the UI. The
 * constructor wires four streams: outgoing messages from the dispatcher's fifth flow go to
 * handleStateChange on dispatchScope, while login state, app foreground/background and socket
 * connection events are collected on collectScope. connectSocket opens connections, disconnect
 * closes them, and restartConnection chains the two. When the status changes to disconnected, a
 * DelayedRestart is scheduled for 5000 ms later and held in connectionJob, so the next disconnect
 * can cancel it. Once a connection is established, any payment still waiting is reported as
 * aborted, and mutableState carries the loading and connection status out through state and
 * bannerState.
 */
package app.dorvatia

import android.content.Context
import app.commerce.TransactionType2
import app.platform.ContextProvider
import app.datastore.AppSettingsRepository
import app.datastore.UserRepository
import logging.Logger2 as AppLog
import app.model.PaymentMode2 as PaymentMode
import payment2.DorvaTiaState as PaymentState
import app.realtime.ConnectedEvent
import app.bootstrap.DorvaTiaBannerState
import kotlinx.coroutines.flow.map
import app.realtime.InitPaymentActionReceived
import app.forgotpassword.MultiCallback
import app.realtime.DisconnectedEvent
import app.realtime.RealtimeSocketApi
import app.realtime.RealtimeSocketManager
import app.realtime.RemoteApiClient
import app.receipt.ReceiptPrinter
import app.task.LoginServiceState
import app.task.TaskHolder
import eu.sydania.lite.common.core.AppForegroundTracker as AppLifecycleProvider
import app.model.AppLifecycleState
import eu.sydania.lite.home.screens.wta_payment.remote.model.DorvaTiaInitiatePaymentData
import eu.sydania.lite.home.screens.wta_payment.remote.model.WtaSocketOutgoingMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Precondition: realtimeSocketManager must be a RealtimeSocketManager. Every use casts it,
 * including observeSocketConnectionStatus called from init, so any other RealtimeSocketApi
 * implementation makes construction throw ClassCastException.
 */
class DorvaTiaManager(
    val context: Context,
    val homeApi: RemoteApiClient,
    val userDetailsStore: UserRepository,
    val appSettingsStore: AppSettingsRepository,
    val paymentState: DorvaTiaProcessor,
    val contextProvider: ContextProvider,
    loginForActionService: TaskHolder,
    val wtaOutgoingMessageDispatcher: ReceiptPrinter,
    appLifecycleProvider: AppLifecycleProvider,
    val realtimeSocketManager: RealtimeSocketApi,

    ) {

    /**
     * Holds the scheduled delayed restart. disconnect cancels it, and DelayedRestart clears it
     * before reconnecting, so the disconnect inside that reconnect does not cancel the restart
     * that is running.
     */
    internal var connectionJob: Job? = null
    internal var loginJob: Job? = null

    /**
     * Runs the collector of outgoing messages. With SupervisorJob, a failure in that collector
     * ends it without cancelling the scope itself.
     */
    private val dispatchScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    internal var pendingRetries: Int = 0

    /**
     * Holds the login, lifecycle and connection-state collectors started from init. With
     * SupervisorJob, one collector failing does not cancel the other two.
     */
    internal val collectScope  = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Starts with loading off, null in its second field and DisconnectedEvent, so bannerState
     * reports not connected until the socket's own state flow changes it.
     */
    val mutableState = MutableStateFlow(PaymentState(false, null, DisconnectedEvent))
    val state = mutableState.asStateFlow()

    /**
     * All collectors start here, so the manager reacts to message, login, lifecycle and socket
     * events from construction on, with no separate start call.
     */
    init {
        wtaOutgoingMessageDispatcher.fifth
            .onEach(::handleStateChange)
            .launchIn(dispatchScope)

        observeLoginForActionService(loginForActionService)

        observeAppForegroundBackground(appLifecycleProvider)

        observeSocketConnectionStatus()
    }

    fun connectSocket() {
        // Only dashboard payment mode opens a socket. In any other mode every connect request
        // returns here, including restarts from login, foreground or a retry.
        if (appSettingsStore.currentSettings().paymentMode != PaymentMode.DorvaTia) {
            AppLog.d { "Payment mode is not WTA" }
            return
        }
        // Makes repeated calls while connected no-ops, so a direct second connect does not open a
        // second connection.
        if ((realtimeSocketManager as RealtimeSocketManager).connectionStateFlow.value is ConnectedEvent) {
            AppLog.d { "already connected" }
            return
        }

        // The signed-in user's business id becomes the socket subscription id. It is read anew on
        // each connect, so a reconnect after login uses the current merchant.
        val merchantId = userDetailsStore.getUserDetails().businessId

        (realtimeSocketManager as RealtimeSocketManager).connect(
            subscriptionId = merchantId,
            onPairingNewMessage = { newMessage ->
                AppLog.d { "received new message: $newMessage" }
            },
            onPairingActionMessage = { actionMessage ->
                AppLog.d { "received action message: $actionMessage" }
                MultiCallback(this, 22).invoke(InitPaymentActionReceived(actionMessage))
            },
            onConnectionFailed = { throwable ->
                setLoading(false)
                AppLog.d { "WTA connection failed: ${throwable.message}" }
                app.session2.ParcelReader.crashlytics().recordException(throwable)
            },
            onConnectionEstablished = {
                setLoading(false)
                sendPendingPayment()
                AppLog.d { "WTA connection established" }
            },
            onConnectionStatusChanged = { isConnected, reason ->
                AppLog.d { "isConnected: $isConnected and reason: $reason" }
                setLoading(false)
                if (!isConnected) {
                    // disconnect runs before connectionJob is assigned. It cancels the old retry,
                    // and assigning afterwards keeps this same call from cancelling the new one.
                    disconnect("Socket Connection status change $reason")
                    // Retry the connection after a delay
                    connectionJob =
                        CoroutineScope(SupervisorJob() + Dispatchers.Default).launch {
                            // Example: the socket drops at t=0 and the retry calls
                            // restartConnection at t=5000 ms. If that attempt also reports
                            // disconnected, another 5000 ms retry is scheduled; this method sets
                            // no limit on attempts.
                            DelayedRestart(5000, this@DorvaTiaManager).run()
                        }
                }
            }
        )
    }

    /**
     * Cancels a scheduled retry before closing the socket, so a background or logout disconnect is
     * not undone 5 seconds later. It does not null connectionJob; the logged-out branch does that
     * itself.
     */
    fun disconnect(reason: String) {
        connectionJob?.cancel()
        (realtimeSocketManager as RealtimeSocketManager).disconnect(reason)
        AppLog.d(source = "DorvaTiaManager") { "DorvaTiaManager disconnected" }
    }

    /**
     * Writes only the screenConnected field. Every call in this class passes false, clearing the
     * flag once an attempt or login change has an outcome.
     */
    internal fun setLoading(isLoading: Boolean) {
        mutableState.update {
            it.copy(screenConnected = isLoading)
        }
    }

    /**
     * Reports the payment left waiting as aborted. lastPaymentInfo takes precedence and is sent as
     * a Charge; otherwise pendingTransaction is sent as a Refund. Example: lastPaymentInfo null
     * and pendingTransaction with amountCents 1500 gives amount 1500, type Refund and that
     * transaction's session id.
     */
    private fun sendPendingPayment() {
        // Get the supplier payment ID
        val supplierPaymentId = paymentState.lastPaymentInfo?.internalSessionId
            ?: paymentState.pendingTransaction?.internalSessionId
        val amount = paymentState.lastPaymentInfo?.amountCents
            ?: paymentState.pendingTransaction?.amountCents

        val transactionType = when {
            paymentState.lastPaymentInfo != null -> TransactionType2.Charge
            paymentState.pendingTransaction != null -> TransactionType2.Refund
            else -> null
        }

        // Both payment fields are cleared after their values are captured and before dispatch. A
        // second call therefore finds nothing pending and sends a null type and amount if a
        // payment id is still set.
        contextProvider.cancelPending()
        paymentState.lastPaymentInfo = null
        paymentState.pendingTransaction = null

        // A null current payment or a null paymentId yields an empty id, and then no abort is
        // dispatched even though the pending fields were cleared. A currentPayment of any other
        // type makes the cast throw.
        val paymentId =
            (wtaOutgoingMessageDispatcher.currentPayment as DorvaTiaInitiatePaymentData?)?.paymentId ?: ""
        if (paymentId.isNotEmpty()) {
            val wtaSocketOutgoingMessage =
                WtaSocketOutgoingMessage.createAbortedPayment(
                    paymentId,
                    transactionType,
                    amount,
                    internalSessionId = supplierPaymentId,
                )
            wtaOutgoingMessageDispatcher.dispatchMessage(wtaSocketOutgoingMessage)
        }
    }

    private fun observeLoginForActionService(
        loginForActionService: TaskHolder
    ) {
        AppLog.d(source = "DorvaTiaManager") { "observeLoginForActionService" }

        // Each login state maps to a connection action. In progress clears loading and releases
        // the context provider's resources, logged in reconnects, and logged out disconnects and
        // drops the retry job.
        loginForActionService.loggedInStateFlow
            .onEach { isLoginInProgress ->
                when (isLoginInProgress) {
                    LoginServiceState.IN_PROGRESS -> {
                        setLoading(false)
                        contextProvider.cleanResources()
                        AppLog.d { "DorvaTiaManager login in progress" }
                    }

                    LoginServiceState.LOGGED_IN -> {
                        AppLog.d { "DorvaTiaManager is now logged in" }
                        restartConnection()
                    }

                    LoginServiceState.LOGGED_OUT -> {
                        disconnect(reason = "Login service logged out")
                        // The job was already cancelled by disconnect; dropping the reference
                        // leaves no stale retry held.
                        connectionJob = null
                        setLoading(false)
                        AppLog.d { "DorvaTiaManager login in progress" }
                    }
                }
            }
            .launchIn(collectScope)
            .invokeOnCompletion {
                AppLog.d { "DorvaTiaManager login state observer completed" }
            }
    }

    /**
     * Messages arrive one at a time in emission order, because onEach runs sequentially in a
     * single collector. Each message gets a fresh ConnectionStateHandler built on this manager and
     * invoked with it.
     */
    private suspend fun handleStateChange(message: WtaSocketOutgoingMessage) {
        AppLog.d { "Received message: $message" }
        ConnectionStateHandler(this)(message)
    }

    /** Sends [message] on the socket, or hands a payment update to the worker while disconnected. */
    suspend fun sendMessage(message: WtaSocketOutgoingMessage) {
        PaymentUpdateSender(this, message).run()
    }

    /**
     * Casts on every read instead of caching a typed reference.
     */
    internal val socketClient: RealtimeSocketManager get() = realtimeSocketManager as RealtimeSocketManager

    /** The pending dashboard payment is given up (the merchant left its screen): it is reported aborted. */
    fun cancel() = sendPendingPayment()

    /**
     * Disconnecting first also cancels any scheduled retry, so a restart never leaves an older
     * delayed restart queued behind it.
     */
    internal fun restartConnection() {
        AppLog.d(source = "DorvaTiaManager") { "RestartConnection called" }
        disconnect("Restarting connection")
        connectSocket()
    }

    private fun observeAppForegroundBackground(appLifecycleProvider: AppLifecycleProvider) {
        // Foreground reconnects, still subject to connectSocket's payment-mode check. Background
        // disconnects, which also cancels a pending retry.
        appLifecycleProvider.state.onEach { event ->
            when (event) {
                AppLifecycleState.OnForeground -> {
                    AppLog.d { "App entered foreground" }
                    restartConnection()
                }

                AppLifecycleState.OnBackground -> {
                    AppLog.d { "App entered background" }
                    disconnect("App entered background")
                }
            }
        }.launchIn(collectScope)
            .invokeOnCompletion {
                AppLog.d {
                    "DorvaTiaManager login state observer completed"
                }
            }
    }

    /** The home screen's WTA banner: shown in dashboard payment mode, connected while the socket is open. */
    val bannerState = state.map {
        // The payment mode is read only when state emits, so a mode change alone does not update
        // the banner until mutableState next changes to a distinct value.
        DorvaTiaBannerState(it.realtimeConnectionState is ConnectedEvent, appSettingsStore.currentSettings().paymentMode == PaymentMode.DorvaTia)
    }

    /**
     * Each connection event, in order, builds a ConnectionStateUpdater with this manager and calls
     * update.
     */
    private fun observeSocketConnectionStatus() {
        (realtimeSocketManager as RealtimeSocketManager).connectionStateFlow
            .onEach { event ->
                ConnectionStateUpdater(event, this).update()
            }
            .launchIn(collectScope)
    }
}

/** Queues [request] for the open WTA session (the session's sender drains the queue). */
internal suspend fun RealtimeSocketManager.sendRequest(request: WtaSocketOutgoingMessage) = app.realtime.SendMessageBlock(this, request)(scope)
