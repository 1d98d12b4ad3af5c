// Stand-in for Firebase Remote Config's server (firebaseremoteconfig.googleapis.com) and the Firebase
// Installations server it needs (firebaseinstallations.googleapis.com), which can't be had here: a ktor
// server on 127.0.0.1 that registers the app's installations and hands out their auth tokens, and answers
// the served firebase-config library's fetch with the template in stubs/firebase/remote-config.json (each
// key the app reads), for installations that show a token it issued. set() changes one value of the
// template (a new template version). The launcher and the started-app tests point the libraries at it
// (eu.sydania.lite.launch.FirebaseServerHost) with the setting firebase.server.
package stubs.backend

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.call
import io.ktor.server.cio.CIO
import io.ktor.server.engine.embeddedServer
import io.ktor.server.request.header
import io.ktor.server.request.path
import io.ktor.server.request.receive
import io.ktor.server.response.respondText
import io.ktor.server.routing.post
import io.ktor.server.routing.routing
import java.io.Closeable
import java.io.File
import java.util.UUID
import java.util.zip.GZIPInputStream
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class RemoteConfigStub private constructor(template: JsonObject) : Closeable {
    /** The template's values, as the server sends them (strings). */
    private val values = template.filterKeys { !it.startsWith("_") }.mapValues { it.value.jsonPrimitive.content }.toMutableMap()
    private var templateVersion = 1L
    /** Installation id by refresh token, and by each auth token handed out. */
    private val refreshTokens = mutableMapOf<String, String>()
    private val authTokens = mutableMapOf<String, String>()

    lateinit var serverUrl: String
        private set

    private val server = embeddedServer(CIO, port = 0, host = "127.0.0.1") {
        routing {
            post("{path...}") {
                val bytes = call.receive<ByteArray>()
                val text = String(if (call.request.header("Content-Encoding") == "gzip") GZIPInputStream(bytes.inputStream()).readBytes() else bytes)
                val body = runCatching { Json.parseToJsonElement(text).jsonObject }.getOrElse { JsonObject(emptyMap()) }
                val path = call.request.path()
                val (status, answer) = synchronized(this@RemoteConfigStub) {
                    when {
                        path.endsWith("/installations") -> 200 to register(path.removePrefix("/v1/"), body["fid"]?.jsonPrimitive?.content ?: UUID.randomUUID().toString())
                        path.endsWith("/authTokens:generate") -> refreshTokens[call.request.header("Authorization").orEmpty().removePrefix("FIS_v2 ")]
                            ?.let { fid -> 200 to authToken(fid) } ?: (401 to error(401, "Unknown refresh token"))
                        path.endsWith(":fetch") -> authTokens[call.request.header("X-Goog-Firebase-Installations-Auth")]
                            ?.let { 200 to JsonObject(mapOf("entries" to JsonObject(values.mapValues { JsonPrimitive(it.value) }), "state" to JsonPrimitive("UPDATE"),
                                "templateVersion" to JsonPrimitive(templateVersion.toString()))) } ?: (401 to error(401, "Unknown installation auth token"))
                        else -> 404 to error(404, "Not found")
                    }
                }
                println("[firebase] POST $path -> $status")
                call.respondText(answer.toString(), ContentType.Application.Json, HttpStatusCode.fromValue(status))
            }
        }
    }

    /** Sets one value of the template, as the Firebase console publishes it; the app gets it on its next fetch. */
    fun set(key: String, value: String) = synchronized(this) {
        values[key] = value
        templateVersion++
    }

    private fun register(resource: String, fid: String): JsonObject {
        val refreshToken = UUID.randomUUID().toString()
        refreshTokens[refreshToken] = fid
        return JsonObject(mapOf("name" to JsonPrimitive("$resource/$fid"), "fid" to JsonPrimitive(fid),
            "refreshToken" to JsonPrimitive(refreshToken), "authToken" to authToken(fid)))
    }

    private fun authToken(fid: String): JsonObject {
        val token = UUID.randomUUID().toString()
        authTokens[token] = fid
        return JsonObject(mapOf("token" to JsonPrimitive(token), "expiresIn" to JsonPrimitive("604800s")))
    }

    private fun error(code: Int, message: String) =
        JsonObject(mapOf("error" to JsonObject(mapOf("code" to JsonPrimitive(code), "message" to JsonPrimitive(message)))))

    private fun start(): RemoteConfigStub {
        server.start(wait = false)
        val port = runBlocking { server.engine.resolvedConnectors().first().port }
        serverUrl = "http://127.0.0.1:$port"
        println("[firebase] Remote Config and Installations stand-in listening on $serverUrl")
        return this
    }

    override fun close() = server.stop(100, 500)

    companion object {
        /** Starts the stand-in on a free port with the template from [templateFile] and points the setting firebase.server at it. */
        fun start(templateFile: File = File("stubs/firebase/remote-config.json")): RemoteConfigStub =
            RemoteConfigStub(Json.parseToJsonElement(templateFile.readText()).jsonObject).start()
                .also { System.setProperty("firebase.server", it.serverUrl) }
    }
}
