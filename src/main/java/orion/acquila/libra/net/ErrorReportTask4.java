package orion.acquila.libra.net;

import com.pelriren.pelnelin.utils.InternalErrorCodes;

public final class ErrorReportTask4 implements Runnable {
    public final ErrorForwarder reporter;
    public final InternalErrorCodes errorCode;
    public final String message;

    public ErrorReportTask4(ErrorForwarder reporter, InternalErrorCodes errorCode, String message) {
        this.reporter = reporter;
        this.errorCode = errorCode;
        this.message = message;
    }

    private Object dispatch2(int op, Object... args) {
        switch (op % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
            case 991:
                ErrorForwarder.reportFailure(this.reporter, this.errorCode, this.message);
                return null;
        }
        return null;
    }

    public Object dispatch(int i, Object... args) { return dispatch2(i, args); }

    @Override
    public final void run() { dispatch2(28029, new Object[]{  }); }
}
