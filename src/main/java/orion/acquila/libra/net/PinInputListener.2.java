package orion.acquila.libra.net;

import com.pelriren.pelnelin.interfaces.InternalInputListener;
import com.pelriren.pelnelin.results.PinResult;
import com.pelriren.pelnelin.results.TransactionResult;

/**
 * This class handles the Pin input process.
 */
public class PinInputListener implements InternalInputListener {
    final ServiceInitTask owner;

    public PinInputListener(ServiceInitTask owner) {
        this.owner = owner;
    }

    // the remainder of the code selects the action
    private Object handle(int code, Object... args) {
        int selector = code % (SeedMixer.nextInt() ^ 0x3ab574e5);
        if (selector != 765) {
            if (selector != 838) {
                return null;
            }
            TransactionResult result = new TransactionResult();
            PinResult pinResult = new PinResult(
                PelneLinController2.getPinBlock(owner.controller),
                PelneLinController2.getPinKsn(owner.controller),
                PelneLinController2.getCardAppInfo(owner.controller)
            );
            result.setPinResult(pinResult);
            result.setWithPin(owner.withPin);
            result.setEMVAccepted(true);
            owner.listener.onGetCustomResponse(result);
            RemoteLogger.getInstance().logResult(result);
        } else {
            PelneLinController2.setPinActive(owner.controller, false);
            if (PelneLinController2.getKernelOutcome(owner.controller) == null) {
                ScaRequest scaRequest = owner.scaRequest;
                if (scaRequest != null && !scaRequest.isCompleted() && PelneLinController2.getCardAppInfo(owner.controller) != null) {
                    onTimeoutOrCancelled();
                }
            } else {
                owner.controller.setCustomRequestListener(owner.listener);
            }
        }
        return null;
    }

    public Object dispatch(int code, Object... args) {
        return handle(code, args);
    }

    /**
     * This method is triggered when user completes pin input process without timeout or cancellation.
     */
    @Override
    public void onInputCompleted() {
        handle(15513);
    }

    /**
     * This method is triggered when user initiates a pin entry process and cancels or timeout occurs.
     */
    @Override
    public void onTimeoutOrCancelled() {
        handle(61059);
    }
}
