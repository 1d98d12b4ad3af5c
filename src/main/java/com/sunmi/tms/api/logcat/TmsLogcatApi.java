/*
 * Binds to a remote logcat service through an Android service connection and streams log lines
 * from a local TCP socket to a callback. connect must run first. Service calls go to the binder
 * that the base class hands back. While the reconnect flag stays set, an unexpected disconnect
 * binds again. startLogcat checks permission with the service, then starts a background thread
 * that retries the socket until it connects or is stopped and passes each line read to the
 * callback. stopLogcat sets the shared volatile stop flag and closes the reader and socket so that
 * thread leaves its loop.
 */
package com.sunmi.tms.api.logcat;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;

import com.sunmi.tms.api.TMSServiceConnection;
import com.sunmi.tms.exception.TmsServiceDisconnectedException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;

public class TmsLogcatApi extends APiLogcat {

    private static final String PACKAGE_NAME_TMS_SERVICE = "com.sunmi.tmservice";
    private static final String ACTION_TMS_SERVICE = "com.sunmi.tms_service.logcat_service";

    private Context mContext = null;
    /**
     * Only disconnect clears this, so a service crash leads to a rebind but a deliberate unbind
     * does not.
     */
    private volatile boolean isNeedReConnectTmsService = true;
    private Socket client;
    private BufferedReader bufferedReader;
    /**
     * Volatile because the caller of stopLogcat writes it and the reader thread reads it.
     */
    private volatile boolean stopLogcat = false;

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            log("tms service is connected");
            if (service != null) {
                log("buildBinders");
                buildBinders(service);
            }
            onTmsServiceConnected();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            log("tms service is disconnected");
            onTmsServiceDisconnected();
            resetBinders();
            if (isNeedReConnectTmsService) {
                boolean re = bindTMS();//重连
                log("retry bind tms service > " + re);
            }
        }
    };

    /**
     * Returns false with no context, that is before connect or after disconnect; otherwise returns
     * the result of bindService.
     */
    private boolean bindTMS() {
        if (mContext != null) {
            final Intent intent = new Intent().setPackage(PACKAGE_NAME_TMS_SERVICE).setAction(
                    ACTION_TMS_SERVICE);
            return mContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
        return false;
    }

    public TmsLogcatApi() {
    }

    public void connect(Context context, TMSServiceConnection tmsServiceConnection) {
        log("connect tms service");
        if (context != null) {
            setTMSServiceConnection(tmsServiceConnection);
            isNeedReConnectTmsService = true;
            // Keeps the application context, not the caller's, so the binding is not tied to a
            // short-lived component.
            mContext = context.getApplicationContext();
            bindTMS();
            log("connect tms service end ... ");
        }
    }

    /**
     * Stops the reader thread first, then clears the reconnect flag before unbinding so no rebind
     * is attempted.
     */
    public void disconnect() {
        stopLogcat();
        log("disconnect tms service");
        isNeedReConnectTmsService = false;
        if (mContext != null) {
            mContext.unbindService(serviceConnection);
        }
        resetBinders();
        tmsServiceConnection = null;
        mContext = null;
    }


    public int getPidByName(String packageName) throws RemoteException, TmsServiceDisconnectedException {
        return getLogcatService().getPidByName(packageName);
    }

    /**
     * Any exception from getLogcatService, such as the declared disconnect exception, counts as
     * not connected.
     */
    public boolean isConnected() {
        boolean connected;
        try {
            connected = getLogcatService() != null;
        } catch (Exception e) {
            return false;
        }
        return connected;
    }

    public int logcat(String key) throws RemoteException, TmsServiceDisconnectedException {
        return getLogcatService().logcat(key);
    }

    /**
     * The unchecked SecurityException is thrown before any thread or socket is created.
     */
    public void startLogcat(SunmiSocketCallback callback, long retryTime) throws RemoteException, TmsServiceDisconnectedException {
        boolean isAllowGetSystemLog = getLogcatService().isAllowGetSystemLog();
        if (!isAllowGetSystemLog) {
            throw new SecurityException("Permission Deny");
        }
        connectServerSocket(callback, retryTime);
    }

    private void connectServerSocket(SunmiSocketCallback callback, long retryTime) {
        // Reset here so a stop from an earlier session does not end the new thread at once.
        stopLogcat = false;
        new Thread() {
            @Override
            public void run() {
                Socket socket = null;
                // keep retrying until connected or stopped
                while (socket == null && !stopLogcat) {
                    try {
                        socket = new Socket("localhost", 8188);
                        client = socket;
                        callback.onConnectSuccess();
                    } catch (IOException e) {
                        // Each failed attempt reports the error, sleeps retryTime milliseconds,
                        // then reports a retry; with retryTime 0 the next attempt follows at once.
                        callback.onConnectError(e);
                        SystemClock.sleep(retryTime);
                        callback.onConnectRetry();
                    }
                }

                if (socket != null) {
                    try {
                        bufferedReader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                        String s = null;
                        while (!stopLogcat) {
                            // readLine blocks, so stopLogcat closes the reader and socket to wake
                            // it; that close can arrive here as an IOException and be reported
                            // through onReceiveError. A null line is skipped and reading
                            // continues.
                            s = bufferedReader.readLine();
                            if (s != null)
                                callback.onReceive(s);
                        }
                    } catch (IOException e) {
                        callback.onReceiveError(e);
                    } finally {
                        try {
                            // Runs on every exit path after a successful connect.
                            socket.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
        }.start();
    }

    public void stopLogcat() {
        try {
            stopLogcat = true;
            if (bufferedReader != null) bufferedReader.close();
            // Returns early when no socket was ever set or it is already closed, so calling
            // stopLogcat more than once is harmless.
            if (client == null || client.isClosed()) return;
            client.shutdownInput();
            client.close();
            client = null;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
