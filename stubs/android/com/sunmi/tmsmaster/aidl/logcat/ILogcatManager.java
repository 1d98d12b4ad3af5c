// Stand-in for Sunmi's TMS service interface (AIDL, served only on Sunmi devices): the members the TMS client calls.
package com.sunmi.tmsmaster.aidl.logcat;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ILogcatManager extends IInterface {
    String DESCRIPTOR = "com.sunmi.tmsmaster.aidl.logcat.ILogcatManager";

    int getPidByName(String packageName) throws RemoteException;

    int logcat(String key) throws RemoteException;

    boolean isAllowGetSystemLog() throws RemoteException;

    abstract class Stub {
        /** The service's interface when it lives in this process; no other process serves it here. */
        public static ILogcatManager asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ILogcatManager ? (ILogcatManager) local : null;
        }
    }
}
