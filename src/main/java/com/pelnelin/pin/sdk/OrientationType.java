package com.pelnelin.pin.sdk;

/**
 * Screen orientation that the PIN pad is drawn in.
 */
public enum OrientationType {
    Portrait,
    Landscape
}
