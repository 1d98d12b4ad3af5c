package com.pelriren.pelnelin.interfaces;

/**
 * Interface to be implemented by the callers to be able to collect Pin information from user and
 * continue their integration
 */
public interface PinListener {

    void onPinRequired();

    void onPinAppCancelled();

    void onPinReceieved();

    void onPinAppError();
}
