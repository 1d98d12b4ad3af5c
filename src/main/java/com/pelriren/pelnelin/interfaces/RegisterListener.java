/*
 * Delivers the registration outcome as either a PelneLinError or a bare success call.
 */
package com.pelriren.pelnelin.interfaces;

import com.pelriren.pelnelin.results.PelneLinError;

/**
 * Answer to PelneLinService.register.
 */
public interface RegisterListener {
    void onRegisterError(PelneLinError error);

    void onRegisterSuccess();
}
