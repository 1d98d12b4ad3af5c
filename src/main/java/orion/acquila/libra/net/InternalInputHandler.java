/*
 * Handles the end of PIN entry for PelneLinController2. A completed input either re-submits the
 * pending request or, when nothing is pending and the PIN pad failed, falls through to the timeout
 * path. The timeout or cancel path builds a TransactionResult, hands it to the controller's
 * transaction listener and logs it. All state is read from and written to the controller through
 * its static helpers.
 */
package orion.acquila.libra.net;

import com.pelriren.pelnelin.constants.CardType;
import com.pelriren.pelnelin.interfaces.InternalInputListener;
import com.pelriren.pelnelin.results.PinResult;
import com.pelriren.pelnelin.results.TransactionResult;

public class InternalInputHandler implements InternalInputListener {

    final PelneLinController2 controller;

    private Object handle(int mask, Object... $extra) {
        // The selector is reduced modulo SeedMixer.nextInt() XOR 0x3ab574e5, and the two cases act
        // only on the reduced values 0x2FD and 0x346.
        int $group = mask % (SeedMixer.nextInt() ^ 0x3ab574e5);

        switch ($group) {
            case 0x2FD:
                // input completed: leave PIN entry and continue
                PelneLinController2.setPinEntryActive(this.controller, false);

                ApduCommand4 $lastCmd = PelneLinController2.getPendingRequest(this.controller);
                if ($lastCmd == null) {
                    // The timeout path is taken only when a PIN pad exists, has not completed and
                    // has an error recorded. Otherwise nothing further happens.
                    if (PelneLinController2.getPinPad(this.controller) != null
                            && !PelneLinController2.getPinPad(this.controller).isCompleted()
                            && PelneLinController2.getPinError(this.controller) != null) {
                        // This re-enters handle through onTimeoutOrCancelled's own selector, so
                        // the listener is notified as if a timeout occurred.
                        onTimeoutOrCancelled();
                    }
                } else {
                    // When a request is pending, getCurrentCardApp must return non-null. A
                    // Pagobancomat kernel, compared case-insensitively, is re-submitted only when
                    // the controller allows a retry; any other kernel is always re-submitted.
                    if (!PelneLinController2.getCurrentCardApp(this.controller).getKernelId().equalsIgnoreCase(CardType.Pagobancomat.toString()) || PelneLinController2.isRetryAllowed(this.controller)) {
                        // re-submit the pending request
                        PelneLinController2.resubmitKernel(this.controller, PelneLinController2.getPendingRequest(this.controller), PelneLinController2.getTransactionListener(this.controller));
                    }
                }
                break;
            case 0x346:
                // timeout or cancel: build the PIN result and notify the listener
                TransactionResult $res = new TransactionResult();
                // The first flag is true exactly when no PIN error is recorded. The error itself
                // is passed as the third argument.
                $res.setPinResult(new PinResult(
                        PelneLinController2.getPinError(this.controller) == null,
                        PelneLinController2.isPinAppTimeoutOrCancelled(this.controller),
                        PelneLinController2.getPinError(this.controller)
                ));
                $res.setWithPin(PelneLinController2.isWithPin(this.controller));
                $res.setEMVAccepted(true);

                // The listener is notified before the result is logged, so an exception thrown by
                // the listener would skip the log.
                PelneLinController2.getTransactionListener(this.controller).onCompleted($res);
                RemoteLogger.getInstance().logResult($res);
                break;
            default:
                break;
        }

        return null;
    }

    @Override
    public void onInputCompleted() {
        handle(0x32FF);
    }

    @Override
    public void onTimeoutOrCancelled() {
        handle(0xE4E9);
    }

    public Object dispatch(int argseq, Object... invoked) {
        return handle(argseq, invoked);
    }

    public InternalInputHandler(PelneLinController2 controller) {
        this.controller = controller;
    }
}
