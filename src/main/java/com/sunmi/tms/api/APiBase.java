/*
 * Holds the remote interfaces that one device-service binder hands out, and returns each through a
 * getter that throws TmsServiceDisconnectedException while that interface is null. buildBinders
 * wraps the raw binder with IDeviceService.Stub.asInterface and asks it for each sub-interface in
 * turn. resetBinders sets them all back to null, so between a service loss and the next
 * buildBinders every getter fails with the checked exception. onTmsServiceConnected and
 * onTmsServiceDisconnected pass connection events on to the registered TMSServiceConnection, if
 * one is set. Debug and error output goes to android Log only while the volatile loggable flag is
 * on.
 */
package com.sunmi.tms.api;

import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import com.sunmi.tms.exception.TmsServiceDisconnectedException;
import com.sunmi.tmsmaster.aidl.IDeviceService;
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

/**
 * Implements ITmsBinder by returning the cached interfaces rather than asking the service again on
 * each call.
 */
class APiBase implements ITmsBinder {
    private static final String TAG = "TMSApi > ";
    /**
     * Each interface field is null until buildBinders fills it, and null again after resetBinders;
     * the matching getter treats null as disconnected.
     */
    private ICertificateManager iCertificateManager;
    private IDeviceInfo iDeviceInfo;
    private IDeviceManager iDeviceManager;
    private INetworkManager iNetworkManager;
    private ISoftwareManager iSoftwareManager;
    private IDeviceService iDeviceService;
    private IDeviceRunningInfo iDeviceRunningInfo;
    private IKioskManager iKioskManager;
    private IServicePreference iServicePreference;
    private ILogcatManager iLogcatManager;
    private ISystemManager iSystemManager;
    private ISystemUIManager iSystemUIManager;
    private ITelephoneManager iTelephoneManager;
    private ISettingsUIManager iSettingsUIManager;
    private IPackageCTPA iPackageCTPA;
    private IIotInfo iIotInfo;
    private IHostManager hostManager;
    /**
     * Protected so subclasses can clear the listener. The forwarding methods copy it into a local
     * first, so the null check and the call always see the same object.
     */
    protected TMSServiceConnection tmsServiceConnection = null;
    /**
     * Volatile, so a change made by setLoggable on one thread is seen by log and logError on any
     * other thread.
     */
    private volatile boolean loggable = false;

    public APiBase() {
    }

    /**
     * Turns a missing interface into a typed checked failure at the getter, instead of a
     * NullPointerException at the caller's first remote call.
     */
    private void checkTmsServiceDisconnectedException(IInterface iInterface) throws TmsServiceDisconnectedException {
        if (iInterface == null) {
            throw new TmsServiceDisconnectedException("TMSService is Disconnected ... ");
        }
    }

    /**
     * Fetches the sub-interfaces in the order listed. If any call throws, the fields after it are
     * not assigned and keep whatever they held before (all null after resetBinders), so only those
     * getters report disconnected.
     */
    public void buildBinders(IBinder binder) {
        iDeviceService = IDeviceService.Stub.asInterface(binder);
        try {
            iCertificateManager = iDeviceService.getCertificateManagerBinder();
            iDeviceInfo = iDeviceService.getDeviceInfoBinder();
            iDeviceManager = iDeviceService.getDeviceManagerBinder();
            iNetworkManager = iDeviceService.getNetworkManagerBinder();
            iSoftwareManager = iDeviceService.getSoftwareManagerBinder();
            iDeviceRunningInfo = iDeviceService.getDeviceRunningInfoBinder();
            iKioskManager = iDeviceService.getKioskManagerBinder();
            iServicePreference = iDeviceService.getPreference();
            iSystemManager = iDeviceService.getSystemManagerBinder();
            iSystemUIManager = iDeviceService.getSystemUIManagerBinder();
            iTelephoneManager = iDeviceService.getTelephoneManager();
            iPackageCTPA = iDeviceService.getAllPackageInfo();
            iIotInfo = iDeviceService.getIotInfoBinder();
            hostManager = iDeviceService.getHostManager();
            iSettingsUIManager = iDeviceService.getSettingsUIManagerBinder();
            iLogcatManager = iDeviceService.getLogcatManagerBinder();
        } catch (Exception | NoSuchMethodError e) {
            logError(e);
        }
    }

    @Override
    public ICertificateManager getCertificateManager() throws TmsServiceDisconnectedException {
        checkTmsServiceDisconnectedException(iCertificateManager);
        return iCertificateManager;
    }

    @Override
    public IDeviceInfo getDeviceInfo() throws TmsServiceDisconnectedException {
        checkTmsServiceDisconnectedException(iDeviceInfo);
        return iDeviceInfo;
    }

    @Override
    public IDeviceManager getDeviceManager() throws TmsServiceDisconnectedException {
        checkTmsServiceDisconnectedException(iDeviceManager);
        return iDeviceManager;
    }

    @Override
    public IDeviceRunningInfo getDeviceRunningInfo() throws TmsServiceDisconnectedException {
        checkTmsServiceDisconnectedException(iDeviceRunningInfo);
        return iDeviceRunningInfo;
    }

    public IHostManager getHostManager() throws TmsServiceDisconnectedException {
        checkTmsServiceDisconnectedException(hostManager);
        return hostManager;
    }

    @Override
    public IIotInfo getIotInfo() throws TmsServiceDisconnectedException {
        checkTmsServiceDisconnectedException(iIotInfo);
        return iIotInfo;
    }

    @Override
    public IKioskManager getKioskManager() throws TmsServiceDisconnectedException {
        checkTmsServiceDisconnectedException(iKioskManager);
        return iKioskManager;
    }

    @Override
    public ILogcatManager getLogcatManager() throws TmsServiceDisconnectedException {
        checkTmsServiceDisconnectedException(iLogcatManager);
        return iLogcatManager;
    }

    @Override
    public INetworkManager getNetworkManager() throws TmsServiceDisconnectedException {
        checkTmsServiceDisconnectedException(iNetworkManager);
        return iNetworkManager;
    }

    @Override
    public IPackageCTPA getPackageCTPA() throws TmsServiceDisconnectedException {
        checkTmsServiceDisconnectedException(iPackageCTPA);
        return iPackageCTPA;
    }

    @Override
    public IServicePreference getServicePreference() throws TmsServiceDisconnectedException {
        checkTmsServiceDisconnectedException(iServicePreference);
        return iServicePreference;
    }

    @Override
    public ISettingsUIManager getSettingsUIManager() throws TmsServiceDisconnectedException {
        checkTmsServiceDisconnectedException(iSettingsUIManager);
        return iSettingsUIManager;
    }

    @Override
    public ISoftwareManager getSoftwareManager() throws TmsServiceDisconnectedException {
        checkTmsServiceDisconnectedException(iSoftwareManager);
        return iSoftwareManager;
    }

    @Override
    public ISystemManager getSystemManager() throws TmsServiceDisconnectedException {
        checkTmsServiceDisconnectedException(iSystemManager);
        return iSystemManager;
    }

    @Override
    public ISystemUIManager getSystemUIManager() throws TmsServiceDisconnectedException {
        checkTmsServiceDisconnectedException(iSystemUIManager);
        return iSystemUIManager;
    }

    @Override
    public ITelephoneManager getTelephoneManager() throws TmsServiceDisconnectedException {
        checkTmsServiceDisconnectedException(iTelephoneManager);
        return iTelephoneManager;
    }

    public boolean isLoggable() {
        return loggable;
    }

    /**
     * Messages are dropped unless loggable is set, so anything logged before setLoggable(true) is
     * lost.
     */
    public void log(String content) {
        if (!loggable) {
            return;
        }
        Log.d(TAG, content);
    }

    /**
     * Errors are dropped under the same rule, including failures caught in buildBinders.
     */
    public void logError(Throwable e) {
        if (!loggable) {
            return;
        }
        Log.e(TAG, "tms api error", e);
    }

    /**
     * Called by the owning class's service callback after the binders are built, so the listener
     * can use the getters straight away.
     */
    public void onTmsServiceConnected() {
        TMSServiceConnection tmsServiceConnection = this.tmsServiceConnection;
        if (tmsServiceConnection != null) {
            tmsServiceConnection.onServiceConnected();
        }
    }

    public void onTmsServiceDisconnected() {
        TMSServiceConnection tmsServiceConnection = this.tmsServiceConnection;
        if (tmsServiceConnection != null) {
            tmsServiceConnection.onServiceDisconnected();
        }
    }

    /**
     * Clears iDeviceService as well as every sub-interface, so every getter throws
     * TmsServiceDisconnectedException until buildBinders runs again.
     */
    public void resetBinders() {
        iDeviceService = null;
        iDeviceInfo = null;
        iDeviceManager = null;
        iNetworkManager = null;
        iCertificateManager = null;
        iSoftwareManager = null;
        iDeviceRunningInfo = null;
        iKioskManager = null;
        iServicePreference = null;
        iSystemManager = null;
        iSystemUIManager = null;
        iTelephoneManager = null;
        iPackageCTPA = null;
        iIotInfo = null;
        hostManager = null;
        iSettingsUIManager = null;
        iLogcatManager = null;
        log("resetBinders finish");
    }

    /**
     * The flag is stored before logging, so turning logging on prints this message and turning it
     * off prints nothing.
     */
    public void setLoggable(boolean loggable) {
        this.loggable = loggable;
        log("set loggable " + loggable);
    }

    /**
     * Replaces any earlier listener. Null is accepted, and it makes both forwarding methods do
     * nothing.
     */
    public void setTMSServiceConnection(TMSServiceConnection tmsServiceConnection) {
        this.tmsServiceConnection = tmsServiceConnection;
    }

}
