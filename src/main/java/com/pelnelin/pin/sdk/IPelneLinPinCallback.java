/*
 * Results come back here as raw bytes (a PIN block, a key version and wrapped key material), along
 * with a wipe notice and numeric errors.
 */
package com.pelnelin.pin.sdk;

public interface IPelneLinPinCallback {
    public void pushPinBlock(byte[] pinBlock);

    public void getKeyVersionCallback(byte[] keyVersion);

    public void getTemp2UnderTEKCallback(byte[] temp2UnderTEK);

    public void setIPEKUnderTemp2Callback(byte[] ipekUnderTEK);

    public void tempInitRKICallback(byte[] tempInitRKIUnderTmp2);

    public void wipeCallback();

    public void onErrorCallback(int errCode, String errMsg);
}
