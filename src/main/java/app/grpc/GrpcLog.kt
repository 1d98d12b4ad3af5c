package app.grpc

import android.util.Log
import logging.Logger2

/** Log of the transport's connectivity handling: level 1 and debug lines are debug messages. */
object GrpcLog {
    fun log(level: Int, tag: String, message: String) = Logger2.log(tag, if (level <= 1) Log.DEBUG else Log.WARN, message, null)

    fun debug(tag: String, message: String) = log(1, tag, message)
}
