package com.pelriren.pelnelin;

import com.pelriren.pelnelin.interfaces.UnregisterListener;
import com.pelriren.pelnelin.results.PelneLinError;

import orion.acquila.libra.net.ResultListener;
import orion.acquila.libra.net.SeedMixer;

class PelneLinService$10
implements UnregisterListener {
    final PelneLinService this$0;
    final ResultListener val$resultListener;

    public PelneLinService$10(PelneLinService pelneLinService, ResultListener resultListener) {
        this.this$0 = pelneLinService;
        this.val$resultListener = resultListener;
    }

    // Runs the branch chosen by the selector; any other selector does nothing.
    private Object handle(int selector, Object ... args) {
        switch (selector % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
            default: {
                return null;
            }
            case 849: {
                PelneLinError pelneLinError = (PelneLinError)args[0];
                this.val$resultListener.onStatus(pelneLinError.getErrorCode(), -1, pelneLinError.getErrorMessage());
                return null;
            }
            case 850: 
        }
        this.val$resultListener.onSuccess2(null);
        return null;
    }

    public Object dispatch(int selector, Object ... args) {
        return this.handle(selector, args);
    }

    @Override
    public void onUnregisterError(PelneLinError pelneLinError) {
        this.handle(40177, pelneLinError);
    }

    @Override
    public void onUnregisterSuccess() {
        this.handle(15598, new Object[0]);
    }
}
