package logging

/**
 * A sink that Logger2 hands every log line to once it is planted.
 */
abstract class BaseTracker {
    abstract fun log(tag: String?, priority: LogPriority, msg: String?, t: Throwable?)
}
