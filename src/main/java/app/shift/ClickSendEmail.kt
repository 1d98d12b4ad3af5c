package app.shift

import http.support.HttpUtils

/**
 * As a data class, equality and copy() depend only on email.
 */
data class ClickSendEmail(
    val email: String,
) : HttpUtils()
