// Stand-in for the merchant backend, which can't be had here: the REST API the app's clients call
// (account/, transactions/, shifts/, online-payments/, files/, reports, receipts, pax-terminals ...)
// and the WTA payment websocket, served by a ktor server on 127.0.0.1. State is kept in memory per
// run, seeded from seed.json beside this file; mail the real backend would send goes to stdout and
// sentMail.
package stubs.backend

import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.Application
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.ApplicationCallPipeline
import io.ktor.server.application.call
import io.ktor.server.application.install
import io.ktor.server.cio.CIO
import io.ktor.server.engine.embeddedServer
import io.ktor.server.request.httpMethod
import io.ktor.server.request.receiveText
import io.ktor.server.request.uri
import io.ktor.server.response.header
import io.ktor.server.response.respondText
import io.ktor.server.routing.Route
import io.ktor.server.routing.route
import io.ktor.server.routing.routing
import io.ktor.server.websocket.WebSockets
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import java.io.Closeable
import java.io.File
import java.math.BigDecimal
import java.security.SecureRandom
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/** A mail the real backend would have sent; [code] is the one-time code it carries, if any. */
data class Mail(val to: String, val subject: String, val body: String, val code: String? = null)

/**
 * Start with [BackendStub.start]; point the app's endpoint at [baseUrl] and its gateway at [wsUrl].
 * The public functions below are what the dashboard or a customer would do; tests and the launcher
 * call them.
 */
class BackendStub private constructor(seed: JsonObject) : Closeable {
    internal val timeZone: ZoneId = ZoneId.of(seed.str("timeZone") ?: "UTC")
    internal val apk = seed["apk"]!!.jsonObject
    internal val reviewRedirectPage = seed.str("reviewRedirectPage") ?: ""
    internal val businesses = seed.list("businesses").associateBy { it.str("_id")!! }.toMutableMap()
    internal val users = seed.list("users").associate { it.str("_id")!! to it.toUser() }.toMutableMap()
    internal val invitations = seed.list("invitations")
        .associate { it.str("email")!!.lowercase() to Invitation(it.str("businessId")!!, it.str("role")!!) }.toMutableMap()
    internal val txns = seed.list("transactions").associateBy { it.str("_id")!! }.let { LinkedHashMap(it) }
    internal val tokens = HashMap<String, Token>()
    internal val challenges = ArrayList<Challenge>()
    internal val easyCodes = HashMap<String, Pair<String, Instant>>()
    internal val idempotent = HashMap<String, JsonObject>()
    internal val shifts = ArrayList<JsonObject>()
    internal val files = HashMap<String, Pair<ContentType, ByteArray>>()
    /** The storage bucket's documents: title by object name. */
    internal val documents = seed.list("documents").associate { it.str("name")!! to it.str("title")!! }
    internal val uploadKeys = HashMap<String, String>()
    internal val couplings = HashMap<String, String>()
    internal val terminals = HashMap<String, String>()
    internal val softpayAppIds = HashMap<String, String>()
    internal val reviewLinks = HashMap<String, String>()
    internal val sessions = LinkedHashMap<String, OnlineSession>()
    internal val payments = LinkedHashMap<String, WtaPayment>()
    internal val sockets = CopyOnWriteArrayList<GatewaySocket>()
    private val mail = CopyOnWriteArrayList<Mail>()
    private val received = CopyOnWriteArrayList<JsonObject>()
    private val random = SecureRandom()
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val server = embeddedServer(CIO, port = 0, host = "127.0.0.1") { module() }

    /** How long an id token (the Bearer token) stays valid; set it short to make the app refresh. */
    var idTokenTtl: Duration = Duration.ofHours(1)
    lateinit var baseUrl: String
        private set
    lateinit var wsUrl: String
        private set

    /** Mail sent so far, oldest first: OTP codes, invitations, reports, shift summaries. */
    val sentMail: List<Mail> get() = mail.toList()

    /** Every message the app sent on the websocket, oldest first (ping, updatePaymentSession ...). */
    val socketMessages: List<JsonObject> get() = received.toList()

    /** Number of open websocket subscriptions. */
    val connections: Int get() = sockets.size

    /** The newest one-time code mailed to [email]. */
    fun lastCode(email: String): String? = mail.lastOrNull { it.to.equals(email, true) && it.code != null }?.code

    /** Polls [probe] until it gives a value, for waiting on the app's requests and socket answers. */
    fun <T : Any> waitFor(timeoutMs: Long = 120_000, probe: BackendStub.() -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            synchronized(this) { probe() }?.let { return it }
            check(System.currentTimeMillis() < end) { "Timed out waiting on the backend stand-in" }
            Thread.sleep(20)
        }
    }

    private fun start(): BackendStub {
        server.start(wait = false)
        val port = runBlocking { server.engine.resolvedConnectors().first().port }
        baseUrl = "http://127.0.0.1:$port"
        wsUrl = "ws://127.0.0.1:$port/ws"
        println("[backend] stand-in listening on $baseUrl (websocket $wsUrl)")
        return this
    }

    override fun close() {
        scope.cancel()
        server.stop(100, 1000)
    }

    internal fun sendMail(to: String, subject: String, body: String, code: String? = null) {
        mail += Mail(to, subject, body, code)
        println("[backend mail] to: $to | $subject\n$body")
    }

    internal fun record(message: JsonObject) {
        received += message
    }

    internal fun newId(prefix: String) = "$prefix-" + UUID.randomUUID().toString().take(12)

    internal fun otp() = String.format("%06d", random.nextInt(1_000_000))

    private fun Application.module() {
        install(WebSockets)
        intercept(ApplicationCallPipeline.Plugins) {
            call.response.header(HttpHeaders.Date, DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC)))
            // The real backend sits behind a CDN that tells the viewer's time zone on every answer.
            call.response.header("CloudFront-Viewer-Time-Zone", timeZone.id)
        }
        routing {
            accountRoutes(this)
            transactionRoutes(this)
            merchantRoutes(this)
            gatewayRoutes(this)
        }
    }

    /** A JSON endpoint: parses the body, runs [handler] under the state lock, answers its value as JSON. */
    internal fun Route.api(method: HttpMethod, path: String, handler: Req.() -> Any?) {
        route(path, method) {
            handle {
                val text = call.receiveText()
                val (status, answer) = try {
                    val body = runCatching { Json.parseToJsonElement(text) as? JsonObject }.getOrNull() ?: JsonObject(emptyMap())
                    val result = synchronized(this@BackendStub) { Req(this@BackendStub, call, body).handler() }
                    200 to json(if (result == Unit || result == null) emptyMap<String, Any>() else result)
                } catch (e: ApiError) {
                    e.status to obj("statusCode" to e.status, "message" to e.message, "code" to e.code)
                }
                println("[backend] ${call.request.httpMethod.value} ${call.request.uri} -> $status")
                call.respondText(answer.toString(), ContentType.Application.Json, HttpStatusCode.fromValue(status))
            }
        }
    }

    // What the dashboard does on the WTA gateway, and what the customer does on the checkout page.

    fun initiatePayment(
        amountCents: Long,
        tipCents: Long = 0,
        transactionType: String = SALE,
        originalSaleId: String? = null,
        description: String = "",
        currency: String = "EUR",
        businessId: String = businesses.keys.first(),
    ): String = synchronized(this) { startPayment(amountCents, tipCents, transactionType, originalSaleId, description, currency, businessId) }

    fun refundPayment(originalSaleId: String, amountCents: Long): String =
        initiatePayment(amountCents, transactionType = REFUND, originalSaleId = originalSaleId)

    fun abortPayment(paymentId: String) = synchronized(this) { sendAbort(paymentId) }

    /** The last status the app reported for a WTA payment (pending until it answers). */
    fun paymentStatus(paymentId: String): String? = synchronized(this) { payments[paymentId]?.status }

    /** What the app reported for a WTA payment, over the socket or PUT paymentSessions/{id}. */
    fun paymentUpdates(paymentId: String): List<JsonObject> = synchronized(this) { payments[paymentId]?.updates?.toList().orEmpty() }

    /** The customer pays (or is refused) on the checkout page of an online-payment session. */
    fun payOnlineSession(sessionId: String, authorised: Boolean = true) = synchronized(this) { settleSession(sessionId, authorised) }

    /** The dashboard publishes the business's catalog: [catalog] is its root menu with items and submenus. */
    fun publishCatalog(catalog: JsonObject, businessId: String = businesses.keys.first()) = synchronized(this) {
        businesses[businessId] = JsonObject(businesses.getValue(businessId) + ("catalog" to catalog))
    }

    /** The dashboard invites [email] to the business; the invitation mail goes to the log. */
    fun invite(email: String, role: String = "User", businessId: String = businesses.keys.first()) = synchronized(this) {
        invitations[email.lowercase()] = Invitation(businessId, role)
        sendMail(email, "You are invited", "You were invited to ${businesses[businessId]?.str("businessName")} as $role. Register in the app with this address.")
    }

    /** The dashboard shows an easy sign-in code for [email], valid five minutes; here it goes to the log. */
    fun issueEasySignInCode(email: String): String = synchronized(this) {
        val user = userByEmail(email) ?: error("No user $email")
        val code = otp()
        easyCodes[code] = user.id to Instant.now().plus(Duration.ofMinutes(5))
        sendMail(email, "Easy sign-in code", "Enter $code in the app to sign in.", code)
        code
    }

    companion object {
        /** Starts the stand-in on a free port of 127.0.0.1 with the state from [seedFile]. */
        fun start(seedFile: File = File(System.getProperty("backend.seed") ?: "stubs/backend/seed.json")): BackendStub =
            BackendStub(Json.parseToJsonElement(seedFile.readText()).jsonObject).apply {
                // The latest APK's file (seed "apk") lies beside the seed and is served under files/ as an APK is.
                val name = apk.str("file")!!
                files[name] = ContentType("application", "vnd.android.package-archive") to seedFile.resolveSibling(name).readBytes()
            }.start()
    }
}

/** Transaction types as the app sends them (TransactionType2.code()). */
const val SALE = "sale"
const val REFUND = "refund"
const val VOID = "void"

/** An error answer; [code] is the error type the app's response validation knows (NotAuthorizedException ...). */
class ApiError(val status: Int, message: String, val code: String? = null) : Exception(message)

fun fail(status: Int, message: String, code: String? = null): Nothing = throw ApiError(status, message, code)

/** One API request: its body, query and path parameters, and the signed-in user. */
class Req(val stub: BackendStub, val call: ApplicationCall, val body: JsonObject) {
    val user: User by lazy { stub.bearerUser(call.request.headers[HttpHeaders.Authorization]) ?: fail(401, "Unauthorized") }
    fun q(name: String): String? = call.request.queryParameters[name]
    fun p(name: String): String = call.parameters[name]!!
    fun b(name: String): String? = body.str(name)
    fun need(name: String): String = b(name) ?: q(name) ?: fail(400, "$name is required")
    fun header(name: String): String? = call.request.headers[name]

    /** The business named by the request, which the signed-in user must belong to. */
    fun business(id: String? = b("businessId") ?: q("businessId")): JsonObject {
        if (id == null || id != user.businessId) fail(403, "No access to business $id")
        return stub.businesses[id] ?: fail(404, "Business $id not found")
    }
}

internal fun json(value: Any?): JsonElement = when (value) {
    null -> JsonNull
    is JsonElement -> value
    is String -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    is Map<*, *> -> JsonObject(value.entries.associate { it.key.toString() to json(it.value) })
    is Iterable<*> -> JsonArray(value.map(::json))
    else -> JsonPrimitive(value.toString())
}

internal fun obj(vararg pairs: Pair<String, Any?>) = JsonObject(pairs.associate { it.first to json(it.second) })

/** A copy with the given fields set; null values leave a field as it was. */
internal fun JsonObject.with(vararg pairs: Pair<String, Any?>) =
    JsonObject(this + pairs.filter { it.second != null }.associate { it.first to json(it.second) })

internal fun JsonObject.str(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull
internal fun JsonObject.bool(key: String): Boolean? = (this[key] as? JsonPrimitive)?.booleanOrNull
internal fun JsonObject.obj(key: String): JsonObject? = this[key] as? JsonObject
internal fun JsonObject.list(key: String): List<JsonObject> = (this[key] as? JsonArray).orEmpty().map { it.jsonObject }

/** Amounts travel as decimal strings of the major unit ("12.50"); the stand-in counts in cents. */
internal fun money(cents: Long): String = BigDecimal.valueOf(cents, 2).toPlainString()
internal fun cents(amount: String?): Long = amount?.toBigDecimalOrNull()?.movePointRight(2)?.toLong() ?: 0L
