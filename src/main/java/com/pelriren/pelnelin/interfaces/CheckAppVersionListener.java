package com.pelriren.pelnelin.interfaces;

import com.pelriren.pelnelin.results.PelneLinError;

/**
 * Answer to PelneLinService.checkAppVersion: valid, update suggested or required, or failed.
 */
public interface CheckAppVersionListener {
    void onCheckAppVersionError(PelneLinError error);

    void onValid();

    void onUpdateRequired();

    void onForceUpdateRequired();
}
