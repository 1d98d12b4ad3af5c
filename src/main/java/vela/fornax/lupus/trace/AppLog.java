/*
 * Sends each log call to logcat through Log.println. Once configure has set a FileLogger, the same
 * level, tag and message also go to that logger. The file name id is stored statically, so a
 * logger configured later still gets it, and setFileNameId passes changes on to a logger already
 * set.
 */
package vela.fornax.lupus.trace;

import android.util.Log;

/**
 * The PIN app's log: logcat under the tag PelneLinPIN, and the file log once configure has been
 * given one.
 */
public final class AppLog {
    private static final String TAG = "PelneLinPIN";
    /**
     * volatile, so a logger set by configure on one thread is seen by write on other threads.
     * write reads it once into a local before using it.
     */
    private static volatile FileLogger fileLogger;
    private static String fileNameId = "";

    private AppLog() {
    }

    public static void configure(FileLogger logger) {
        logger.setFileNameId(fileNameId);
        fileLogger = logger;
    }

    public static void setFileNameId(String id) {
        fileNameId = id;
        FileLogger logger = fileLogger;
        if (logger != null) {
            logger.setFileNameId(id);
        }
    }

    public static void log(String message) {
        write(Log.INFO, TAG, message);
    }

    public static void info(String message) {
        write(Log.INFO, TAG, message);
    }

    public static void debug(String message) {
        write(Log.DEBUG, TAG, message);
    }

    public static void error(String message) {
        write(Log.ERROR, TAG, message);
    }

    public static void logWarning(String message) {
        write(Log.WARN, TAG, message);
    }

    public static void logTagged(String tag, String message) {
        write(Log.INFO, tag, message);
    }

    public static void logDetail(String tag, String message) {
        write(Log.DEBUG, tag, message);
    }

    /** Logs the throwable with its stack trace; a fatal one as an assertion. */
    public static void logException(Throwable throwable, boolean fatal) {
        write(fatal ? Log.ASSERT : Log.ERROR, TAG, Log.getStackTraceString(throwable));
    }

    public static void logError(Throwable throwable, boolean fatal) {
        logException(throwable, fatal);
    }

    public static String toHex(byte[] data) {
        if (data == null) {
            return "null";
        }
        // Each byte gives two digits, high nibble first. The 0xF mask drops a negative byte's sign
        // bits, so {0x0A, -1} gives "0AFF".
        StringBuilder builder = new StringBuilder(data.length * 2);
        for (byte b : data) {
            builder.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return builder.toString().toUpperCase();
    }

    private static void write(int level, String tag, String message) {
        // String.valueOf passes a null message to logcat as "null". The file logger receives the
        // message unchanged.
        Log.println(level, tag, String.valueOf(message));
        FileLogger logger = fileLogger;
        if (logger != null) {
            logger.log(level, tag, message);
        }
    }
}
