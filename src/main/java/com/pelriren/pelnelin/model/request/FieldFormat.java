package com.pelriren.pelnelin.model.request;

/** How a field of a request to the acquirer is encoded: alphanumeric-special text, or hexadecimal. */
public enum FieldFormat {
    ANS,
    HEX
}
