package vela.fornax.lupus.trace;

/**
 * One queued log line of the PIN app's file log.
 */
class LogEntry {
    final long timestamp;
    final int level;
    final String tag;
    final String message;

    LogEntry(long timestamp, int level, String tag, String message) {
        this.timestamp = timestamp;
        this.level = level;
        this.tag = tag;
        this.message = message;
    }
}
