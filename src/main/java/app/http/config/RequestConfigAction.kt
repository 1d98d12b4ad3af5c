package app.http.config

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders
import network.auth.BearerTokens

/** Request header step [step] with [tokens]: 8 puts the access token in the Authorization header. */
class RequestConfigAction(private val tokens: BearerTokens, private val step: Int) : (HeadersBuilder) -> Unit {
    override fun invoke(headers: HeadersBuilder) {
        when (step) {
            8 -> {
                headers.remove(HttpHeaders.Authorization)
                headers.append(HttpHeaders.Authorization, "Bearer ${tokens.accessToken}")
            }
            else -> throw IllegalArgumentException("Unknown request header step $step")
        }
    }
}
