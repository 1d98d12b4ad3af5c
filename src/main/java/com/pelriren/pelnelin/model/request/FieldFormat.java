package com.pelriren.pelnelin.model.request;

/**
 * Format of an API field's value: hex-encoded bytes or plain text.
 */
public enum FieldFormat {
    HEX,
    ANS
}
