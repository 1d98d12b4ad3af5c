/*
 * Turns the PIN app's error and failure callbacks into a start-transaction error on the kernel
 * error listener of the starter's transaction manager.
 */
package orion.acquila.libra.net;

import com.pelriren.pelnelin.results.PelneLinError;
import com.pelriren.pelnelin.utils.InternalErrorCodes;

/** The PIN app's session answer at the start of a transaction: a failure ends the start with its error. */
public class ErrorListener implements ErrorReporter2 {
    final TransactionStarter starter;

    public ErrorListener(TransactionStarter starter) {
        this.starter = starter;
    }

    /**
     * A successful result is ignored here.
     */
    @Override
    public void onResult(Object result, CardState cardState) {
    }

    @Override
    public void onError(InternalErrorCodes code, String description) {
        // An error keeps its own internal code, with the description as message.
        PelneLinError error = new PelneLinError(code);
        error.setInternalErrorMessage(description);
        PelneLinController2.kernelError(starter.transactionManager).onStartTransactionError(error);
    }

    @Override
    public void onFailure(int httpStatus, int code, String description) {
        // Every failure maps to E125; the HTTP status becomes the error code and the acquirer's
        // code the sub-code, so failure 500, 7 yields E125 with code 500, sub-code 7.
        PelneLinError error = new PelneLinError(InternalErrorCodes.E125);
        error.setInternalErrorCode(httpStatus);
        error.setInternalErrorSubCode(code);
        error.setInternalErrorMessage(description);
        PelneLinController2.kernelError(starter.transactionManager).onStartTransactionError(error);
    }
}
