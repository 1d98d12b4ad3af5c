// Stand-in for part of Sunmi's TMS client SDK (not served by any registry): the members its classes in src/main call.
package com.sunmi.tms.api.logcat;

import java.io.IOException;

public interface SunmiSocketCallback {
    void onConnectSuccess();

    void onConnectError(IOException e);

    void onConnectRetry();

    void onReceive(String line);

    void onReceiveError(IOException e);
}
