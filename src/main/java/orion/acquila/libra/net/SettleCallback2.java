/*
 * Reports a settlement outcome: numeric error codes with a message, a failure with an internal
 * code, or a SettleResponse.
 */
package orion.acquila.libra.net;

import com.pelriren.pelnelin.model.response.SettleResponse;
import com.pelriren.pelnelin.utils.InternalErrorCodes;

public interface SettleCallback2 {

    void onError(int errorCode, int detailCode, String message);

    void onFail(InternalErrorCodes internalErrorCodes, String message);

    void onSuccess(SettleResponse settleResponse);
}
