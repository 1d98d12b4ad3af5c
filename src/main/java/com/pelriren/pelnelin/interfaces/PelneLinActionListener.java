/*
 * Reports an action's end: onSuccess with no data, or onError with a PelneLinError.
 */
package com.pelriren.pelnelin.interfaces;

import com.pelriren.pelnelin.results.PelneLinError;

public interface PelneLinActionListener {

    void onSuccess();

    void onError(final PelneLinError error);
}
