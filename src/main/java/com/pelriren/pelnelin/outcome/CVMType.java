package com.pelriren.pelnelin.outcome;

/** The CVM parameter of an EMV kernel outcome (EMV Book A); the index is the kernel's code. */
public enum CVMType {
    CVM_type_NoCVM(0),
    CVM_type_Signature(1),
    CVM_type_OnlinePin(2),
    CVM_type_ConfirmationCodeVerified(3),
    CVM_type_NA(4);

    public final int index;

    CVMType(int index) {
        this.index = index;
    }

    public int getValue() {
        return index;
    }
}
