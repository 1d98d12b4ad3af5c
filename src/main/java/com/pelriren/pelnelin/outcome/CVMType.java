package com.pelriren.pelnelin.outcome;

/**
 * A field of the kernel's outcome record, read by name from the kernel's JSON; the code names none
 * of its values.
 */
public enum CVMType {
}
