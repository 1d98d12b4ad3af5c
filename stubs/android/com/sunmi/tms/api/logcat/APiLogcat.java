// Stand-in for part of Sunmi's TMS client SDK (not served by any registry): the members its classes in src/main call.
package com.sunmi.tms.api.logcat;

import android.os.IBinder;
import android.util.Log;

import com.sunmi.tms.api.TMSServiceConnection;
import com.sunmi.tms.exception.TmsServiceDisconnectedException;
import com.sunmi.tmsmaster.aidl.logcat.ILogcatManager;

/** Holds the logcat service's proxy while bound; getLogcatService throws while it is not. */
public abstract class APiLogcat {
    protected TMSServiceConnection tmsServiceConnection;
    private ILogcatManager logcatManager;

    public void buildBinders(IBinder binder) {
        logcatManager = ILogcatManager.Stub.asInterface(binder);
    }

    public void resetBinders() {
        logcatManager = null;
    }

    public ILogcatManager getLogcatService() throws TmsServiceDisconnectedException {
        if (logcatManager == null) {
            throw new TmsServiceDisconnectedException("TMSService is Disconnected ... ");
        }
        return logcatManager;
    }

    public void setTMSServiceConnection(TMSServiceConnection connection) {
        tmsServiceConnection = connection;
    }

    public void onTmsServiceConnected() {
        TMSServiceConnection connection = tmsServiceConnection;
        if (connection != null) {
            connection.onServiceConnected();
        }
    }

    public void onTmsServiceDisconnected() {
        TMSServiceConnection connection = tmsServiceConnection;
        if (connection != null) {
            connection.onServiceDisconnected();
        }
    }

    public void log(String content) {
        Log.d("TMSApi > ", content);
    }
}
