/*
 * Holds a request context, an error code and a narration, and when run passes them to
 * TransactionDispatcher.reportError, provided a token gate drawn from Mt19937 lets the call
 * through.
 */
package orion.acquila.libra.net;

import com.pelriren.pelnelin.utils.InternalErrorCodes;

/**
 * Reports the given error through TransactionDispatcher when run.
 */
public final class ReportTask implements Runnable {

    public final ResultCallback3 requestContext;
    public final InternalErrorCodes errorCode;
    public final String errorNarration;

    public ReportTask(
            ResultCallback3 requestContext,
            InternalErrorCodes errorCode,
            String errorNarration
    ) {
        this.requestContext = requestContext;
        this.errorCode = errorCode;
        this.errorNarration = errorNarration;
    }

    // Only a matching token triggers the report.
    private Object handle(int token, Object... args) {
        // run() uses token 71044. Because the remainder takes the dividend's sign, the report
        // happens only when the drawn divisor's magnitude exceeds 991 and 71044 leaves exactly 991
        // after division by it. A divisor of 0 throws ArithmeticException out of run.
        if (token % (Mt19937.nextInt() ^ 0x3ab574e5) != 991) {
            return null;
        }
        TransactionDispatcher.reportError(requestContext, errorCode, errorNarration);
        return null;
    }

    /**
     * This public entry goes through the same gate as run(), but lets callers supply their own
     * token.
     */
    public Object dispatch(int token, Object... args) {
        return handle(token, args);
    }

    @Override
    public final void run() {
        handle(71044);
    }
}
