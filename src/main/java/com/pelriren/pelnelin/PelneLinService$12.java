package com.pelriren.pelnelin;

import com.pelriren.pelnelin.interfaces.PelneLinActionListener;
import com.pelriren.pelnelin.results.PelneLinError;
import com.pelriren.pelnelin.utils.InternalErrorCodes;

import orion.acquila.libra.net.ResultListener;
import orion.acquila.libra.net.SeedMixer;

class PelneLinService$12
implements ResultListener {
    final PelneLinActionListener val$listener;
    final PelneLinService this$0;

    public PelneLinService$12(PelneLinService pelneLinService, PelneLinActionListener pelneLinActionListener) {
        this.this$0 = pelneLinService;
        this.val$listener = pelneLinActionListener;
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
                PelneLinError pelneLinError = new PelneLinError();
                pelneLinError.setErrorCode(internalErrorCodes);
                pelneLinError.setInternalErrorMessage(message);
                this.val$listener.onError(pelneLinError);
                return null;
            }
            case 101: {
                int errorCode = (Integer)args[0];
                int errorSubCode = (Integer)args[1];
                String message = (String)args[2];
                PelneLinError pelneLinError = new PelneLinError();
                pelneLinError.setErrorCode(InternalErrorCodes.E104);
                pelneLinError.setInternalErrorCode(errorCode);
                pelneLinError.setInternalErrorSubCode(errorSubCode);
                pelneLinError.setInternalErrorMessage(message);
                this.val$listener.onError(pelneLinError);
                return null;
            }
            case 1226: 
        }
        Object result = args[0];
        this.val$listener.onSuccess();
        return null;
    }

    public Object dispatch(int selector, Object ... args) {
        return this.handle(selector, args);
    }

    @Override
    public void onError(InternalErrorCodes internalErrorCodes, String message) {
        this.handle(40628, internalErrorCodes, message);
    }

    @Override
    public void onStatus(int errorCode, int errorSubCode, String message) {
        this.handle(62780, errorCode, errorSubCode, message);
    }

    @Override
    public void onSuccess2(Object result) {
        this.handle(73737, result);
    }
}
