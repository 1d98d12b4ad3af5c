/*
 * Gets one outcome per request: a map of named byte arrays on success, or an error code with a
 * message.
 */
package com.pelnelin.pin.sdk;

import java.util.Map;

public interface IPinSdkReceiver {
    public void onSuccess(Map<String, byte[]> retData)  throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;
    public void onError(int errCode, String errMsg)  throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;
}
