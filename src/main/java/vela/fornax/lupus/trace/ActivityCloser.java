package vela.fornax.lupus.trace;

import com.pelnelin.pin.ui.MainActivity;

/**
 * Closes the PIN pad when its timeout runs out.
 */
public final class ActivityCloser implements Runnable {
    private final MainActivity activity;

    public ActivityCloser(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.killActivity();
    }
}
