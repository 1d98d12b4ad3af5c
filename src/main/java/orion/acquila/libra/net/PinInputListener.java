package orion.acquila.libra.net;

import com.pelriren.pelnelin.interfaces.InternalInputListener;
import com.pelriren.pelnelin.results.PinResult;
import com.pelriren.pelnelin.results.TransactionResult;

public class PinInputListener implements InternalInputListener {

    final PelneLinController2 controller;
    final ServiceInitTask owner;

    public PinInputListener(PelneLinController2 controller) {
        this.controller = controller;
        this.owner = null;
    }

    /** The listener of a PIN entry that a ServiceInitTask started. */
    public PinInputListener(ServiceInitTask owner) {
        this.owner = owner;
        this.controller = null;
    }

    // Entry points route through here; the selector picks the action once the seeded key is applied
    private Object dispatchCall(int selector, Object... args) {
        if (owner != null) {
            return handle(selector, args);
        }
        int route = selector % (SeedMixer.nextInt() ^ 0x3ab574e5);
        if (route != 765) {
            if (route != 838) {
                return null;
            }
            controller.getKernelListener().onTimeout();
        } else {
            controller.checkPinAppSuccess = false;

            if (controller.getCardAppInfos() != null) {
                /*
                 * If cardAppInfos were provided then terminal completes this transaction
                 * right now and returns the transaction result */

                TransactionResult result = new TransactionResult();
                result.setPinResult(new PinResult(PelneLinController2.getPinError(controller) == null, PelneLinController2.isPinAppTimeoutOrCancelled(controller), PelneLinController2.getPinError(controller)));
                /*
                 * If this transaction has pin then set withPin to true */
                result.setWithPin(controller.isWithPin());
                result.setQRTransaction(controller.isQRTransaction());

                controller.getKernelListener().onCompleted(result);
                RemoteLogger.getInstance().logResult(result);
            } else {
                /*
                 * Otherwise send a new QR transaction request */
                controller.getCardRequest().setQrTransactionId(controller.getCardAppId());
                controller.getCardRequest().setCallStateType(CallStateType.PENDING);
                ApiRequests.newQrTransactionCall(controller.getCardRequest())
                        .enqueue(controller.getCallback());
            }
        }
        return null;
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
                PelneLinController2.getPinError(owner.controller) == null,
                PelneLinController2.isPinAppTimeoutOrCancelled(owner.controller),
                PelneLinController2.getPinError(owner.controller)
            );
            result.setPinResult(pinResult);
            result.setWithPin(owner.enabled);
            result.setEMVAccepted(true);
            owner.listener.onGetCustomResponse(result);
            RemoteLogger.getInstance().logResult(result);
        } else {
            PelneLinController2.setPinActive(owner.controller, false);
            if (PelneLinController2.getKernelOutcome(owner.controller) == null) {
                ScaRequest scaRequest = owner.request;
                if (scaRequest != null && !scaRequest.isCompleted() && PelneLinController2.getPinError(owner.controller) != null) {
                    onTimeoutOrCancelled();
                }
            } else {
                owner.controller.setCustomRequestListener(owner.listener);
            }
        }
        return null;
    }

    public Object dispatch(int selector, Object... args) {
        return dispatchCall(selector, args);
    }

    @Override
    public void onInputCompleted() {
        dispatchCall(78192);
    }

    @Override
    public void onTimeoutOrCancelled() {
        dispatchCall(9441);
    }
}
