package com.pelriren.pelnelin.constants;

/**
 * EMV transaction types with the value of tag 9C (the ISO 8583 processing code's first byte) that
 * the kernel gets. Types without a code of their own in ISO 8583 take the code of the nearest one.
 */
public enum TransactionType {
    SALE(0x00),
    REFUND(0x20),
    VOID(0x02),
    GOODS(0x00),
    CASH(0x01),
    SERVICES(0x00),
    ATM(0x01),
    CASHBACK(0x09),
    MANUALCASH(0x12),
    CASH_DISBUR(0x17),
    CASHDEPOSIT(0x21),
    INQUIRY(0x30),
    TRANSFER(0x40),
    PAYMENT(0x50),
    ADMINISTER(0x60),
    NOT_AVAILABLE(0xFF),
    MONEYADD(0x28),
    MONEYADD_LEGACY(0x28),
    BALANCE(0x31),
    APPLICATION_AUTHENTICATION(0x90),
    PUT_DATA(0x91),
    GET_DATA(0x92),
    SERVICE(0x00);

    private final int value;

    TransactionType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The value as the two hexadecimal digits of tag 9C. */
    public String toValueStr() {
        return String.format("%02X", value);
    }

    /** The first type with that value; NOT_AVAILABLE for an unknown one. */
    public static TransactionType fromId(int value) {
        for (TransactionType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return NOT_AVAILABLE;
    }
}
