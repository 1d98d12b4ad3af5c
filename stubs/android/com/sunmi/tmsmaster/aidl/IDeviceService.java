// Stand-in for Sunmi's TMS service interface (AIDL, served only on Sunmi devices): the members the TMS client calls.
package com.sunmi.tmsmaster.aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.sunmi.tmsmaster.aidl.certificatemanager.ICertificateManager;
import com.sunmi.tmsmaster.aidl.deviceinfo.IDeviceInfo;
import com.sunmi.tmsmaster.aidl.devicemanager.IDeviceManager;
import com.sunmi.tmsmaster.aidl.devicerunninginfo.IDeviceRunningInfo;
import com.sunmi.tmsmaster.aidl.host.IHostManager;
import com.sunmi.tmsmaster.aidl.iot.IIotInfo;
import com.sunmi.tmsmaster.aidl.kioskmanager.IKioskManager;
import com.sunmi.tmsmaster.aidl.logcat.ILogcatManager;
import com.sunmi.tmsmaster.aidl.networkmanager.INetworkManager;
import com.sunmi.tmsmaster.aidl.pm.IPackageCTPA;
import com.sunmi.tmsmaster.aidl.pm.IServicePreference;
import com.sunmi.tmsmaster.aidl.settingsuimanager.ISettingsUIManager;
import com.sunmi.tmsmaster.aidl.softwaremanager.ISoftwareManager;
import com.sunmi.tmsmaster.aidl.systemmanager.ISystemManager;
import com.sunmi.tmsmaster.aidl.systemuimanager.ISystemUIManager;
import com.sunmi.tmsmaster.aidl.telephonemanager.ITelephoneManager;

public interface IDeviceService extends IInterface {
    String DESCRIPTOR = "com.sunmi.tmsmaster.aidl.IDeviceService";

    ICertificateManager getCertificateManagerBinder() throws RemoteException;

    IDeviceInfo getDeviceInfoBinder() throws RemoteException;

    IDeviceManager getDeviceManagerBinder() throws RemoteException;

    INetworkManager getNetworkManagerBinder() throws RemoteException;

    ISoftwareManager getSoftwareManagerBinder() throws RemoteException;

    IDeviceRunningInfo getDeviceRunningInfoBinder() throws RemoteException;

    IKioskManager getKioskManagerBinder() throws RemoteException;

    IServicePreference getPreference() throws RemoteException;

    ISystemManager getSystemManagerBinder() throws RemoteException;

    ISystemUIManager getSystemUIManagerBinder() throws RemoteException;

    ITelephoneManager getTelephoneManager() throws RemoteException;

    IPackageCTPA getAllPackageInfo() throws RemoteException;

    IIotInfo getIotInfoBinder() throws RemoteException;

    IHostManager getHostManager() throws RemoteException;

    ISettingsUIManager getSettingsUIManagerBinder() throws RemoteException;

    ILogcatManager getLogcatManagerBinder() throws RemoteException;

    /**
     * An AIDL-generated Stub extends Binder and implements the interface, so a service can
     * subclass it; this one does neither.
     */
    abstract class Stub {
        /** The service's interface when it lives in this process; no other process serves it here. */
        public static IDeviceService asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            // Generated AIDL code wraps a binder from another process in a proxy; here such a
            // binder gives null.
            return local instanceof IDeviceService ? (IDeviceService) local : null;
        }
    }
}
