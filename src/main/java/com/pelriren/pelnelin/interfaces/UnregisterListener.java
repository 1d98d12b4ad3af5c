/*
 * Delivers the unregistration outcome as either a PelneLinError or a bare success call.
 */
package com.pelriren.pelnelin.interfaces;

import com.pelriren.pelnelin.results.PelneLinError;

/**
 * Answer to PelneLinService.unregister.
 */
public interface UnregisterListener {
    void onUnregisterError(PelneLinError error);

    void onUnregisterSuccess();
}
