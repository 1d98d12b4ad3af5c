/*
 * Turns the result events of an app-version check into calls on the enclosing callback's listener.
 * Events pass through handleEvent. The error and status branches report onCheckAppVersionError,
 * while the success branch reads an optional ErrorResponse: null means the version is valid, and
 * two code pairs ask for a forced or an optional update.
 */
package com.pelriren.pelnelin;

import com.pelriren.pelnelin.results.PelneLinError;
import com.pelriren.pelnelin.utils.InternalErrorCodes;

import orion.acquila.libra.net.ConfigConstants;
import orion.acquila.libra.net.ConstantTable;
import orion.acquila.libra.net.ErrorResponse;
import orion.acquila.libra.net.ResultListener;
import orion.acquila.libra.net.SeedMixer;

class PelneLinService$9$1 implements ResultListener {

    /**
     * Gives access to the enclosing PelneLinService$9, whose listener receives the outcomes.
     */
    final PelneLinService$9 this$1;

    public PelneLinService$9$1(PelneLinService$9 pelneLinService$9) {
        this.this$1 = pelneLinService$9;
    }

    @Override
    public void onError(InternalErrorCodes internalErrorCodes, String str) {
        handleEvent(57834, internalErrorCodes, str);
    }

    @Override
    public void onStatus(int i, int i2, String str) {
        handleEvent(39429, i, i2, str);
    }

    @Override
    public void onSuccess2(Object obj) {
        handleEvent(102004, obj);
    }

    public Object dispatchEvent(int i, Object... objArr) {
        return handleEvent(i, objArr);
    }

    // The event code is reduced by a runtime key to select the callback branch.
    private Object handleEvent(int i, Object... objArr) {
        switch (i % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
            case 71: {
                // Expects (InternalErrorCodes, String) and keeps the given code as the public
                // error code.
                InternalErrorCodes internalErrorCodes = (InternalErrorCodes) objArr[0];
                String str = (String) objArr[1];
                PelneLinError pelneLinError = new PelneLinError();
                pelneLinError.setErrorCode(internalErrorCodes);
                pelneLinError.setInternalErrorMessage(str);
                this.this$1.val$listener.onCheckAppVersionError(pelneLinError);
                break;
            }
            // Unlike case 71, the public code here is always E104; the raw code pair and the
            // message are kept as internal details.
            case 101: {
                int intValue = (Integer) objArr[0];
                int intValue2 = (Integer) objArr[1];
                String str = (String) objArr[2];
                PelneLinError pelneLinError = new PelneLinError();
                pelneLinError.setErrorCode(InternalErrorCodes.E104);
                pelneLinError.setInternalErrorCode(intValue);
                pelneLinError.setInternalErrorSubCode(intValue2);
                pelneLinError.setInternalErrorMessage(str);
                this.this$1.val$listener.onCheckAppVersionError(pelneLinError);
                break;
            }
            case 1226: {
                Object obj = objArr[0];
                // A null payload means the server sent no error response, which is reported as
                // onValid.
                if (obj == null) {
                    this.this$1.val$listener.onValid();
                } else {
                    ErrorResponse errorResponse = (ErrorResponse) obj;
                    // Both update checks require the error code ConfigConstants.ten. The sub-code
                    // ConstantTable.value21 forces an update, and value50 asks for an optional
                    // one.
                    if (errorResponse.getErrorCode() == ConfigConstants.ten && errorResponse.getErrorSubCode() == ConstantTable.value21) {
                        this.this$1.val$listener.onForceUpdateRequired();
                    } else if (errorResponse.getErrorCode() == ConfigConstants.ten && errorResponse.getErrorSubCode() == ConstantTable.value50) {
                        this.this$1.val$listener.onUpdateRequired();
                    } else {
                        // Any other error response becomes an E104 error carrying its own code,
                        // sub-code and message.
                        PelneLinError pelneLinError = new PelneLinError();
                        pelneLinError.setErrorCode(InternalErrorCodes.E104);
                        pelneLinError.setInternalErrorCode(errorResponse.getErrorCode());
                        pelneLinError.setInternalErrorSubCode(errorResponse.getErrorSubCode());
                        pelneLinError.setInternalErrorMessage(errorResponse.getMessage());
                        this.this$1.val$listener.onCheckAppVersionError(pelneLinError);
                    }
                }
                break;
            }
            // Codes that reduce to any other value produce no callback.
            default:
                return null;
        }
        return null;
    }
}
