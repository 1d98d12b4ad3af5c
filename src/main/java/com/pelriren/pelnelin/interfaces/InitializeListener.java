package com.pelriren.pelnelin.interfaces;

import com.pelriren.pelnelin.results.PelneLinError;

import java.util.ArrayList;

/**
 * Answer to PelneLinService.initialize: the terminal is ready, needs registering or permissions, or failed.
 */
public interface InitializeListener {
    void onInitializeError(PelneLinError error);

    void onPOSReady();

    void onPermissionNeed(ArrayList<String> missingPermissions);

    void onRegisterNeed();
}
