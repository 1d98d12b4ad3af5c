package orion.acquila.libra.net;

import com.pelriren.pelnelin.utils.InternalErrorCodes;

public interface ResultCallback3 {
    void onError(InternalErrorCodes internalErrorCodes, String str);

    void onCodedError(int i, int i2, String str);

    void onSuccess(Object obj, DefaultValues defaultValues);
}
