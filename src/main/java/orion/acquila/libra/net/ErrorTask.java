package orion.acquila.libra.net;

import com.pelriren.pelnelin.utils.InternalErrorCodes;

/**
 * {@code ErrorTask} relays an {@link InternalErrorCodes} value and a message
 * to {@link CallbackForwarder2#relayError(CallbackForwarder2, InternalErrorCodes, String)}
 * when run.
 */
public final class ErrorTask implements Runnable {

    /**
     * Target {@link CallbackForwarder2} that handles the reported error.
     */
    public final CallbackForwarder2 owner;

    /**
     * Internal error code describing the failure.
     */
    public final InternalErrorCodes errorCode;

    /**
     * Error message.
     */
    public final String detail;

    /**
     * Creates a new {@code ErrorTask}.
     *
     * @param owner      the callback forwarder responsible for handling the error
     * @param errorCode  the internal error code
     * @param detail     the error message
     */
    public ErrorTask(
            CallbackForwarder2 owner,
            InternalErrorCodes errorCode,
            String detail) {

        this.owner = owner;
        this.errorCode = errorCode;
        this.detail = detail;
    }

    private Object executeTask(int operation, Object... params) {
        if (operation % (OpcodeBase.value() ^ 0x3ab574e5) != 991) {
            return null;
        }
        CallbackForwarder2.relayError(owner, errorCode, detail);
        return null;
    }

    public Object dispatch(int operation, Object... params) {
        return executeTask(operation, params);
    }

    @Override
    public final void run() {
        executeTask(71044);
    }
}
