/*
 * Single callback reporting a tamper alert with an integer tamper code.
 */
package com.pelriren.pelnelin.interfaces;

public interface InternalTamperAlertListener {

    void onTamperAlert(final int tamperCode);
}
