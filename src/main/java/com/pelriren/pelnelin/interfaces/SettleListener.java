/*
 * Delivers the settle outcome: a PelneLinError on failure, or the parsed SettleResponse on
 * success.
 */
package com.pelriren.pelnelin.interfaces;

import com.pelriren.pelnelin.model.response.SettleResponse;
import com.pelriren.pelnelin.results.PelneLinError;

/**
 * Answer to PelneLinService.settle.
 */
public interface SettleListener {
    void onError(PelneLinError error);

    void onSuccess(SettleResponse response);
}
