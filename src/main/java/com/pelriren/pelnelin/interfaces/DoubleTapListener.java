/*
 * Single callback handing over the CardAppInfo list when a second tap is needed.
 */
package com.pelriren.pelnelin.interfaces;

import com.pelriren.pelnelin.model.entity.CardAppInfo;

import java.util.List;

public interface DoubleTapListener {

    void onDoubleTapNeeded(final List<CardAppInfo> data);
}
