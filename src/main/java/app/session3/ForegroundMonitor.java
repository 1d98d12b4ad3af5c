/*
 * Watches activity lifecycle callbacks to tell when the app is in the foreground. The first resume
 * records the session start time and starts the session tracker. Each pause marks the app as in
 * background and schedules a DelayedTask on the main looper after 500 ms; any later pause or
 * resume cancels it. The start time is static, so all instances share it.
 */
package app.session3;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.remoteconfig.DelayedTask;

import java.lang.ref.WeakReference;

public final class ForegroundMonitor implements Application.ActivityLifecycleCallbacks {
    public final AppSession session;
    public final MixpanelConfig resumeHandler;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean started = false;
    public boolean inBackground = true;
    public DelayedTask pendingTask;
    public static Double sessionStartTime;

    public ForegroundMonitor(AppSession s, MixpanelConfig m) {
        session = s;
        resumeHandler = m;
        if (sessionStartTime == null) {
            long now = System.currentTimeMillis();
            sessionStartTime = (double) now;
        }
    }

    @Override public void onActivityCreated(Activity a, Bundle b) {}

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityResumed(Activity a) {
        WeakReference<Activity> ref = new WeakReference<>(a);
        inBackground = false;
        boolean firstStart = !started;
        started = true;

        // A resume within 500 ms of a pause cancels the scheduled task, so moving between
        // activities does not let it run.
        if (pendingTask != null) mainHandler.removeCallbacks(pendingTask);

        if (firstStart) {
            // Only the first resume of this instance overwrites the value set in the constructor.
            sessionStartTime = (double) System.currentTimeMillis();
            session.sessionTracker.start();
        }
    }

    @Override
    public void onActivityPaused(Activity a) {
        inBackground = true;
        if (pendingTask != null) mainHandler.removeCallbacks(pendingTask);
        long debounce = 500L;
        pendingTask = new DelayedTask(this, 22);
        mainHandler.postDelayed(pendingTask, debounce);
    }

    @Override public void onActivityStopped(Activity a) {
    }

    @Override public void onActivitySaveInstanceState(Activity a, Bundle o) {
    }

    @Override public void onActivityDestroyed(Activity a) {
    }
}
