/*
 * Stores a Context statically for JNI_GetAppContext; each new instance overwrites it.
 */
package com.pelnelin.pin.utils;

import android.content.Context;

public class NativeManager {

    static Context context;

    public NativeManager(Context context) {
        this.context = context;
    }

    public static Context JNI_GetAppContext() {
        return context;
    }
}
