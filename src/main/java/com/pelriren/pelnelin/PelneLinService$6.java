/*
 * Runnable that starts a check-POS request. When the service is ready, it gives the task worker a
 * PelneLinService$6$1 tied to this object's listeners; otherwise it reports E120 to the
 * CheckPOSServiceListener. An exception raised while starting the request is logged with its stack
 * trace and reported as E100 carrying the localized message. checkPos acts only when run's fixed
 * code leaves a remainder of 991 modulo a divisor derived from SeedMixer.
 */
package com.pelriren.pelnelin;

import com.pelriren.pelnelin.interfaces.CheckPOSServiceListener;
import com.pelriren.pelnelin.interfaces.CustomUpdateListener;
import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.results.PelneLinError;
import com.pelriren.pelnelin.utils.InternalErrorCodes;

import orion.acquila.libra.net.SeedMixer;

class PelneLinService$6 implements Runnable {
    final PelneLinService service;
    final CheckPOSServiceListener listener;
    /**
     * May be null; the callback checks it before forwarding UI updates.
     */
    final CustomUpdateListener updateListener;

    public PelneLinService$6(PelneLinService pelneLinService, CheckPOSServiceListener checkPOSServiceListener, CustomUpdateListener customUpdateListener) {
        this.service = pelneLinService;
        this.listener = checkPOSServiceListener;
        this.updateListener = customUpdateListener;
    }

    private Object checkPos(int i, Object... objArr) {
        if (i % (SeedMixer.nextInt() ^ 0x3ab574e5) == 991) {
            try {
                if (PelneLinService.isServiceReady(this.service)) {
                    // The result comes later through the callback, which sets the service flag and
                    // notifies both listeners.
                    PelneLinService.getTaskWorker(this.service).checkPOS(new PelneLinService$6$1(this));
                } else {
                    PelneLinError pelneLinError = new PelneLinError();
                    pelneLinError.setErrorCode(InternalErrorCodes.E120);
                    this.listener.onCheckPOSError(pelneLinError);
                }
            } catch (Exception e) {
                PelneLinLogger.logStackTrace(e, false);
                PelneLinError pelneLinError2 = new PelneLinError();
                pelneLinError2.setErrorCode(InternalErrorCodes.E100);
                pelneLinError2.setInternalErrorMessage(e.getLocalizedMessage());
                this.listener.onCheckPOSError(pelneLinError2);
            }
        }
        return null;
    }

    public Object dispatch(int i, Object... objArr) {
        return checkPos(i, objArr);
    }

    @Override
    public void run() {
        checkPos(21884, new Object[0]);
    }
}
