package app.logging

import android.util.Log
import logging.BaseTracker
import logging.LogPriority

/**
 * The logcat tree: writes every line to android.util.Log at its priority, with the throwable's
 * stack trace below the message.
 */
class LogSink : BaseTracker() {
    override fun log(tag: String?, priority: LogPriority, msg: String?, t: Throwable?) {
        val text = listOfNotNull(msg, t?.let { Log.getStackTraceString(it) }).joinToString("\n")
        Log.println(Log.VERBOSE + priority.ordinal, tag ?: "Logger2", text)
    }
}
