package orion.acquila.libra.net;

import com.pelriren.pelnelin.utils.InternalErrorCodes;

public interface ResultCallback {
    void onData(Object result, CallbackTypes mode);

    void onError(InternalErrorCodes errorCode, String errorMessage);

    void onResult(int statusCode, int mode, String errorMessage);
}
