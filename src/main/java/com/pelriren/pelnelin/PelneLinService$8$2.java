/*
 * Passes the transaction lifecycle callbacks of a custom request on to the parent's val$listener.
 * A completed transaction is reported as a response unless it carries a transaction error; a start
 * error is forwarded as it is; one branch reports a new E101 error. Card-type and beep events are
 * cast and then dropped. Every callback goes through handleTransactionEvent with a fixed code,
 * reduced modulo a divisor derived from SeedMixer to choose among five branches; any other
 * remainder returns null.
 */
package com.pelriren.pelnelin;

import com.pelriren.pelnelin.constants.CardType;
import com.pelriren.pelnelin.interfaces.TransactionListener;
import com.pelriren.pelnelin.kernel.BeepType;
import com.pelriren.pelnelin.results.PelneLinError;
import com.pelriren.pelnelin.results.TransactionResult;
import com.pelriren.pelnelin.utils.InternalErrorCodes;

import orion.acquila.libra.net.SeedMixer;

class PelneLinService$8$2 implements TransactionListener {
    final PelneLinService$8 parent;

    public PelneLinService$8$2(PelneLinService$8 pelneLinService$8) {
        this.parent = pelneLinService$8;
    }

    private Object handleTransactionEvent(int i, Object... objArr) {
        int i2 = i % (SeedMixer.nextInt() ^ 0x3ab574e5);
        if (i2 == 725) {
            TransactionResult transactionResult = (TransactionResult) objArr[0];
            // A non-null transaction error takes precedence: the listener then gets that error and
            // not the result.
            if (transactionResult.getTransactionError() != null) {
                this.parent.val$listener.onCustomRequestError(transactionResult.getTransactionError());
            } else {
                this.parent.val$listener.onGetCustomResponse(transactionResult);
            }
            return null;
        } else if (i2 == 829) {
            this.parent.val$listener.onCustomRequestError((PelneLinError) objArr[0]);
            return null;
        } else if (i2 == 758) {
            // The argument is only cast; a wrong type would throw ClassCastException, and nothing
            // reaches the listener.
            CardType cardType = (CardType) objArr[0];
            return null;
        } else if (i2 == 799) {
            BeepType beepType = (BeepType) objArr[0];
            return null;
        } else if (i2 != 837) {
            return null;
        } else {
            // This error is built new with code E101 and reads no arguments, so a callback without
            // arguments can reach this branch.
            this.parent.val$listener.onCustomRequestError(new PelneLinError(InternalErrorCodes.E101));
            return null;
        }
    }

    public Object dispatch(int i, Object... objArr) {
        return handleTransactionEvent(i, objArr);
    }

    @Override
    public void onCardDetected() {
        // Callbacks without arguments pass an empty objArr; any branch that indexes objArr would
        // throw if reached from here.
        handleTransactionEvent(33898);
    }

    @Override
    public void onCardReadFail() {
        handleTransactionEvent(9319);
    }

    @Override
    public void onCardReadSuccess() {
        handleTransactionEvent(87976);
    }

    @Override
    public void onCardRemoved() {
        handleTransactionEvent(85519);
    }

    @Override
    public void onCardStillExists() {
        handleTransactionEvent(99039);
    }

    @Override
    public void onCompleted(TransactionResult transactionResult) {
        // The TransactionResult is the only argument, read as objArr[0] by the completion branch.
        handleTransactionEvent(107648, transactionResult);
    }

    @Override
    public void onGoOnline(CardType cardType) {
        handleTransactionEvent(85559, cardType);
    }

    @Override
    public void onPlaySound(BeepType beepType) {
        handleTransactionEvent(84371, beepType);
    }

    @Override
    public void onStartTransactionError(PelneLinError pelneLinError) {
        handleTransactionEvent(75798, pelneLinError);
    }

    @Override
    public void onTimeout() {
        handleTransactionEvent(86867);
    }
}
