// Stand-in for the Mixpanel ingestion API (api-eu.mixpanel.com), which can't be had here: a ktor server on
// 127.0.0.1 that takes the batches the app's Mixpanel client (the served mixpanel-android library) posts to
// /track/, /engage/ and /groups/ - a form field "data" holding a Base64 JSON array - and keeps them, so a
// run or a test can show the analytics events. Point the app at it with the setting mixpanel.serverUrl.
package stubs.backend

import io.ktor.server.application.call
import io.ktor.server.cio.CIO
import io.ktor.server.engine.embeddedServer
import io.ktor.server.request.receiveParameters
import io.ktor.server.response.respondText
import io.ktor.server.routing.post
import io.ktor.server.routing.routing
import java.io.Closeable
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class AnalyticsStub private constructor() : Closeable {
    /** Tracked events ({"event": name, "properties": {...}}), oldest first. */
    val events = CopyOnWriteArrayList<JsonObject>()
    /** People-profile updates ($set ...) and group updates. */
    val profileUpdates = CopyOnWriteArrayList<JsonObject>()

    lateinit var serverUrl: String
        private set

    private val server = embeddedServer(CIO, port = 0, host = "127.0.0.1") {
        routing {
            for ((path, store) in listOf("/track/" to events, "/engage/" to profileUpdates, "/groups/" to profileUpdates)) {
                post(path) {
                    val data = call.receiveParameters()["data"].orEmpty()
                    val batch = Json.parseToJsonElement(String(Base64.getDecoder().decode(data))).jsonArray
                    store.addAll(batch.map { it.jsonObject })
                    call.respondText("""{"status":1,"error":null}""")
                }
            }
        }
    }

    /** The names of the tracked events, oldest first. */
    fun eventNames(): List<String> = events.map { it["event"]!!.jsonPrimitive.content }

    private fun start(): AnalyticsStub {
        server.start(wait = false)
        val port = runBlocking { server.engine.resolvedConnectors().first().port }
        serverUrl = "http://127.0.0.1:$port"
        println("[analytics] Mixpanel stand-in listening on $serverUrl")
        return this
    }

    override fun close() = server.stop(100, 500)

    companion object {
        /** Starts the stand-in on a free port and points the app's Mixpanel endpoint (setting mixpanel.serverUrl) at it. */
        fun start(): AnalyticsStub = AnalyticsStub().start().also { System.setProperty("mixpanel.serverUrl", it.serverUrl) }
    }
}
