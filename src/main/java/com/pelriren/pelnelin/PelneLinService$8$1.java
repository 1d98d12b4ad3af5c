/*
 * Result callback for a custom request; it reports to the parent's val$listener. The error
 * callback wraps its InternalErrorCodes and message in a PelneLinError. The status path maps code
 * and sub-code through ResponseErrorMapper and stores only that mapped code. A success reports the
 * response object captured at construction, not the payload given to onSuccess2. Each callback
 * calls handleCustomResponseEvent with a fixed code, whose remainder modulo a divisor derived from
 * SeedMixer picks the branch.
 */
package com.pelriren.pelnelin;

import com.pelriren.pelnelin.results.PelneLinError;
import com.pelriren.pelnelin.utils.InternalErrorCodes;

import orion.acquila.libra.net.ResponseErrorMapper;
import orion.acquila.libra.net.ResultListener;
import orion.acquila.libra.net.SeedMixer;

class PelneLinService$8$1 implements ResultListener {
    final PelneLinService$8 parent;
    /**
     * The object handed to onGetCustomResponse on success; it is fixed when the callback is built.
     */
    final Object response;

    public PelneLinService$8$1(PelneLinService$8 pelneLinService$8, Object obj) {
        this.parent = pelneLinService$8;
        this.response = obj;
    }

    private Object handleCustomResponseEvent(int i, Object... objArr) {
        int i2 = i % (SeedMixer.nextInt() ^ 0x3ab574e5);
        if (i2 == 71) {
            InternalErrorCodes internalErrorCodes = (InternalErrorCodes) objArr[0];
            String str = (String) objArr[1];
            PelneLinError pelneLinError = new PelneLinError();
            pelneLinError.setErrorCode(internalErrorCodes);
            pelneLinError.setInternalErrorMessage(str);
            this.parent.val$listener.onCustomRequestError(pelneLinError);
            return null;
        } else if (i2 == 101) {
            // Only the mapped error code is set; the raw code, sub-code and message read here are
            // not copied onto the error.
            int intValue = ((Integer) objArr[0]).intValue();
            int intValue2 = ((Integer) objArr[1]).intValue();
            String str2 = (String) objArr[2];
            PelneLinError pelneLinError2 = new PelneLinError();
            pelneLinError2.setErrorCode(ResponseErrorMapper.errorCodeFor(intValue, intValue2));
            this.parent.val$listener.onCustomRequestError(pelneLinError2);
            return null;
        } else if (i2 != 1226) {
            return null;
        } else {
            Object obj = objArr[0];
            // The listener receives the stored response, whatever object arrived in objArr[0].
            this.parent.val$listener.onGetCustomResponse(this.response);
            return null;
        }
    }

    @Override
    public void onError(InternalErrorCodes internalErrorCodes, String str) {
        handleCustomResponseEvent(44315, internalErrorCodes, str);
    }

    public Object dispatch(int i, Object... objArr) {
        return handleCustomResponseEvent(i, objArr);
    }

    @Override
    public void onStatus(int i, int i2, String str) {
        handleCustomResponseEvent(46803, Integer.valueOf(i), Integer.valueOf(i2), str);
    }

    @Override
    public void onSuccess2(Object obj) {
        handleCustomResponseEvent(39325, obj);
    }
}
