// Stand-in for the merchant backend: the WTA/dashboard payment websocket (subscription by business,
// ping/pong, initiatePayment/abortPayment to the app, its updatePaymentSession answers), the
// paymentSessions/ update, and the online-payment sessions with their customer checkout page.
package stubs.backend

import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.server.request.receiveParameters
import io.ktor.server.response.respond
import io.ktor.server.response.respondText
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.server.websocket.webSocket
import io.ktor.websocket.CloseReason
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import io.ktor.websocket.readText
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import java.time.Instant

/** One subscribed websocket; messages to the app queue in [out]. */
class GatewaySocket(val id: String, val businessId: String, val deviceId: String) {
    val out = Channel<String>(Channel.UNLIMITED)

    fun send(message: JsonObject) {
        println("[backend ws] $id -> $message")
        out.trySend(message.toString())
    }
}

/** A payment the dashboard asked the app to take (or refund); [updates] are the app's answers. */
class WtaPayment(val id: String, val businessId: String, val request: JsonObject) {
    var status = "pending"
    val updates = ArrayList<JsonObject>()
}

class OnlineSession(val id: String, val businessId: String, val userId: String, val request: JsonObject, val expiresAt: Instant) {
    var status = "pending"
    var firstOpenedAt: String? = null
    var resultCode: String? = null
    var pspReference: String? = null
    var transactionId: String? = null
    var reason: String? = null
    val amount get() = request.str("amount")!!.toLong()
}

internal fun BackendStub.push(businessId: String, message: JsonObject) = sockets.filter { it.businessId == businessId }.forEach { it.send(message) }

internal fun BackendStub.startPayment(
    amountCents: Long, tipCents: Long, transactionType: String, originalSaleId: String?,
    description: String, currency: String, businessId: String,
): String {
    val targets = sockets.filter { it.businessId == businessId }
    check(targets.isNotEmpty()) { "No device of $businessId is connected to the payment websocket" }
    val now = Instant.now().toString()
    val data = obj(
        "_id" to newId("payment"), "amount" to amountCents, "businessId" to businessId, "createdAt" to now,
        "currency" to currency, "description" to description, "discount" to 0, "status" to "pending",
        "originalSaleId" to originalSaleId, "tip" to tipCents, "transactionType" to transactionType, "updatedAt" to now,
    )
    val payment = WtaPayment(data.str("_id")!!, businessId, data)
    payments[payment.id] = payment
    targets.forEach { it.send(obj("action" to "initiatePayment", "data" to data.with("connectionId" to it.id, "deviceId" to it.deviceId))) }
    return payment.id
}

internal fun BackendStub.sendAbort(paymentId: String) {
    val payment = payments[paymentId] ?: error("No payment $paymentId")
    push(payment.businessId, obj("action" to "abortPayment", "data" to obj("paymentId" to paymentId)))
}

private fun BackendStub.updatePayment(paymentId: String?, update: JsonObject) {
    val payment = payments[paymentId] ?: fail(404, "Payment session $paymentId not found")
    payment.status = update.str("status") ?: payment.status
    payment.updates += update
}

private fun BackendStub.onSocketMessage(socket: GatewaySocket, text: String) = synchronized(this) {
    println("[backend ws] ${socket.id} <- $text")
    val message = runCatching { Json.parseToJsonElement(text) as JsonObject }.getOrNull() ?: return
    record(message)
    when (message.str("action")) {
        "ping" -> socket.send(obj("action" to "pong", "message" to (message.str("timestampUTC") ?: Instant.now().toString())))
        "updatePaymentSession" -> runCatching { updatePayment(message.obj("data")?.str("paymentId"), message.obj("data")!!) }
    }
}

private fun OnlineSession.dto() = obj(
    "sessionId" to id, "status" to status, "amount" to amount / 100.0, "tip" to request.str("tip")?.toLong()?.div(100.0),
    "currency" to (request.str("currency") ?: "EUR"), "resultCode" to resultCode, "pspReference" to pspReference,
    "transactionId" to transactionId, "channel" to (request.str("channel") ?: "terminal"), "firstOpenedAt" to firstOpenedAt,
    "expiresAt" to expiresAt.toString(),
)

/** Changes a session's status and tells the business's sockets (onlinePaymentUpdate). */
private fun BackendStub.setStatus(session: OnlineSession, status: String) {
    session.status = status
    push(session.businessId, obj("action" to "onlinePaymentUpdate", "data" to obj(
        "sessionId" to session.id, "status" to status, "resultCode" to session.resultCode, "pspReference" to session.pspReference,
        "transactionId" to session.transactionId, "reason" to session.reason, "firstOpenedAt" to session.firstOpenedAt,
    )))
}

internal fun BackendStub.settleSession(sessionId: String, authorised: Boolean) {
    val session = sessions[sessionId] ?: error("No session $sessionId")
    check(session.status == "pending") { "Session $sessionId is ${session.status}" }
    session.pspReference = newId("psp")
    if (authorised) {
        session.resultCode = "Authorised"
        session.transactionId = addTxn(
            "businessId" to session.businessId, "userId" to session.userId, "transactionType" to SALE,
            "amount" to money(session.amount), "tip" to session.request.str("tip")?.toLong()?.let(::money),
            "discount" to session.request.str("discount")?.toLong()?.let(::money), "transactionChannel" to "ONLINE",
            "description" to session.request.str("description"), "partnerReferenceId" to session.request.str("internalSessionId"),
        ).str("_id")
    } else {
        session.resultCode = "Refused"
        session.reason = "Refused by the issuer"
    }
    setStatus(session, if (authorised) "authorised" else "refused")
}

internal fun BackendStub.gatewayRoutes(route: Route) = route.apply {
    webSocket("/ws") {
        val user = synchronized(this@gatewayRoutes) { bearerUser(call.request.headers[HttpHeaders.Authorization]) }
        val businessId = call.request.queryParameters["businessId"] ?: user?.businessId
        if (user == null || businessId != user.businessId) {
            close(CloseReason(CloseReason.Codes.VIOLATED_POLICY, "Unauthorized"))
            return@webSocket
        }
        val socket = GatewaySocket(newId("connection"), businessId!!, call.request.headers["deviceId"] ?: "")
        sockets += socket
        println("[backend ws] ${socket.id} subscribed to $businessId")
        val sender = launch { for (message in socket.out) send(Frame.Text(message)) }
        try {
            for (frame in incoming) if (frame is Frame.Text) onSocketMessage(socket, frame.readText())
        } finally {
            sockets -= socket
            sender.cancel()
            println("[backend ws] ${socket.id} closed")
        }
    }
    api(HttpMethod.Put, "paymentSessions/{id}") {
        val payment = payments[p("id")]
        if (payment != null && payment.businessId != user.businessId) fail(403, "No access to payment ${p("id")}")
        updatePayment(p("id"), body.with("paymentId" to p("id")))
        Unit
    }
    api(HttpMethod.Post, "online-payments/sessions") {
        val key = header("Idempotency-Key") ?: fail(400, "Idempotency-Key header is required")
        val existing = idempotent["session/$key"]
        val session = if (existing != null) sessions[existing.str("sessionId")]!! else {
            val businessId = business().str("_id")!!
            if ((b("amount")?.toLongOrNull() ?: 0) <= 0) fail(422, "amount must be positive")
            val ttl = b("expiresInSeconds")?.toLongOrNull() ?: 900
            OnlineSession(newId("session"), businessId, user.id, body, Instant.now().plusSeconds(ttl)).also {
                sessions[it.id] = it
                idempotent["session/$key"] = obj("sessionId" to it.id)
                scope.launch {
                    delay(ttl * 1000)
                    synchronized(this@gatewayRoutes) { if (it.status == "pending") setStatus(it, "expired") }
                }
            }
        }
        obj(
            "sessionId" to session.id, "checkoutUrl" to "$baseUrl/checkout/${session.id}", "status" to session.status,
            "existing" to (existing != null), "expiresAt" to session.expiresAt.toString(),
        )
    }
    api(HttpMethod.Get, "online-payments/sessions/{id}") {
        sessions[p("id")]?.takeIf { it.businessId == user.businessId }?.dto() ?: fail(404, "Session not found")
    }
    api(HttpMethod.Post, "online-payments/sessions/{id}/cancel") {
        val session = sessions[p("id")]?.takeIf { it.businessId == user.businessId } ?: fail(404, "Session not found")
        if (session.status != "pending") fail(409, "Session is ${session.status}")
        setStatus(session, "cancelled")
        obj("sessionId" to session.id, "status" to session.status)
    }
    // The customer's checkout page behind checkoutUrl: opening it is reported, the form pays or refuses.
    get("checkout/{id}") {
        val page = synchronized(this@gatewayRoutes) {
            sessions[call.parameters["id"]]?.let { session ->
                if (session.firstOpenedAt == null && session.status == "pending") {
                    session.firstOpenedAt = Instant.now().toString()
                    setStatus(session, session.status)
                }
                val form = if (session.status != "pending") "" else
                    "<form method='post'><button name='result' value='authorised'>Pay</button><button name='result' value='refused'>Decline</button></form>"
                "<html><body>Pay ${money(session.amount)} ${session.request.str("currency") ?: "EUR"} to " +
                    "${businesses[session.businessId]?.str("businessTradeName")}: ${session.status}$form</body></html>"
            }
        }
        if (page == null) call.respond(HttpStatusCode.NotFound) else call.respondText(page, ContentType.Text.Html)
    }
    post("checkout/{id}") {
        val authorised = call.receiveParameters()["result"] == "authorised"
        val error = runCatching { payOnlineSession(call.parameters["id"]!!, authorised) }.exceptionOrNull()
        call.respondText(error?.message ?: if (authorised) "Payment authorised" else "Payment refused")
    }
}
