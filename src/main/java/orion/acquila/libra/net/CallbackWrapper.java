package orion.acquila.libra.net;

import com.pelriren.pelnelin.utils.InternalErrorCodes;

public class CallbackWrapper implements ResultListener {
    final byte[] data;
    final ResultListener callback;
    final PelneLinController2 outer;

    public CallbackWrapper(PelneLinController2 outer, ResultListener callback, byte[] data) {
        this.outer = outer;
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void onError(InternalErrorCodes errorCode, String errorMessage) {
        if (callback != null) {
            callback.onError(errorCode, errorMessage);
        }
        PelneLinController2.finishRequest(this.outer);
    }

    @Override
    public void onStatus(int bankSpecificCode, int bankCode, String statusParam) {
        if (callback != null) {
            callback.onStatus(bankSpecificCode, bankCode, statusParam);
        }
        PelneLinController2.finishRequest(this.outer);
    }

    @Override
    public void onSuccess2(Object data) {
        PelneLinController2.getExecutor(this.outer).submit(new CallbackRunnable2(this));
    }
}
