/*
 * Reads the call's bytes through HttpUtils and returns only the result's response.
 */
package app.http

import http.support.HttpUtils

suspend fun HttpResponseCall.receiveResponse(): Any? {
    return HttpUtils.readResponseBytes(call).response
}
