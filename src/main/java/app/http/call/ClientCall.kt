/*
 * Pairs a request source with a stored response so that the call's request side and response side
 * are both fixed when it is built.
 */
package app.http.call

import app.http.HttpResponseCall
import io.ktor.client.HttpClient
import httpcall.HttpRequestSource
import app.support.AppUtils

/**
 * A [ClientEngine] that serves its body from the saved [requestData] bytes.
 */
class ClientCall(client: HttpClient,
 executionData: HttpRequestSource, responseData: HttpResponseCall, private val requestData: ByteArray) :
    ClientEngine(client) {
    override val bodyAvailable: Boolean = true

    override val body: Any
        get() = AppUtils.wrapBytes(requestData)

    init {
        call = DelegatingHttpCall(this, executionData)
        // The response body is the same requestData bytes that body serves, while its status and
        // headers come from responseData.
        response = CallData(this, requestData, responseData)
    }
}
