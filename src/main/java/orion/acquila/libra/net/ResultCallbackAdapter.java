/*
 * Adapts ResultListener events to the listener held by a ResponseHandler. onError, onStatus and
 * onSuccess2 each box their arguments with a fixed id into handleCallback, which reduces the id
 * modulo a seed-derived value. It acts only for remainders 71, 101 and 1226. Each of those cases
 * delivers the TransactionResult given to the constructor through onGetCustomResponse; other
 * remainders do nothing.
 */
package orion.acquila.libra.net;

import com.pelriren.pelnelin.results.PelneLinError;
import com.pelriren.pelnelin.results.TransactionResult;
import com.pelriren.pelnelin.utils.InternalErrorCodes;

public class ResultCallbackAdapter implements ResultListener {

    final ResponseHandler handler;

    final TransactionResult result;

    public ResultCallbackAdapter(ResponseHandler handler, TransactionResult transactionResult) {
        this.handler = handler;
        this.result = transactionResult;
    }

    private Object handleCallback(int id, Object... args) {
        // Java's remainder keeps the positive id's sign, so only these three non-negative values
        // trigger a callback.
        switch (id % (0x3ab574e5 ^ SeedMixer.nextInt())) {
            case 71:
                InternalErrorCodes errorCodes = (InternalErrorCodes) args[0];
                String str = (String) args[1];
                // Builds an error that carries the given internal code and message.
                PelneLinError pelneLinError = new PelneLinError();
                pelneLinError.setErrorCode(errorCodes);
                pelneLinError.setInternalErrorMessage(str);
                new TransactionResult().setTransactionError(pelneLinError);
                this.handler.listener.onGetCustomResponse(this.result);
                break;
            case 101:
                int intValue = ((Integer) args[0]).intValue();
                int intValue2 = ((Integer) args[1]).intValue();
                String str2 = (String) args[2];
                PelneLinError pelneLinError2 = new PelneLinError();
                // Maps the two status integers to an internal error code.
                pelneLinError2.setErrorCode(ResponseErrorMapper.errorCodeFor(intValue, intValue2));
                new TransactionResult().setTransactionError(pelneLinError2);
                this.handler.listener.onGetCustomResponse(this.result);
                break;
            case 1226:
                Object obj = args[0];
                // Success delivers the result passed to the constructor, whatever the payload is.
                this.handler.listener.onGetCustomResponse(this.result);
                break;
            default:
                return null;
        }
        return null;
    }

    @Override
    public void onError(InternalErrorCodes errorCodes, String str) {
        handleCallback(56605, errorCodes, str);
    }

    public Object dispatch(int id, Object... args) {
        return handleCallback(id, args);
    }

    @Override
    public void onStatus(int errorCode, int detailCode, String str) {
        handleCallback(33284, Integer.valueOf(errorCode), Integer.valueOf(detailCode), str);
    }

    @Override
    public void onSuccess2(Object obj) {
        handleCallback(11058, obj);
    }
}
