/*
 * Wraps an existing response call so that its body comes from a different byte channel. Client and
 * content are given here, while status, times, version and headers are read through from the
 * wrapped call on each access.
 */
package httpcall

import app.http.HttpResponseCall
import app.http.call.ClientEngine
import http.DownloadState
import http.FiveAction
import http.ResponseData
import io.ktor.utils.io.ByteReadChannel
import kotlin.coroutines.CoroutineContext
import time.Timestamp

class DelegatingHttpClientCall(
    override val client: ClientEngine,
    override val content: ByteReadChannel,
    private val call: HttpResponseCall
) : HttpResponseCall() {
    override val status: ResponseData get() = call.status
    override val requestTime: Timestamp get() = call.requestTime
    override val responseTime: Timestamp get() = call.responseTime
    override val version: DownloadState get() = call.version
    override val headers: FiveAction get() = call.headers
    /**
     * Unlike the getters above, the context is captured once at construction.
     */
    override val coroutineContext: CoroutineContext = call.coroutineContext
}
