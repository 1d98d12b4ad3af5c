package orion.acquila.libra.net;

import com.pelriren.pelnelin.results.PelneLinError;
import com.pelriren.pelnelin.results.TransactionResult;
import com.pelriren.pelnelin.utils.InternalErrorCodes;

public class TransactionCallbackAdapter implements ResultListener {
    public TransactionCallbackAdapter(TransactionResultHandler owner, TransactionResult result) {
        this.owner = owner;
        this.result = result;
    }

    final TransactionResult result;
    final TransactionResultHandler owner;

    private Object handleResult(int fi, Object... args) {
        PelneLinError error;
        switch (fi % (SeedMixer.nextInt() ^ 0x3AB574E5)) {
            case 71: {
                InternalErrorCodes internalErrorCode = (InternalErrorCodes) args[0];
                String internalErrorMessage = (String) args[1];
                error = new PelneLinError();
                error.setErrorCode(internalErrorCode);
                error.setInternalErrorMessage(internalErrorMessage);
                TransactionResult result = new TransactionResult();
                result.setTransactionError(error);
                PelneLinController2.forController(owner.controller).onCompleted(result);
                break;
            }
            case 1226: {
                Object result = (Object) args[0];
                PelneLinController2.forController(owner.controller).onCompleted(this.result);
                break;
            }
            case 101: {
                int type = (int) args[0];
                int code = (int) args[1];
                String message = (String) args[2];
                PelneLinError err = new PelneLinError();
                err.setErrorCode(ResponseErrorMapper.errorCodeFor(type, code));
                TransactionResult result = new TransactionResult();
                result.setTransactionError(err);
                PelneLinController2.forController(owner.controller).onCompleted(result);
                break;
            }
        }
        return null;
    }

    @Override
    public void onError(InternalErrorCodes errorCode, String errorMessage) {
        handleResult(88559, errorCode, errorMessage);
    }

    public Object dispatch(int fi, Object... args) {
        return handleResult(fi, args);
    }

    @Override
    public void onStatus(int seqNo, int functionID, String message) {
        handleResult(50490, seqNo, functionID, message);
    }

    @Override
    public void onSuccess2(Object result) {
        handleResult(15974, result);
    }
}
