/*
 * Public risk callback that redeclares onRiskDetected from InternalDetectionListener and adds no
 * members.
 */
package com.pelriren.pelnelin.interfaces;

public interface DetectionListener extends InternalDetectionListener {

    @Override
    void onRiskDetected();
}
