package com.pelriren.pelnelin.kernel;

/** Sounds the kernel asks for, by the index it passes. */
public enum BeepType {
    BEEP_NORMAL,
    BEEP_ERROR,
    BEEP_MILD_ERROR;

    // The engine's name for the error sound.
    public static final BeepType FAIL = BEEP_ERROR;
}
