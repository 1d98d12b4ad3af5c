package com.pelriren.pelnelin.outcome;

/** The Status parameter of an EMV kernel outcome (EMV Book A). */
public enum OutcomeType {
    APPROVED,
    DECLINED,
    ONLINE_REQUEST,
    END_APPLICATION,
    SELECT_NEXT,
    TRY_ANOTHER_INTERFACE,
    TRY_AGAIN,
    NA
}
