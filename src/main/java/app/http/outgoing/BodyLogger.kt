/*
 * Logs a call's response body to that call's own logger unless logging is turned off, then closes
 * that call's response log.
 */
package app.http.outgoing

import app.http.HttpResponseCall
import http.logging.logBody
import http.support.HttpUtils

suspend fun RequestExecutor.logBody(call: HttpResponseCall) {
    // Level 5 turns body logging off
    if (level == 5 || call.clientCall().attributes().contains(LogKeys.disableLoggingKey)) return

    val callLogger = call.clientCall().attributes().get(LogKeys.callLoggerKey)
    val log = StringBuilder()

    // Failures while reading headers or content are swallowed, so any text appended before the
    // failure is still logged and the log is still closed.
    runCatching {
        val originalContent = HttpUtils.headersOf(call)
        logBody(log, originalContent, call.content())
    }
    val message: String = log.toString()
    val trimmed = message.trim()
    callLogger.logResponse(trimmed)
    callLogger.closeResponseLog()
}
