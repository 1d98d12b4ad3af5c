/*
 * Public tamper callback that redeclares onTamperAlert from InternalTamperAlertListener and adds
 * no members.
 */
package com.pelriren.pelnelin.interfaces;

public interface TamperAlertListener extends InternalTamperAlertListener {

    @Override
    void onTamperAlert(final int tamperCode);
}
