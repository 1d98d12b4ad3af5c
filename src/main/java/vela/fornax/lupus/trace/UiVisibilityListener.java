/*
 * Reapplies a fixed flag set to the view whenever a visibility change reports bit 4 cleared.
 */
package vela.fornax.lupus.trace;

import android.view.View;

import com.pelnelin.pin.ui.MainActivity;

public class UiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {

    final MainActivity activity;
    final View view;
    public UiVisibilityListener(MainActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // Restores the immersive full-screen flags once the system bars become visible again.
        if ((visibility & 4) == 0) {
            // The value set here includes bit 4, so a callback reporting exactly these flags does
            // not re-enter this branch.
            this.view.setSystemUiVisibility(5894);
            AppLog.info("MainActivity.onAttachedToWindow : 6");
        }

    }
}
