package orion.acquila.libra.net;

import com.pelriren.pelnelin.interfaces.InternalInputListener;
import com.pelriren.pelnelin.results.PinResult;
import com.pelriren.pelnelin.results.TransactionResult;

public class PinInputListener implements InternalInputListener {

    final PelneLinController2 controller;

    public PinInputListener(PelneLinController2 controller) {
        this.controller = controller;
    }

    // Entry points route through here; the selector picks the action once the seeded key is applied
    private Object dispatchCall(int selector, Object... args) {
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
                result.setPinResult(new PinResult(controller.getPinValue(), controller.getPinKsn(), controller.getCardAppInfos()));
                /*
                 * If this transaction has pin then set withPin to true */
                result.setWithPin(controller.isWithPin());
                result.setQRTransaction(controller.isQRTransaction());

                controller.getKernelListener().onCompleted(result);
                RemoteLogger.getInstance().logResult(result);
            } else {
                /*
                 * Otherwise send a new QR transaction request */
                controller.getCardRequest().setCardAppId(controller.getCardAppId());
                controller.getCardRequest().setCallState(CallStateType.PENDING);
                ApiRequests.newQrTransactionCall(controller.getCardRequest())
                        .enqueue(controller.getCallback());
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
