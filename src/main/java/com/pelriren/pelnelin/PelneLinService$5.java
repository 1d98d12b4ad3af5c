/*
 * Runnable that asks the service's task worker to unregister the given UnregisterListener. run
 * passes a fixed code to unregister, which acts only when that code leaves a remainder of 991
 * modulo a divisor derived from SeedMixer.nextInt(), and which returns null in every case.
 */
package com.pelriren.pelnelin;

import com.pelriren.pelnelin.interfaces.UnregisterListener;

import orion.acquila.libra.net.SeedMixer;

class PelneLinService$5 implements Runnable {
    final PelneLinService service;
    final UnregisterListener listener;

    public PelneLinService$5(PelneLinService pelneLinService, UnregisterListener unregisterListener) {
        this.service = pelneLinService;
        this.listener = unregisterListener;
    }

    private Object unregister(int i, Object... objArr) {
        if (i % (SeedMixer.nextInt() ^ 0x3ab574e5) == 991) {
            // There is no readiness check or try block here, so an exception from the task worker
            // reaches whoever runs this Runnable.
            PelneLinService.getTaskWorker(this.service).unregister(this.listener);
        }
        return null;
    }

    public Object dispatch(int i, Object... objArr) {
        return unregister(i, objArr);
    }

    @Override
    public void run() {
        unregister(100540, new Object[0]);
    }
}
