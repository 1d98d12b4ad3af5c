package com.pelriren.pelnelin.outcome;

/** The Alternate Interface Preference of an EMV kernel outcome (EMV Book A). */
public enum CardInterface {
    CONTACT_CHIP,
    MAGSTRIPE,
    NA
}
