/*
 * Single no-argument callback raised when a risk is detected.
 */
package com.pelriren.pelnelin.interfaces;

public interface InternalDetectionListener {

    void onRiskDetected();
}
