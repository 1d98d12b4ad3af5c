/*
 * Callback contract with a one-way byte send and a send that returns reply bytes.
 */
package com.pelnelin.pin.ui;

public interface IMessengerCallback {
    void mcbSend(byte[] msg);
    byte[] mcbReceiveSend(byte[] msg) throws Throwable;
}
