package orion.acquila.libra.net;

import com.pelriren.pelnelin.log.PelneLinLogger;

/** Logs a throwable that reached the SDK's handlers. */
public final class ThrowableHandler {
    public static void handle(Throwable throwable) {
        PelneLinLogger.logStackTrace(throwable, false);
    }
}
