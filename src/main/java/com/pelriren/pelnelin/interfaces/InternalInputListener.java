/*
 * Two callbacks: input finished, or input ended by timeout or cancellation.
 */
package com.pelriren.pelnelin.interfaces;

public interface InternalInputListener {

    void onInputCompleted();

    void onTimeoutOrCancelled();
}
