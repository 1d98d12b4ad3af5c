/*
 * Casts an object to WindowInsetsController; a mismatched type throws ClassCastException.
 */
package com.pelnelin.pin.ui;

import android.view.WindowInsetsController;

public abstract class WindowInsetsHelper {

    public static void asWindowInsetsController (Object o)
    {
        WindowInsetsController windowInsetsController = (WindowInsetsController) o;
    }
}
