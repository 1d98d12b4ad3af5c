// Stand-in for part of Sunmi's TMS client SDK (not served by any registry): the members its classes in src/main call.
package com.sunmi.tms.api;

public interface TMSServiceConnection {
    void onServiceConnected();

    void onServiceDisconnected();
}
