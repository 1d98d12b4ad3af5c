/*
 * Single callback delivering a CustomUIResponse once the UI has been updated.
 */
package com.pelriren.pelnelin.interfaces;

import com.pelriren.pelnelin.model.response.CustomUIResponse;

public interface CustomUpdateListener {

    void onUIUpdated(final CustomUIResponse customUIResponse);
}
