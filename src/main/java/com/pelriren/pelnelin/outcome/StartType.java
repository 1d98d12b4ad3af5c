package com.pelriren.pelnelin.outcome;

/**
 * Where a restarted transaction starts again (EMV outcome parameter Start), or NA for none.
 */
public enum StartType {
    Start_type_A,
    Start_type_B,
    Start_type_C,
    Start_type_D,
    Start_type_NA
}
