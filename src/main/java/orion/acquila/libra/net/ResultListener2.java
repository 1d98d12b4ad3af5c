package orion.acquila.libra.net;

import com.pelriren.pelnelin.utils.InternalErrorCodes;

public interface ResultListener2 {

  void onResult(String aid, String config);

  void onErrorCode(int error, int subcode, String message);

  void onInternalError(InternalErrorCodes errorCode, String reason);
}
