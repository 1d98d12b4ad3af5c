/*
 * Delivers the POS check outcome as either a PelneLinError or a bare success call.
 */
package com.pelriren.pelnelin.interfaces;

import com.pelriren.pelnelin.results.PelneLinError;

/**
 * Answer to PelneLinService.checkPOS.
 */
public interface CheckPOSServiceListener {
    void onCheckPOSError(PelneLinError error);

    void onCheckPOSSuccess();
}
