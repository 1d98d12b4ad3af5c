/*
 * Turns receipt-data callbacks into ReceiptDataListener calls. The status and error callbacks
 * become a PelneLinError delivered through onGetReceiptDataError; status codes are mapped by
 * ResponseErrorMapper and also kept in raw form. A success expects an EmvElementsHolder and
 * flattens its EMV elements into a map from tag to value, which goes to onGetReceiptData. Each
 * callback enters handleReceiptEvent with a fixed code, whose remainder modulo a divisor derived
 * from SeedMixer selects the branch.
 */
package com.pelriren.pelnelin;

import com.pelriren.pelnelin.model.request.FieldFormat;
import com.pelriren.pelnelin.results.PelneLinError;
import com.pelriren.pelnelin.utils.InternalErrorCodes;

import java.util.HashMap;

import orion.acquila.libra.net.ApiField;
import orion.acquila.libra.net.BytesUtil;
import orion.acquila.libra.net.EmvElementsHolder;
import orion.acquila.libra.net.ResponseErrorMapper;
import orion.acquila.libra.net.ResultListener;
import orion.acquila.libra.net.SeedMixer;

class PelneLinService$7$1 implements ResultListener {
    final PelneLinService$7 parent;

    public PelneLinService$7$1(PelneLinService$7 pelneLinService$7) {
        this.parent = pelneLinService$7;
    }

    private Object handleReceiptEvent(int i, Object... objArr) {
        int i2 = i % (SeedMixer.nextInt() ^ 0x3ab574e5);
        if (i2 == 101) {
            // objArr holds code, sub-code and message in that order, as onStatus boxes them.
            int intValue = ((Integer) objArr[0]).intValue();
            int intValue2 = ((Integer) objArr[1]).intValue();
            String str = (String) objArr[2];
            PelneLinError pelneLinError = new PelneLinError();
            pelneLinError.setErrorCode(ResponseErrorMapper.errorCodeFor(intValue, intValue2));
            pelneLinError.setInternalErrorCode(intValue);
            pelneLinError.setInternalErrorSubCode(intValue2);
            pelneLinError.setInternalErrorMessage(str);
            this.parent.listener.onGetReceiptDataError(pelneLinError);
            return null;
        } else if (i2 == 71) {
            InternalErrorCodes internalErrorCodes = (InternalErrorCodes) objArr[0];
            String str2 = (String) objArr[1];
            PelneLinError pelneLinError2 = new PelneLinError();
            pelneLinError2.setErrorCode(internalErrorCodes);
            pelneLinError2.setInternalErrorMessage(str2);
            this.parent.listener.onGetReceiptDataError(pelneLinError2);
            return null;
        } else if (i2 != 1226) {
            return null;
        } else {
            HashMap<String, String> hashMap = new HashMap<>();
            // objArr[0] must be an EmvElementsHolder; any other payload fails the cast before the
            // listener hears anything.
            for (ApiField apiField : ((EmvElementsHolder) objArr[0]).getEmvElements()) {
                // HEX-format values are converted with BytesUtil.decodeString, other formats are
                // stored as given, and a repeated tag keeps the last element's value.
                hashMap.put(apiField.getTag(), apiField.getFieldFormat() == FieldFormat.HEX ? BytesUtil.decodeString(apiField.getValue()) : apiField.getValue());
            }
            // The listener gets the map even when it is empty, meaning the holder had no elements.
            this.parent.listener.onGetReceiptData(hashMap);
            return null;
        }
    }

    @Override
    public void onError(InternalErrorCodes internalErrorCodes, String str) {
        handleReceiptEvent(72582, internalErrorCodes, str);
    }

    public Object dispatch(int i, Object... objArr) {
        return handleReceiptEvent(i, objArr);
    }

    @Override
    public void onStatus(int i, int i2, String str) {
        handleReceiptEvent(12391, Integer.valueOf(i), Integer.valueOf(i2), str);
    }

    @Override
    public void onSuccess2(Object obj) {
        handleReceiptEvent(22119, obj);
    }
}
