package orion.acquila.libra.net;

import com.pelriren.pelnelin.utils.InternalErrorCodes;

public final class ErrorReportTask3 implements Runnable {
    public final ResultCallback3 context;
    public final InternalErrorCodes errorCode;
    public final String message;

    public ErrorReportTask3(ResultCallback3 context, InternalErrorCodes errorCode, String message) {
        this.context = context;
        this.errorCode = errorCode;
        this.message = message;
    }

    private Object reportError(int action, Object... params) {
        if (action % (SeedMixer.nextInt() ^ 0x3ab574e5) != 991) {
            return null;
        }
        ErrorReporter.reportError(context, errorCode, message);
        return null;
    }

    public Object dispatch(final int action, final Object... params) {
        return reportError(action, params);
    }

    @Override
    public final void run() {
        reportError(114059);
    }
}
