/*
 * Turns the task worker's check-POS callbacks into CheckPOSServiceListener calls. The status and
 * error callbacks each wrap their arguments in a PelneLinError and report it. A success sets the
 * service-wide isCheckPOSSuccess flag, passes each CustomUIResponse in a list payload to the
 * optional update listener, and then reports success. All three callbacks go through
 * handleCheckPosEvent, which chooses a branch from the remainder of a fixed code modulo a divisor
 * derived from SeedMixer.
 */
package com.pelriren.pelnelin;

import com.pelriren.pelnelin.model.response.CustomUIResponse;
import com.pelriren.pelnelin.results.PelneLinError;
import com.pelriren.pelnelin.utils.InternalErrorCodes;

import java.util.List;

import orion.acquila.libra.net.ResponseErrorMapper;
import orion.acquila.libra.net.ResultListener;
import orion.acquila.libra.net.SeedMixer;

class PelneLinService$6$1 implements ResultListener {
    final PelneLinService$6 parent;

    public PelneLinService$6$1(PelneLinService$6 pelneLinService$6) {
        this.parent = pelneLinService$6;
    }

    private Object handleCheckPosEvent(int i, Object... objArr) {
        int i2 = i % (SeedMixer.nextInt() ^ 0x3ab574e5);
        if (i2 == 101) {
            // objArr holds code, sub-code and message in that order, boxed by onStatus; the public
            // error code is mapped from the pair, and the raw values are kept as internal fields.
            int intValue = ((Integer) objArr[0]).intValue();
            int intValue2 = ((Integer) objArr[1]).intValue();
            String str = (String) objArr[2];
            PelneLinError pelneLinError = new PelneLinError();
            pelneLinError.setErrorCode(ResponseErrorMapper.errorCodeFor(intValue, intValue2));
            pelneLinError.setInternalErrorCode(intValue);
            pelneLinError.setInternalErrorSubCode(intValue2);
            pelneLinError.setInternalErrorMessage(str);
            this.parent.listener.onCheckPOSError(pelneLinError);
            return null;
        } else if (i2 == 71) {
            // The error path passes an already chosen InternalErrorCodes value, so no mapping is
            // needed; only the message is attached.
            InternalErrorCodes internalErrorCodes = (InternalErrorCodes) objArr[0];
            String str2 = (String) objArr[1];
            PelneLinError pelneLinError2 = new PelneLinError();
            pelneLinError2.setErrorCode(internalErrorCodes);
            pelneLinError2.setInternalErrorMessage(str2);
            this.parent.listener.onCheckPOSError(pelneLinError2);
            return null;
        } else if (i2 == 1226) {
            Object obj = objArr[0];
            // The flag is set before the payload is checked, so it becomes true even when the
            // payload is not a list or no update listener exists.
            PelneLinService.isCheckPOSSuccess = true;
            if (obj instanceof List) {
                for (Object obj2 : (List) obj) {
                    // Entries that are not CustomUIResponse are skipped, and a null update
                    // listener makes the loop a no-op.
                    if (!(this.parent.updateListener == null || !(obj2 instanceof CustomUIResponse))) {
                        this.parent.updateListener.onUIUpdated((CustomUIResponse) obj2);
                    }
                }
            }
            // Success is reported only after every UI update in the list has been delivered.
            this.parent.listener.onCheckPOSSuccess();
            return null;
        } else {
            return null;
        }
    }

    @Override
    public void onError(InternalErrorCodes internalErrorCodes, String str) {
        handleCheckPosEvent(93475, internalErrorCodes, str);
    }

    public Object dispatch(int i, Object... objArr) {
        return handleCheckPosEvent(i, objArr);
    }

    @Override
    public void onStatus(int i, int i2, String str) {
        handleCheckPosEvent(99650, Integer.valueOf(i), Integer.valueOf(i2), str);
    }

    @Override
    public void onSuccess2(Object obj) {
        handleCheckPosEvent(31951, obj);
    }
}
