/*
 * Runnable that carries out a registration. When run, it checks that the service is ready, copies
 * the three stored strings into an ExceptionFactoryOne and hands that to the service's gateway
 * together with a PelneLinService$4$1, which reports the result back to the listener. If the
 * service is not ready, the listener gets an E120 error instead. An exception thrown along the way
 * is logged, resets the task worker if the gateway is running, and is reported as E100 with the
 * exception's message. doRegister acts only when its code leaves a remainder of 991 modulo a
 * divisor derived from SeedMixer.nextInt().
 */
package com.pelriren.pelnelin;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.interfaces.RegisterListener;
import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.results.PelneLinError;
import com.pelriren.pelnelin.utils.InternalErrorCodes;

import orion.acquila.libra.net.CharReader;
import orion.acquila.libra.net.ExceptionFactoryOne;
import orion.acquila.libra.net.Gateway;
import orion.acquila.libra.net.SecureRandomSource;
import orion.acquila.libra.net.SeedMixer;
import orion.acquila.libra.net.Transform;

class PelneLinService$4 implements Runnable {
    /**
     * Source of the readiness check, the gateway and the task worker, all reached through static
     * PelneLinService accessors.
     */
    final PelneLinService service;
    final RegisterListener listener;
    /**
     * The three values go into the request in order; the callback also embeds firstValue and
     * secondValue in its log messages.
     */
    final String firstValue;
    final String secondValue;
    final String thirdValue;

    public PelneLinService$4(PelneLinService pelneLinService, RegisterListener registerListener, String str, String str2, String str3) {
        this.service = pelneLinService;
        this.listener = registerListener;
        this.firstValue = str;
        this.secondValue = str2;
        this.thirdValue = str3;
    }

    private Object doRegister(int i, Object... objArr) {
        if (i % (SeedMixer.nextInt() ^ 0x3ab574e5) == 991) {
            try {
                // A service that is not ready gets an immediate E120 error, and the gateway is not
                // contacted.
                if (!PelneLinService.isServiceReady(this.service)) {
                    PelneLinError pelneLinError = new PelneLinError();
                    pelneLinError.setErrorCode(InternalErrorCodes.E120);
                    this.listener.onRegisterError(pelneLinError);
                } else {
                    ExceptionFactoryOne exceptionFactoryOne = new ExceptionFactoryOne();
                    exceptionFactoryOne.setFirstValue(this.firstValue);
                    exceptionFactoryOne.setSecondValue(this.secondValue);
                    exceptionFactoryOne.setThirdValue(this.thirdValue);
                    // The outcome is not returned here: it reaches the listener later through the
                    // new callback, and doRegister returns null either way.
                    PelneLinService.getGateway(this.service).register(exceptionFactoryOne, new PelneLinService$4$1(this));
                }
            } catch (Exception e) {
                // The log tag is decoded from its obfuscated form
                int seed = SecureRandomSource.nextSeed();
                short key = (short) (seed ^ 0x5a83);
                // The tag loop writes by index with no bound check, so its sequence must fit in
                // these 27 slots.
                int[] tag = new int[27];
                CharReader reader = new CharReader("");
                int length = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    Transform transform = Transform.forCodePoint(codePoint);
                    int decoded = transform.decode(codePoint);
                    // Three times the key is combined with the index through both AND and OR, so
                    // each position gets its own pair of operands.
                    int offset = key + key + key;
                    tag[length] = a_2.C(offset & length, offset | length, decoded, transform);
                    length++;
                }
                PelneLinLogger.e(new String(tag, 0, length), e.getMessage());
                // This mirrors the callback's error branch: the task worker is reset only while
                // the gateway reports it is running.
                if (Gateway.running) {
                    PelneLinService.getTaskWorker(this.service).reset();
                }
                PelneLinLogger.logStackTrace(e, false);
                PelneLinError pelneLinError2 = new PelneLinError();
                pelneLinError2.setErrorCode(InternalErrorCodes.E100);
                // The error carries the exception's localized message, which may be null when the
                // exception has none.
                pelneLinError2.setInternalErrorMessage(e.getLocalizedMessage());
                this.listener.onRegisterError(pelneLinError2);
            }
        }
        return null;
    }

    public Object dispatch(int i, Object... objArr) {
        return doRegister(i, objArr);
    }

    @Override
    public void run() {
        // The fixed code is reduced inside doRegister; registration runs only if the remainder is
        // 991.
        doRegister(59983, new Object[0]);
    }
}
