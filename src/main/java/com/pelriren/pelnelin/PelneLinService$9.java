/*
 * Runnable that PelneLinService.checkAppVersion queues on the worker thread. run always dispatches
 * the same fixed code, and the version check runs only when its remainder against a divisor built
 * from SeedMixer.seed() comes out as 991.
 */
package com.pelriren.pelnelin;

import com.pelriren.pelnelin.interfaces.CheckAppVersionListener;
import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.results.PelneLinError;
import com.pelriren.pelnelin.utils.InternalErrorCodes;

import orion.acquila.libra.net.SeedMixer;

class PelneLinService$9 implements Runnable {

    final PelneLinService service;
    final CheckAppVersionListener val$listener;

    public PelneLinService$9(final PelneLinService service, final CheckAppVersionListener listener) {
        this.service = service;
        this.val$listener = listener;
    }

    @Override
    public void run() {
        handleRun(96853);
    }

    // Calls are dispatched by the remainder of the code against a runtime key.
    public Object handleRun(int code, Object... args) {
        // Any remainder other than 991 returns null without calling the request handler or the
        // listener.
        switch (code % (SeedMixer.seed() ^ 0x3ab574e5)) {
            case 991:
                checkAppVersion();
            default:
                return null;
        }
    }

    private void checkAppVersion() {
        try {
            // getRequestHandler calls open() first, so the engine may be built here; the outcome
            // comes back through PelneLinService$9$1.
            PelneLinService.getRequestHandler(service).checkAppVersion(new PelneLinService$9$1(this));
        } catch (Exception e) {
            PelneLinLogger.logStackTrace(e, false);
            PelneLinError error = new PelneLinError();
            error.setErrorCode(InternalErrorCodes.E100);
            error.setInternalErrorMessage(e.getLocalizedMessage());
            val$listener.onCheckAppVersionError(error);
        }
    }
}
