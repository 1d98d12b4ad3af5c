/*
 * Receives a request's outcome as a success payload, coded error, or numbered status.
 */
package orion.acquila.libra.net;

import com.pelriren.pelnelin.utils.InternalErrorCodes;

public interface ResultListener {
    void onSuccess2(Object payload);
    void onError(InternalErrorCodes code, String message);
    void onStatus(int phase, int subPhase, String detail);
}
