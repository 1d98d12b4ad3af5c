package com.pelriren.pelnelin.interfaces;

/**
 * Life of the PIN app during a transaction.
 */
public interface PinAppListener {
    void onPinAppStarting();

    void onPinAppClosed();

    void onPinWrong();
}
