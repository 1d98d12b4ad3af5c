/*
 * Each constant's name holds its number. getCode strips the first letter and parses the rest, so
 * the enum stores only the description. The numbers have gaps, so ordinal() is not the code.
 */
package com.pelriren.pelnelin.utils;

/** The SDK's internal error codes: the number (getCode) and a description for the app (getDesc). */
public enum InternalErrorCodes {
    E100("Request to the server failed"),
    E101("Unexpected error while processing"),
    E102("The server rejected the request"),
    E103("Operation canceled"),
    E104("Transaction failed"),
    E105("POS check has not succeeded"),
    E106("Initialization failed"),
    E109("A transaction is already in progress"),
    E110("Transaction could not be started"),
    E111("Kernel configuration missing"),
    E112("Device is not registered"),
    E119("Device integrity check failed"),
    E120("Service is not ready"),
    E121("PIN app error"),
    E122("PIN entry failed"),
    E123("PIN entry canceled"),
    E124("PIN entry timed out"),
    E125("Configuration is not ready"),
    E126("Device registration failed"),
    E127("No card application for the transaction"),
    E129("Report could not be sent"),
    E130("Resource not found"),
    E131("QR transaction could not be started"),
    E132("No listener for the transaction"),
    E133("Empty response from the server");

    private final String desc;

    InternalErrorCodes(String desc) {
        this.desc = desc;
    }

    /** The number of the code, 100 for E100. */
    public int getCode() {
        // Parses on every call: E133 gives the substring "133" and then 133. A constant whose name
        // has no digits after its first letter would throw NumberFormatException here.
        return Integer.parseInt(name().substring(1));
    }

    public String getDesc() {
        return desc;
    }
}
