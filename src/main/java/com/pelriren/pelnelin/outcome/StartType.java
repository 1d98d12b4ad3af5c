package com.pelriren.pelnelin.outcome;

/**
 * Where a restarted transaction starts again (EMV outcome parameter Start), or NA for none.
 */
public enum StartType {
    Start_type_A(10),
    Start_type_B(11),
    Start_type_C(12),
    Start_type_D(13),
    Start_type_NA(15);

    /** The kernel's number of this start (StartTypeMapper reads 10 to 13 as A to D, any other as NA). */
    public final int code;

    StartType(int code) {
        this.code = code;
    }
}
