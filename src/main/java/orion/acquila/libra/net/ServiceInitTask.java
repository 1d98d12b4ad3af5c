/*
 * Starts an online authorization on the controller for an SCA request, or reports error E105 to
 * the listener when PelneLinService.isCheckPOSSuccess is false. Before that it builds a short
 * string at runtime and may call TamperGuard.trigger, depending on that string and on whether the
 * device is charging. On the success path it resets the controller, requests online auth and marks
 * the controller as processing. It then either installs a PinInputListener and checks for card
 * removal, or passes the listener to the controller.
 */
package orion.acquila.libra.net;

import com.pelriren.pelnelin.PelneLinService;
import com.pelriren.pelnelin.interfaces.CustomRequestListener;
import com.pelriren.pelnelin.results.PelneLinError;
import com.pelriren.pelnelin.utils.InternalErrorCodes;

public class ServiceInitTask
implements Runnable {
    final PelneLinController2 controller;
    final CustomRequestListener listener;
    final ScaRequest request;
    final boolean enabled;

    public ServiceInitTask(PelneLinController2 pelneLinController2, CustomRequestListener customRequestListener, ScaRequest scaRequest, boolean bl) {
        super();
        this.controller = pelneLinController2;
        this.listener = customRequestListener;
        this.request = scaRequest;
        this.enabled = bl;
    }

    // Only an id matching the runtime key does any work.
    private Object performInit(int id, Object... args) {
        if (id % (MtKey.nextInt() ^ 0x3ab574e5) != 991) {
            return null;
        }
        short key = (short) (MtSource.nextInt() ^ 0xffffb0cc);
        int[] codes = new int[4];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.forChar(codePoint);
            int value = mapper.toValue(codePoint);
            // (a & b) + (a | b) is a + b, so offset is key + index.
            int offset = (key & length) + (key | length);
            // The same identity makes each code point value + offset.
            codes[length] = mapper.fromValue((offset & value) + (value | offset));
            length++;
        }
        String text = new String(codes, 0, length);
        if (!text.equalsIgnoreCase(text) && DeviceInfo4.getInstance().isCharging()) {
            TamperGuard.trigger();
        } else if (!PelneLinService.isCheckPOSSuccess) {
            // The error is delivered through the listener and not thrown, so run returns normally
            // on this path.
            PelneLinError pelneLinError = new PelneLinError();
            pelneLinError.setErrorCode(InternalErrorCodes.E105);
            this.listener.onCustomRequestError(pelneLinError);
        } else {
            // reset runs before requestOnlineAuth, and setProcessing(true) only after the request
            // has been issued.
            PelneLinController2.reset(this.controller);
            this.controller.requestOnlineAuth(this.request);
            PelneLinController2.setProcessing(this.controller, true);
            // The PIN path needs all three: ApiEnvironment ready, PinAppManager in its ready
            // state, and enabled from the constructor; ApiEnvironment.getInstance() is
            // dereferenced here without a null check.
            if (ApiEnvironment.getInstance().isReady() && PinAppManager.getInstance().isReadyState() && this.enabled) {
                // The new PinInputListener receives this task.
                PelneLinController2.setPinInputListener(this.controller, new PinInputListener(this));
                this.controller.onCardRemovedCheck();
            } else {
                this.controller.setCustomRequestListener(this.listener);
            }
        }
        return null;
    }

    public Object invoke(int id, Object... args) {
        return performInit(id, args);
    }

    @Override
    public void run() {
        // Any work happens only if 39090 passes the key gate.
        performInit(39090);
    }
}
