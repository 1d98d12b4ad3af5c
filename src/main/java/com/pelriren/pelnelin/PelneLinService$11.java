package com.pelriren.pelnelin;

import com.pelriren.pelnelin.interfaces.SettleListener;
import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.results.PelneLinError;
import com.pelriren.pelnelin.utils.InternalErrorCodes;

import orion.acquila.libra.net.CharReader;
import orion.acquila.libra.net.KeyTable;
import orion.acquila.libra.net.OffsetProvider;
import orion.acquila.libra.net.SeedMixer;
import orion.acquila.libra.net.Transform;

class PelneLinService$11
implements Runnable {
    final String val$dataID;
    final SettleListener val$listener;
    final String val$pin;
    final PelneLinService this$0;

    public PelneLinService$11(PelneLinService pelneLinService, SettleListener settleListener, String dataID, String pin) {
        this.this$0 = pelneLinService;
        this.val$listener = settleListener;
        this.val$dataID = dataID;
        this.val$pin = pin;
    }

    // Runs the branch chosen by the selector; any other selector does nothing.
    private Object handle(int selector, Object ... args) {
        if (selector % (SeedMixer.nextInt() ^ 0x3ab574e5) != 991) {
            return null;
        }
        Exception failure;
        attempt: {
            String simpleName;
            try {
                simpleName = getClass().getSimpleName();
            } catch (Exception e) {
                failure = e;
                break attempt;
            }
            // Decodes the log message.
            short salt = (short)(OffsetProvider.nextInt() ^ 0x5e1d);
            int[] messageChars = new int[36];
            CharReader reader = new CharReader("");
            int length = 0;
            while (reader.hasNext()) {
                int code = reader.nextChar();
                Transform transform = Transform.select(code);
                int rotated = transform.rotate(code);
                short[] keys = KeyTable.keys;
                short tableKey = keys[length % keys.length];
                int addend = salt;
                int total = addend;
                while (addend != 0) {
                    int sum = total ^ addend;
                    addend = (addend & total) << 1;
                    total = sum;
                }
                int index = length;
                while (index != 0) {
                    int sum = total ^ index;
                    index = (index & total) << 1;
                    total = sum;
                }
                messageChars[length] = transform.mix(((~tableKey | ~total) & (tableKey | total)) + rotated);
                length = (length | 1) + (length & 1);
            }
            String message = new String(messageChars, 0, length);
            try {
                PelneLinLogger.i(simpleName, message);
                if (!PelneLinService.access$100(this.this$0)) {
                    PelneLinError pelneLinError = new PelneLinError();
                    pelneLinError.setErrorCode(InternalErrorCodes.E120);
                    this.val$listener.onError(pelneLinError);
                    return null;
                }
                PelneLinService.access$400(this.this$0).settle(this.val$dataID, this.val$pin, new PelneLinService$11$1(this));
                return null;
            } catch (Exception e) {
                failure = e;
            }
        }
        PelneLinLogger.logStackTrace(failure, false);
        PelneLinError pelneLinError = new PelneLinError();
        pelneLinError.setErrorCode(InternalErrorCodes.E100);
        pelneLinError.setInternalErrorMessage(failure.getLocalizedMessage());
        this.val$listener.onError(pelneLinError);
        return null;
    }

    public Object dispatch(int selector, Object ... args) {
        return this.handle(selector, args);
    }

    @Override
    public void run() {
        this.handle(95624, new Object[0]);
    }
}
