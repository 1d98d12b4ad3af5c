package com.pelriren.pelnelin.outcome;

/** The Value Qualifier of a kernel's user-interface request (EMV Book A), by the kernel's code. */
public enum ValueQualifierType {
    NONE(0),
    AMOUNT(1),
    BALANCE(2);

    public final int i;

    ValueQualifierType(int i) {
        this.i = i;
    }
}
