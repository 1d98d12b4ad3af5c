package app.realtime

import eu.sydania.lite.common.core.DeviceInfoProvider
import eu.sydania.lite.home.screens.wta_payment.remote.model.PendingPaymentRequest
import io.ktor.client.HttpClient
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.client.plugins.websocket.webSocket
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.header
import io.ktor.client.request.url
import io.ktor.websocket.CloseReason
import io.ktor.websocket.Frame
import io.ktor.websocket.close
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
import app.ui.navigation.CompositeHandler
import app.dorvatia.WebSocketPingSender

class RealtimeSocketManager(
    private val client: HttpClient,
    internal val json: Json,
    private val userProvider: DeviceInfoProvider,
    private val paymentRepository: ApiClient,
    private val analytics: AnalyticsLogger,
    private val pingSender: WebSocketPingSender,
) : RealtimeSocketApi {

    /**
     * SupervisorJob keeps one failed child, such as a failed close, from cancelling the connection
     * and logger.
     */
    private val scope = CoroutineScope(SupervisorJob())
    private val messageCodec = CompositeHandler(json)
    private var connectionJob: Job? = null

    // Outgoing message channel
    internal val outgoingChannel = Channel<PendingPaymentRequest>(Channel.UNLIMITED)

    private var lastConnectedAt: Instant? = null

    // Shared WebSocket session
    @Volatile internal var webSocketSession: DefaultClientWebSocketSession? = null

    /**
     * Starts as Disconnected, so an early reset logs no disconnect event.
     */
    private val _connectionState = MutableStateFlow<ConnectionEvent>(DisconnectedEvent)
    val connectionStateFlow = _connectionState.asStateFlow()

    init {
        _connectionState
            .onEach { event ->
                AppLogger.log("WS_STATE", 3, "[WS_STATE]: $event", null)
            }
            .launchIn(scope)
    }

    override fun connect(
        url: String,
        isPaymentInProgress: () -> Boolean,
        headers: () -> Map<String, String>,
        onError: () -> Unit,
        refreshToken: suspend () -> Unit,
        onMessage: (Frame) -> Unit
    ) {
        // Backoff between reconnect attempts, doubled after each failure
        var retryDelay = 2.seconds
        AppLogger.log(null, 3, "connecting to WS", null)
        val job = connectionJob
        // While the job is active, another call is ignored, including its different callbacks.
        if (job != null && job.isActive) {
            AppLogger.log("RealtimeSocketManager", 3, "connection already active, skipping connect", null)
        } else {
            connectionJob = callbackFlow<Frame> {
                openSession(
                    url,
                    headers,
                    isPaymentInProgress,
                    onFrame = { frame -> send(frame) },
                    onConnected = { _connectionState.update { ConnectedEvent } },
                    onReady = { lastConnectedAt = Clock.System.now() }
                )
                // A session that ends without an exception completes the flow, so no reconnect
                // happens; only exceptions reach retryWhen.
                close()
            }
                .onStart { lastConnectedAt = null }
                .retryWhen { _, _ ->
                    resetConnectionState()
                    refreshToken()
                    delay(retryDelay)
                    retryDelay *= 2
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
        // Read on every attempt, so a retry after refreshToken uses the credentials current at
        // that moment.
        val token = userProvider.getCredentials().token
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
            // Runs on normal end and on failure, so no pinger outlives its session.
            pingSender.stop()
        }
    }

    fun resetConnectionState() {
        // Logs analytics only on a real transition, so repeated resets from retry, completion and
        // disconnect() log once.
        val wasDisconnected = _connectionState.value is DisconnectedEvent
        _connectionState.update { DisconnectedEvent }
        if (!wasDisconnected) {
            analytics.tracker.logEvent("web_socket_disconnected")
        }
    }

    internal suspend fun forwardIncoming(
        scope: DefaultClientWebSocketSession,
        onMessage: () -> Boolean,
        onError: suspend (Frame) -> Unit
    ) {
        // Passes a getter so the pinger reads the current session, which becomes null after
        // disconnect().
        pingSender.start({ webSocketSession }, onMessage)
        // collect returns when incoming closes; the loop stops once the session is no longer
        // active.
        while (scope.isActive) {
            scope.incoming.receiveAsFlow().collect { frame -> onError(frame) }
        }
    }

    fun disconnect(reason: String) {
        AppLogger.log(null, 3, "disconnect from WS: $reason", null)

        // Stop ping sender
        pingSender.stop()

        // Close the shared WebSocket session cleanly.
        val session = webSocketSession
        // Cleared before closing so the pinger and a second disconnect() do not reuse it.
        webSocketSession = null
        if (session != null && session.isActive) {
            AppLogger.log("RealtimeSocketManager", 3, "Closing shared WebSocket gracefully: $reason", null)
            // close() suspends, so it runs on the manager scope; failures are only logged.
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

        // Cancelling runs onCompletion, whose reset adds no second analytics event.
        connectionJob?.cancel()
        connectionJob = null

        resetConnectionState()
    }
}
