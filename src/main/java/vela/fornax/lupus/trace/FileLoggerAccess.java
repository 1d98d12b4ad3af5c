package vela.fornax.lupus.trace;

/**
 * Marker type of the constructor that FileLogger's helpers are built with; never instantiated.
 */
final class FileLoggerAccess {
    private FileLoggerAccess() {
    }
}
