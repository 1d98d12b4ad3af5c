package com.pelriren.pelnelin.outcome;

/**
 * The cardholder verification the kernel's outcome asks for (EMV contactless outcome parameter CVM), in the kernel's order.
 */
public enum CVMType {
    CVM_type_NoCVM,
    CVM_type_ObtainSignature,
    CVM_type_OnlinePin,
    CVM_type_ConfirmationCodeVerified,
    CVM_type_NA;

    /** The number the kernel's JSON gives this value (its position). */
    public final int index = ordinal();
}
