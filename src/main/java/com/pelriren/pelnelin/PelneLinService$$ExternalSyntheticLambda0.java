package com.pelriren.pelnelin;

import orion.acquila.libra.net.SeedMixer;

public final class PelneLinService$$ExternalSyntheticLambda0
implements Thread.UncaughtExceptionHandler {
    public PelneLinService$$ExternalSyntheticLambda0() {
    }

    // Runs the branch chosen by the selector; any other selector does nothing.
    private Object handle(int selector, Object ... args) {
        if (selector % (SeedMixer.nextInt() ^ 0x3ab574e5) != 1155) {
            return null;
        }
        PelneLinService.$r8$lambda$fAUyeFWG2EsGDePZxW7eIECsrxk((Thread)args[0], (Throwable)args[1]);
        return null;
    }

    public Object dispatch(int selector, Object ... args) {
        return this.handle(selector, args);
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        this.handle(89643, thread, throwable);
    }
}
