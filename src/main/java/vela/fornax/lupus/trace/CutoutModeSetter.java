package vela.fornax.lupus.trace;

import android.view.WindowManager;

public final class CutoutModeSetter {

    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams layoutParams,
                                                     int layoutInDisplayCutoutMode) {
        layoutParams.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
    }
}
