package com.pelriren.pelnelin.interfaces;

import com.pelriren.pelnelin.results.CardlessTransactionResult;
import com.pelriren.pelnelin.results.PelneLinError;

/** Listener of a transaction without a card (a refund, void or receipt by reference). */
public interface CardlessTransactionListener {
    void onCardlessTransactionSuccess(CardlessTransactionResult result);

    void onCardlessTransactionError(PelneLinError error);
}
