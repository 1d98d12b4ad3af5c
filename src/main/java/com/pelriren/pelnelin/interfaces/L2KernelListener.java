/*
 * Callback contract for the card kernel's events: card detection and read result, response
 * timeout, sounds to play, double-tap requests, going online with chip data, outcome messages,
 * success, failure, error, timeout and card data. Error indications, tap type, chip data and card
 * data arrive as raw byte arrays.
 */
package com.pelriren.pelnelin.interfaces;

import com.pelriren.pelnelin.kernel.BeepType;
import com.pelriren.pelnelin.results.PelneLinError;
import com.pelriren.pelnelin.results.TransactionResult;

public interface L2KernelListener {

    void onGetL2ErrorIndication(final byte[] l2ErrorIndication);

    void onCardDetected();

    void onCardReadSuccess();

    void onCardReadFail();

    void onL2ResponseTimeout();

    void onPlaySound(final BeepType beepType);

    /**
     * Carries a byte-array tap type plus an int for the selected kernel, unlike DoubleTapListener,
     * which receives CardAppInfo entries.
     */
    void onDoubleTapNeeded(final byte[] tapType, final int selectedAidKernel);

    void onGoOnline(final byte[] chipData);

    void onGetOutcome(final String cardType);

    void onOutcomeMsgId(final String cardType);

    void onSuccess(final TransactionResult transactionResult);

    void onFail(final TransactionResult transactionResult, final String cardType);

    void onError(final PelneLinError error);

    void onTimeout();

    void onGetCardData(final byte[] cardData);

    void onRupaySecondTap();
}
