package orion.acquila.libra.net;

import com.pelriren.pelnelin.results.PelneLinError;
import com.pelriren.pelnelin.results.TransactionResult;
import com.pelriren.pelnelin.utils.InternalErrorCodes;

/**
 * Error/status listener for the transaction pipeline. On failure it resets the
 * session state, records the error and, unless a retry is allowed, completes
 * the transaction with that error and logs the result. On success it submits
 * the response to the controller's executor.
 */
public class TransactionErrorCallback implements ResultListener {
    final TransactionTask2 request;

    public TransactionErrorCallback(TransactionTask2 request) {
        this.request = request;
    }

    private Object dispatch(int opId, Object... args) {
        int key = opId % (SeedMixer.nextInt() ^ 0x3ab574e5);
        switch (key) {
            case 71:
                handleFailure((InternalErrorCodes) args[0], (String) args[1]);
                break;
            case 101:
                handleStatus((int) args[0], (int) args[1], (String) args[2]);
                break;
            case 1226:
                handleSuccess(args[0]);
                break;
            default: break;
        }
        return null;
    }

    @Override
    public void onError(InternalErrorCodes code, String message) {
        dispatch(3758, code, message);
    }

    public Object dispatchPublic(int opId, Object... args) {
        return dispatch(opId, args);
    }

    @Override
    public void onStatus(int statusType, int requestKey, String message) {
        dispatch(48032, statusType, requestKey, message);
    }

    @Override
    public void onSuccess2(Object result) {
        dispatch(4913, result);
    }

    private void handleFailure(InternalErrorCodes errorCode, String message) {
        PelneLinController2.getRequestHolder(request.controller).finish();
        PelneLinController2.clearSession(request.controller);
        PelneLinController2.setCardAppInfos(request.controller, null);
        PelneLinController2.setTransactionTypeName(request.controller, null);

        PelneLinError error = new PelneLinError(errorCode);
        error.setInternalErrorMessage(message);
        PelneLinController2.setPendingError(request.controller, error);

        if (!request.repeated) {
            TransactionResult result = new TransactionResult();
            result.setTransactionError(error);
            PelneLinController2.getCompletionListener(request.controller).onCompleted(result);
            RemoteLogger.getInstance().logResult(result);
        }
    }

    private void handleStatus(int statusType, int requestKey, String message) {
        PelneLinController2.getRequestHolder(request.controller).finish();
        PelneLinController2.clearSession(request.controller);
        PelneLinController2.setCardAppInfos(request.controller, null);
        PelneLinController2.setTransactionTypeName(request.controller, null);

        PelneLinError error = new PelneLinError(InternalErrorCodes.E104);
        error.setInternalErrorCode(statusType);
        error.setInternalErrorSubCode(requestKey);
        error.setInternalErrorMessage(message);
        PelneLinController2.setPendingError(request.controller, error);

        if (!request.repeated) {
            TransactionResult result = new TransactionResult();
            result.setTransactionError(error);
            PelneLinController2.getCompletionListener(request.controller).onCompleted(result);
            RemoteLogger.getInstance().logResult(result);
        }
    }

    private void handleSuccess(Object response) {
        PelneLinController2.getExecutor(request.controller)
                .submit(new ScaResultHandler(this, response));
    }
}
