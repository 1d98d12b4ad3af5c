/*
 * Forwards activity lifecycle, touch and render events to native functions in pin-cvm-lib, which
 * LoadLib must load before any native method is called. The constructor stores the activity in a
 * static field, so killActivity acts on the most recently constructed instance's activity.
 */
package com.pelnelin.pin.ui;

import android.content.Intent;

public class NativeUiLib {
    public static void LoadLib() {
        System.loadLibrary("pin-cvm-lib");
    }

    public native static void AndroidUIAdepterOnActivityCreate(int width, int height);

    public native static void AndroidUIAdepterOnActivityPause();

    public native static void AndroidUIAdepterOnActivityResume();

    public native static void AndroidUIAdepterOnViewTouchDown(float x, float y);

    public native static void AndroidUIAdepterOnViewTouchUp(float x, float y);

    public native static void AndroidUIAdepterOnViewTouchMove(float x, float y);

    public native static void AndroidUIAdepterOnRenderSurfaceCreated(String Path, String FileName, int Language, boolean pinBypass);

    public native static void AndroidUIAdepterOnRenderSurfaceChanged(int width, int height);

    public native static void AndroidUIAdepterOnRenderDrawFrame();

    public static MainActivity activity;

    public NativeUiLib(MainActivity activity) {
        this.activity = activity;
    }

    public static void killActivity() {
        Intent ack = new Intent();
        ack.putExtra("key", "result");
        // The result is set before the activity is closed so the caller receives RESULT_OK with
        // the extra.
        activity.setResult(MainActivity.RESULT_OK, ack);
        activity.killActivity();
    }
}
