package com.pelriren.pelnelin.outcome;

/** The Online Response Data parameter of an EMV kernel outcome (EMV Book A), by the kernel's code. */
public enum OnlineResponseType {
    NA(0),
    EMV_DATA(1),
    ANY(2);

    public final int code;

    OnlineResponseType(int code) {
        this.code = code;
    }
}
