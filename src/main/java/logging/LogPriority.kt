package logging

/**
 * Priority of a log line, lowest first. The order matches android.util.Log's VERBOSE (2) to
 * ASSERT (7), and trees filter on the ordinal.
 */
enum class LogPriority { VERBOSE, DEBUG, INFO, WARN, ERROR, ASSERT }
