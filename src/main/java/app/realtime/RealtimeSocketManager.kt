/*
 * Manages websocket connections to the backend and turns their frames into callbacks for the
 * payment and dashboard features. Each public connect variant wraps a session in a cold flow,
 * retries it on failure and launches it in the class's supervisor scope. The job is stored in
 * connectionJob, so a call made while that job is active starts nothing new. Connection changes
 * are published through connectionState, and the url-based flow resets it to DisconnectedEvent
 * whenever it ends. The session opened by connectSocket is kept in webSocketSession so that
 * disconnect and the ping timeout can close it.
 */
package app.realtime

import app.datastore.AuthTokensRepository
import app.session.SocketFlowCollector
import eu.sydania.lite.home.screens.wta_payment.remote.model.ActionPolymorphicSerializer
import eu.sydania.lite.home.screens.wta_payment.remote.model.WtaSocketOutgoingMessage as PendingPaymentRequest
import io.ktor.client.HttpClient
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.client.plugins.websocket.webSocket
import io.ktor.client.plugins.websocket.webSocketSession
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.header
import io.ktor.client.request.url
import io.ktor.websocket.CloseReason
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import io.ktor.websocket.readText
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.drop
import payment2.ActionMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.json.Json
import kotlin.time.Duration.Companion.seconds
import app.auth2.ApiClient
import app.receipt2.AnalyticsLogger
import logging.Logger2 as AppLogger
import analytics.logEvent
import io.ktor.serialization.kotlinx.KotlinxWebsocketSerializationConverter as CompositeHandler
import app.dorvatia.WebSocketPingSender

class RealtimeSocketManager(
    private val client: HttpClient,
    internal val json: Json,
    private val userProvider: AuthTokensRepository,
    private val paymentRepository: ApiClient,
    @JvmField internal val analytics: AnalyticsLogger,
    internal val pingSender: WebSocketPingSender,
) : RealtimeSocketApi {

    /**
     * SupervisorJob keeps one failing child, such as a flow or a close attempt, from cancelling
     * the scope and its siblings. With no dispatcher given, the coroutines run on
     * Dispatchers.Default.
     */
    internal val scope = CoroutineScope(SupervisorJob())
    internal val messageCodec = CompositeHandler(json)
    /**
     * Both flow-based connect variants check this before starting, and disconnect cancels and
     * clears it.
     */
    @JvmField internal var connectionJob: Job? = null

    // Outgoing message channel
    internal val outgoingChannel = Channel<PendingPaymentRequest>(Channel.UNLIMITED)

    /**
     * Cleared when each url-flow attempt starts and set once its session reports ready, so it
     * stays null while a connection is being attempted.
     */
    @JvmField internal var lastConnectedAt: Instant? = null

    // Shared WebSocket session
    @Volatile internal var webSocketSession: DefaultClientWebSocketSession? = null

    /**
     * A StateFlow only emits when the value changes, so setting DisconnectedEvent while already
     * disconnected reaches no collector.
     */
    @JvmField internal val connectionState = MutableStateFlow<ConnectionEvent>(DisconnectedEvent)
    val connectionStateFlow = connectionState.asStateFlow()

    init {
        // Collection begins with the replayed initial DisconnectedEvent, so the first log line
        // always shows that value.
        connectionState
            .onEach { event ->
                AppLogger.log("WS_STATE", 3, "[WS_STATE]: $event", null)
            }
            .launchIn(scope)
    }

    /**
     * Everything from a single session goes through one callbackFlow. A session that fails is
     * retried with backoff. A session that ends without an error completes the flow and is not
     * reopened.
     */
    override fun connect(
        url: String,
        isPaymentInProgress: () -> Boolean,
        headers: () -> Map<String, String>,
        onError: () -> Unit,
        refreshToken: suspend () -> Unit,
        onMessage: (Frame) -> Unit
    ) {
        // Backoff between reconnect attempts, doubled after each failure up to a minute and
        // reset once a session is ready
        var retryDelay = 2.seconds
        AppLogger.log(null, 3, "connecting to WS", null)
        val job = connectionJob
        if (job != null && job.isActive) {
            AppLogger.log("RealtimeSocketManager", 3, "connection already active, skipping connect", null)
        } else {
            // openSession suspends for the lifetime of the session and pushes each frame into the
            // flow's channel through send.
            connectionJob = callbackFlow<Frame> {
                openSession(
                    url,
                    headers,
                    isPaymentInProgress,
                    onFrame = { frame -> send(frame) },
                    onConnected = { connectionState.update { ConnectedEvent } },
                    onReady = { lastConnectedAt = Clock.System.now(); retryDelay = 2.seconds }
                )
                // callbackFlow throws IllegalStateException if its block returns with the channel
                // still open, so the channel is closed here and the flow completes normally once
                // the session ends.
                close()
            }
                .onStart { lastConnectedAt = null }
                .retryWhen { _, _ ->
                    resetConnectionState()
                    refreshToken()
                    delay(retryDelay)
                    retryDelay = (retryDelay * 2).coerceAtMost(60.seconds)
                    true
                }
                .catch { onError() }
                .onEach { frame -> onMessage(frame) }
                .onCompletion { resetConnectionState() }
                .launchIn(scope)
        }
    }

    private suspend fun openSession(
        socketUrl: String,
        headers: () -> Map<String, String>,
        isPaymentInProgress: () -> Boolean,
        onFrame: suspend (Frame) -> Unit,
        onConnected: suspend () -> Unit,
        onReady: (DefaultClientWebSocketSession) -> Unit
    ) {
        // The token is read once per attempt. A retry reads it again after refreshToken has run.
        val token = userProvider.getAuthTokens().idToken
        try {
            client.webSocket(
                request = {
                    url(socketUrl)
                    bearerAuth(token)
                    headers().forEach { (name, value) -> header(name, value) }
                },
                block = ConnectSessionBlock(this, onConnected, isPaymentInProgress, onFrame, onReady)
            )
        } finally {
            // Runs however the session ends, so pings never keep going for a closed socket.
            pingSender.stop()
        }
    }

    /**
     * The analytics event fires only on a change from another state to DisconnectedEvent. Callers
     * may therefore reset freely.
     */
    fun resetConnectionState() {
        val wasDisconnected = connectionState.value is DisconnectedEvent
        connectionState.update { DisconnectedEvent }
        if (!wasDisconnected) {
            analytics.tracker.logEvent("web_socket_disconnected")
        }
    }

    suspend fun forwardIncoming(
        scope: DefaultClientWebSocketSession,
        onMessage: () -> Boolean,
        onError: suspend (Frame) -> Unit
    ) {
        // The timeout lambda checks webSocketSession, which is the field set by connectSocket, and
        // not the session passed in. The close is launched in that session's scope.
        pingSender.restart(SocketLifecycleAction(this, 0)) {
            // No pong in time: the session is closed unless a payment is under way, and the
            // connect flow then reconnects.
            val session = webSocketSession
            if (session != null && !onMessage()) scope.launch { SharedSocketCloser(session, "ping timeout")() }
        }
        // collect returns when incoming closes, which ends the reading of this session.
        if (scope.isActive) {
            // Each received frame is handed to onError, which is the per-frame callback here
            // despite its name.
            scope.incoming.receiveAsFlow().collect { frame -> onError(frame) }
        }
    }

    /** The websocket address of the backend for [businessId]'s subscription. */
    private fun socketUrl(businessId: String): String =
        paymentRepository.getEndpoint().trimEnd('/').replaceFirst("http", "ws") + "/ws?businessId=" + businessId

    /**
     * The dashboard (WTA) subscription of [subscriptionId]'s business: frames go through
     * [SocketFlowCollector] (pongs to the ping sender, action messages to [onPairingActionMessage]),
     * state changes of the connection to [onConnectionStatusChanged].
     */
    fun connect(
        subscriptionId: String,
        onPairingNewMessage: (String) -> Unit,
        onPairingActionMessage: (ActionMessage) -> Unit,
        onConnectionFailed: (Throwable) -> Unit,
        onConnectionEstablished: () -> Unit,
        onConnectionStatusChanged: (Boolean, String) -> Unit,
    ) {
        // The previous status listener is replaced even when the inner connect skips because a
        // connection is already live.
        statusJob?.cancel()
        // drop(1) skips the value the StateFlow replays on subscription, so the callbacks only see
        // changes that happen after this call. Events other than connected or disconnected are
        // ignored.
        statusJob = connectionStateFlow.drop(1).onEach { event ->
            if (event is ConnectedEvent) onConnectionEstablished()
            if (event is ConnectedEvent || event is DisconnectedEvent) onConnectionStatusChanged(event is ConnectedEvent, event.toString())
        }.launchIn(scope)
        val onAction: suspend (ActionMessage) -> Unit = { onPairingActionMessage(it) }
        connect(
            url = socketUrl(subscriptionId),
            headers = { emptyMap() },
            onError = { onConnectionFailed(ConnectionFailedException("WTA socket connection failed")) },
            onMessage = { frame ->
                if (frame is Frame.Text) onPairingNewMessage(frame.readText())
                scope.launch { SocketFlowCollector(6, this@RealtimeSocketManager, onAction).emit(frame) }
            },
        )
    }

    @JvmField internal var statusJob: Job? = null

    private var stateLoggerJob: Job? = null

    /**
     * The online-payment channel of [businessId]: session updates reach [onStatusChanged] as they
     * come; a going-away close ends in [onFailure] (the caller reconnects), other errors in
     * [onError].
     */
    @Suppress("UNCHECKED_CAST")
    fun connect(
        businessId: String,
        onStatusChanged: (PaymentSessionUpdate) -> Unit,
        onError: (String?) -> Unit,
        onFailure: () -> Unit,
    ) {
        val job = connectionJob
        // An early return here leaves the previous state logger and callbacks in place.
        if (job != null && job.isActive) return
        val onEvent: (ConnectionEvent2) -> Unit = { event -> if (event is PaymentSessionUpdate) onStatusChanged(event) }
        val policy = ReconnectPolicy(this, { userProvider.getAuthTokens(); true }, 1.seconds)
        stateLoggerJob?.cancel()
        // These helper objects are cast to the function types the flow operators expect. Generic
        // parameters are not checked at runtime, so a mismatch only shows up when the lambda is
        // called.
        stateLoggerJob = connectionState.onEach(StateLogger(2, null) as suspend (ConnectionEvent) -> Unit).launchIn(scope)
        connectionJob = callbackFlow<ConnectionEvent2> {
            ConnectionProducer(this@RealtimeSocketManager, socketUrl(businessId), SocketLifecycleAction(this@RealtimeSocketManager, 0)) {}(this)
        }
            .onStart(OnConnectingAction(this, null) as suspend FlowCollector<ConnectionEvent2>.() -> Unit)
            .retryWhen { cause, attempt -> policy(this, cause, attempt) }
            .catch { error ->
                onError(error.message)
                (OnErrorAction(this@RealtimeSocketManager, onFailure, null) as suspend FlowCollector<ConnectionEvent2>.(Throwable) -> Unit)(this, error)
            }
            .onCompletion(ResetRecoveryCollector(this, null) as suspend FlowCollector<ConnectionEvent2>.(Throwable?) -> Unit)
            .onEach(EventForwarder(onEvent, null) as suspend (ConnectionEvent2) -> Unit)
            .launchIn(scope)
    }

    /**
     * Opens the session at [url] and returns: the session's frames are read in the manager scope
     * (each one calls [onMessage], action messages reach [onWtaMessage]), the outgoing channel is
     * drained into it, and its close reason goes to [onClosed].
     */
    suspend fun connectSocket(
        url: String,
        onConnect: () -> Unit,
        onMessage: () -> Unit,
        onWtaMessage: suspend (ActionMessage) -> Unit,
        onConnected: suspend () -> Unit,
        onClosed: (CloseReason?) -> Any?,
    ) {
        // Unlike webSocket in openSession, webSocketSession returns an open session that outlives
        // this call. It stays open until it is closed or its scope is cancelled.
        val token = userProvider.getAuthTokens().idToken
        val session = client.webSocketSession {
            url(url)
            bearerAuth(token)
        }
        webSocketSession = session
        onConnected()
        onConnect()
        // These three coroutines are children of the session's own scope, so they end when the
        // session is cancelled.
        session.launch { ClosedWatcher(session) { onClosed(it) }() }
        session.launch { ChannelCollector(this@RealtimeSocketManager, session)() }
        session.launch {
            for (frame in session.incoming) {
                onMessage()
                if (frame is Frame.Text) {
                    // A message that cannot be decoded is logged and skipped, so the loop keeps
                    // reading. An exception thrown by onWtaMessage is outside runCatching and ends
                    // this reading coroutine.
                    runCatching { json.decodeFromString(ActionPolymorphicSerializer, frame.readText()) }
                        .onSuccess { onWtaMessage(it) }
                        .onFailure { AppLogger.log(null, 5, "Unreadable message: ${it.message}", null) }
                }
            }
        }
    }

    fun disconnect(reason: String) {
        AppLogger.log(null, 3, "disconnect from WS: $reason", null)

        // Stop ping sender
        pingSender.stop()

        // Close the shared WebSocket session cleanly.
        val session = webSocketSession
        // The field is cleared before closing, so a ping timeout that fires meanwhile finds null
        // and does not close the session a second time.
        webSocketSession = null
        if (session != null && session.isActive) {
            AppLogger.log("RealtimeSocketManager", 3, "Closing shared WebSocket gracefully: $reason", null)
            // close is a suspend call and this method is not, so the close runs in the manager
            // scope. A failure is only logged.
            scope.launch {
                runCatching {
                    session.close(CloseReason(CloseReason.Codes.NORMAL, reason))
                }.onFailure {
                    AppLogger.log("RealtimeSocketManager", 3, "Unable to close session: ${it.message}", null)
                }
            }
        } else {
            AppLogger.log("RealtimeSocketManager", 3, "No active WebSocket to close", null)
        }

        // Cancelling triggers the flow's onCompletion. Clearing the field means the next connect
        // starts a new flow.
        connectionJob?.cancel()
        connectionJob = null

        // This call and the flow's own reset may both run, and only the first one logs the
        // disconnect event. statusJob and stateLoggerJob keep collecting after this.
        resetConnectionState()
    }
}
