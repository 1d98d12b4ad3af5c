package com.pelriren.pelnelin.interfaces;

import com.pelriren.pelnelin.results.PelneLinError;

/**
 * Answer to PelneLinService.customRequest, parsed into the requested type.
 */
public interface CustomRequestListener<T> {
    void onCustomRequestError(PelneLinError error);

    void onGetCustomResponse(T response);
}
