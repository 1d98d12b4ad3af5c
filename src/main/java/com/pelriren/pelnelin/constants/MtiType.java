package com.pelriren.pelnelin.constants;

/** Message types of the requests to the acquirer, as ISO 8583 message type indicators. */
public enum MtiType {
    Sale("0200"),
    Refund("0220"),
    Void("0400"),
    Receipt("0620");

    private final String value;

    MtiType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
