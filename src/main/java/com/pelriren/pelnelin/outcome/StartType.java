package com.pelriren.pelnelin.outcome;

/** The Start parameter of an EMV kernel outcome (EMV Book A), by the kernel's code for it. */
public enum StartType {
    Start_type_A(10),
    Start_type_B(11),
    Start_type_C(12),
    Start_type_D(13),
    Start_type_NA(15);

    public final int code;

    StartType(int code) {
        this.code = code;
    }
}
