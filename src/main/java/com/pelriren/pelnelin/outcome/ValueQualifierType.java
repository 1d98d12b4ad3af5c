package com.pelriren.pelnelin.outcome;

/**
 * What the outcome's value is (EMV contactless outcome parameter Value Qualifier), in the kernel's order.
 */
public enum ValueQualifierType {
    ValueQualifier_type_None,
    ValueQualifier_type_Amount,
    ValueQualifier_type_Balance;

    /** The number the kernel's JSON gives this value (its position). */
    public final int i = ordinal();
}
