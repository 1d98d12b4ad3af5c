package orion.acquila.libra.net;

import com.pelriren.pelnelin.utils.InternalErrorCodes;

// Runnable that hands an error code and a message to LoggingCallback2.report.
public final class DeferredCall2 implements Runnable {

    public final LoggingCallback2 owner;
    public final InternalErrorCodes errorCode;
    public final String payload;

    public DeferredCall2(LoggingCallback2 owner, InternalErrorCodes errorCode, String payload) {
        this.owner = owner;
        this.errorCode = errorCode;
        this.payload = payload;
    }

    private Object dispatch(int code, Object... args) {
        if (code % (SeedMixer.nextInt() ^ 0x3ab574e5) != 991) {
            return null;
        }
        LoggingCallback2.report(owner, errorCode, payload);
        return null;
    }

    public Object dispatchCall(int code, Object... args) {
        return dispatch(code, args);
    }

    @Override
    public void run() {
        dispatch(24342);
    }
}
