/*
 * A two-way byte channel: receive returns incoming bytes, and send transmits one message.
 */
package com.pelnelin.pin.sdk;

public interface IMessengerCallback {
    public byte[] receive();

    public void send(byte[] message);
}
