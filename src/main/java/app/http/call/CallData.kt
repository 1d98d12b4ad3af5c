/*
 * Builds a response that takes its status, headers, timestamps and outgoing context from an
 * earlier response but serves a given byte array as its body.
 */
package app.http.call

import app.engine.AppLifecycleProvider
import app.engine.FiveAction
import app.engine.Registry
import app.http.HttpResponseCall
import app.support.AppUtils
import io.ktor.utils.io.ByteReadChannel
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import time.GMTDate
import kotlin.coroutines.CoroutineContext

class CallData(call: ClientCall, body: ByteArray, origin: HttpResponseCall) :
    HttpResponseCall() {
    override val outgoingContext: AppLifecycleProvider

    override val call: ClientEngine = call

    override val bodyChannel: ByteReadChannel

    override val requestTime: GMTDate = origin.requestTime

    override val responseTime: GMTDate = origin.responseTime

    override val headers: Registry = origin.headers

    override val coroutineContext: CoroutineContext

    override val status: FiveAction = origin.status

    private val job: CompletableJob = Job()

    init {
        val parent = origin.coroutineContext
        // Adding job replaces the origin's Job in the context, so this response keeps the other
        // context elements but has a lifetime of its own.
        coroutineContext = parent + job

        outgoingContext = origin.outgoingContext

        bodyChannel = AppUtils.wrapBytes(body)
    }
}
