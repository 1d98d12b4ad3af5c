package com.pelriren.pelnelin.kernel;

/**
 * Sounds that the kernel asks for, in the order of its beep codes.
 */
public enum BeepType {
    SUCCESS,
    FAIL,
    WARN
}
