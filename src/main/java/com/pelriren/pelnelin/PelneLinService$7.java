/*
 * Runnable that requests receipt data for two stored strings. When the service is ready, it passes
 * them to the task worker's getReceiptData together with a PelneLinService$7$1 that reports the
 * result. Otherwise the listener gets E120. An exception raised while starting the request is
 * logged and reported as E100 with its localized message. fetchReceiptData acts only when run's
 * fixed code leaves a remainder of 991 modulo a divisor derived from SeedMixer.
 */
package com.pelriren.pelnelin;

import com.pelriren.pelnelin.interfaces.ReceiptDataListener;
import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.results.PelneLinError;
import com.pelriren.pelnelin.utils.InternalErrorCodes;

import orion.acquila.libra.net.SeedMixer;

class PelneLinService$7 implements Runnable {
    final PelneLinService service;
    final ReceiptDataListener listener;
    /**
     * Passed to getReceiptData in this order as its first two arguments.
     */
    final String firstValue;
    final String secondValue;

    public PelneLinService$7(PelneLinService pelneLinService, ReceiptDataListener receiptDataListener, String str, String str2) {
        this.service = pelneLinService;
        this.listener = receiptDataListener;
        this.firstValue = str;
        this.secondValue = str2;
    }

    private Object fetchReceiptData(int i, Object... objArr) {
        if (i % (SeedMixer.nextInt() ^ 0x3ab574e5) == 991) {
            try {
                if (!PelneLinService.isServiceReady(this.service)) {
                    PelneLinError pelneLinError = new PelneLinError();
                    pelneLinError.setErrorCode(InternalErrorCodes.E120);
                    this.listener.onGetReceiptDataError(pelneLinError);
                } else {
                    // The receipt map arrives later through the callback; this call only starts
                    // the request.
                    PelneLinService.getTaskWorker(this.service).getReceiptData(this.firstValue, this.secondValue, new PelneLinService$7$1(this));
                }
            } catch (Exception e) {
                // The stack trace is logged before the listener is notified, so the trace is
                // recorded even if the listener throws.
                PelneLinLogger.logStackTrace(e, false);
                PelneLinError pelneLinError2 = new PelneLinError();
                pelneLinError2.setErrorCode(InternalErrorCodes.E100);
                pelneLinError2.setInternalErrorMessage(e.getLocalizedMessage());
                this.listener.onGetReceiptDataError(pelneLinError2);
            }
        }
        return null;
    }

    public Object dispatch(int i, Object... objArr) {
        return fetchReceiptData(i, objArr);
    }

    @Override
    public void run() {
        fetchReceiptData(2220, new Object[0]);
    }
}
