package orion.acquila.libra.net;

import com.pelriren.pelnelin.utils.InternalErrorCodes;

public interface ErrorReporter2 {
    void onResult(Object handshakeResponse, CardState cardState);
    void onError(InternalErrorCodes code, String description);
    void onFailure(int httpStatus, int cardStateCode, String cardStateDescription);

}
