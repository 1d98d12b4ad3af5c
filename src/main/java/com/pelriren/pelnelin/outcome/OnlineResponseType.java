package com.pelriren.pelnelin.outcome;

/**
 * What the kernel expects of the online response (EMV contactless outcome parameter Online Response Data), in the kernel's order.
 */
public enum OnlineResponseType {
    OnlineResponse_type_EMVData,
    OnlineResponse_type_Any,
    OnlineResponse_type_NA;

    /** The number the kernel's JSON gives this value (its position). */
    public final int code = ordinal();
}
