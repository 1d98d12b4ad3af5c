package orion.acquila.libra.net;

import com.pelriren.pelnelin.utils.InternalErrorCodes;

public final class ErrorReportTask2 implements Runnable {
    public final ResultCallback3 callback;
    public final InternalErrorCodes errorCode;
    public final String message;

    public ErrorReportTask2(ResultCallback3 callback, InternalErrorCodes errorCode, String message) {
        this.callback = callback;
        this.errorCode = errorCode;
        this.message = message;
    }

    private Object dispatch(int selector, Object... args) {
        if (selector % (SeedMixer.nextInt() ^ 0x3ab574e5) != 991) {
            return null;
        }
        ErrorHandler.reportFailure(callback, errorCode, message);
        return null;
    }

    public Object call(int selector, Object... args) {
        return dispatch(selector, args);
    }

    @Override
    public final void run() {
        dispatch(91937);
    }
}
