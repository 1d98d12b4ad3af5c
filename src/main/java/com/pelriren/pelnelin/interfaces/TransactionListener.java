/*
 * Callbacks for one card transaction: card presence and read events, the go-online step carrying
 * the card type, kernel sound requests, and the endings, which are a TransactionResult, a start
 * error or a timeout.
 */
package com.pelriren.pelnelin.interfaces;

import com.pelriren.pelnelin.constants.CardType;
import com.pelriren.pelnelin.kernel.BeepType;
import com.pelriren.pelnelin.results.PelneLinError;
import com.pelriren.pelnelin.results.TransactionResult;

/**
 * Progress and result of a card transaction started by PelneLinService.startTransaction.
 */
public interface TransactionListener {
    void onCardDetected();

    void onCardReadSuccess();

    void onCardReadFail();

    void onCardRemoved();

    void onCardStillExists();

    void onGoOnline(CardType cardType);

    void onPlaySound(BeepType beepType);

    /**
     * The result can still carry a failure, because TransactionResult has its own transactionError
     * field.
     */
    void onCompleted(TransactionResult result);

    void onStartTransactionError(PelneLinError error);

    void onTimeout();
}
