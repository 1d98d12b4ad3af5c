package com.pelriren.pelnelin;

import com.pelriren.pelnelin.interfaces.SettleListener;
import com.pelriren.pelnelin.model.response.SettleResponse;
import com.pelriren.pelnelin.results.PelneLinError;
import com.pelriren.pelnelin.utils.InternalErrorCodes;

import orion.acquila.libra.net.ResultListener;
import orion.acquila.libra.net.SeedMixer;

class PelneLinService$11$1
implements ResultListener {
    final PelneLinService$11 this$1;

    public PelneLinService$11$1(PelneLinService$11 pelneLinService$11) {
        this.this$1 = pelneLinService$11;
    }

    // Runs the branch chosen by the selector; any other selector does nothing.
    private Object handle(int selector, Object ... args) {
        switch (selector % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
            default: {
                return null;
            }
            case 71: {
                InternalErrorCodes internalErrorCodes = (InternalErrorCodes)args[0];
                String message = (String)args[1];
                SettleListener settleListener = this.this$1.val$listener;
                if (settleListener == null) return null;
                settleListener.onError(new PelneLinError(internalErrorCodes));
                return null;
            }
            case 101: {
                int errorCode = (Integer)args[0];
                int errorSubCode = (Integer)args[1];
                String message = (String)args[2];
                if (this.this$1.val$listener == null) return null;
                PelneLinError pelneLinError = new PelneLinError();
                pelneLinError.setErrorCode(InternalErrorCodes.E104);
                pelneLinError.setInternalErrorCode(errorCode);
                pelneLinError.setInternalErrorSubCode(errorSubCode);
                pelneLinError.setInternalErrorMessage(message);
                this.this$1.val$listener.onError(pelneLinError);
                return null;
            }
            case 1226: 
        }
        Object result = args[0];
        SettleListener settleListener = this.this$1.val$listener;
        if (settleListener == null) return null;
        settleListener.onSuccess((SettleResponse)result);
        return null;
    }

    public Object dispatch(int selector, Object ... args) {
        return this.handle(selector, args);
    }

    @Override
    public void onError(InternalErrorCodes internalErrorCodes, String message) {
        this.handle(38170, internalErrorCodes, message);
    }

    @Override
    public void onStatus(int errorCode, int errorSubCode, String message) {
        this.handle(107024, errorCode, errorSubCode, message);
    }

    @Override
    public void onSuccess2(Object result) {
        this.handle(1226, result);
    }
}
