package vela.fornax.lupus.trace;

/**
 * Screen orientation that the PIN pad is drawn in.
 */
public enum Orientation {
    Portrait,
    Landscape
}
