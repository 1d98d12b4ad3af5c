package app.reporting

import logging.Logger2

/** Reports a failure at the given log priority. */
object ErrorReporter {
    fun report(message: String, priority: Int, throwable: Throwable?) = Logger2.log(null, priority, message, throwable)
}
