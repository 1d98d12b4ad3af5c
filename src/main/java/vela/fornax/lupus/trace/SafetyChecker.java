package vela.fornax.lupus.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.pelnelin.pin.ui.MessengerService;

/**
 * Watchdog of one PIN-app operation that runs without the PIN pad (StartupTask): killRunnable
 * ends the operation, and the PIN app's process, once intervalMillis have passed.
 */
public class SafetyChecker {
    final Context context;
    final Handler handler = new Handler(Looper.getMainLooper());
    final Runnable killRunnable = new BackgroundRunnable(this);
    final long intervalMillis;
    final String label;
    volatile boolean stopped = true;

    public SafetyChecker(MessengerService service) {
        this.context = service;
        this.intervalMillis = MessengerService.getTimeout(service);
        this.label = service.getClass().getSimpleName();
    }

    /** Logs that the operation starts. */
    static void invokeCheck(SafetyChecker checker, String label) {
        AppLog.logTagged(label, "operation started, time limit " + checker.intervalMillis + " ms");
    }

    /** Fails when the operation was stopped before its work began. */
    static void invokeVerify(SafetyChecker checker) {
        if (checker.stopped) {
            throw new IllegalStateException(checker.label + " was stopped");
        }
    }

    /** The time limit ran out. */
    void terminate() {
        AppLog.error(label + ": time limit reached");
        stopCheck(true);
    }

    void stopCheck(boolean killProcess) {
        stopped = true;
        handler.removeCallbacks(killRunnable);
        if (killProcess) {
            Process.killProcess(Process.myPid());
        }
    }
}
