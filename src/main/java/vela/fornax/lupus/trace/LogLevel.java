package vela.fornax.lupus.trace;

/**
 * Log level constants and utilities.
 */
public class LogLevel {

    public static final int LEVEL_VERBOSE = 1;
    public static final int LEVEL_DEBUG = 2;
    public static final int LEVEL_INFO = 3;
    public static final int LEVEL_WARN = 4;
    public static final int LEVEL_ERROR = 5;
    public static final int LEVEL_ASSERT = 6;

    public static String levelName(int level) {
        switch (level) {
            case LEVEL_VERBOSE: return "VERBOSE";
            case LEVEL_DEBUG: return "DEBUG";
            case LEVEL_INFO: return "INFO";
            case LEVEL_WARN: return "WARN";
            case LEVEL_ERROR: return "ERROR";
            case LEVEL_ASSERT: return "";
            default: return "";
        }
    }
}
