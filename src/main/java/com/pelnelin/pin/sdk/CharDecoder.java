package com.pelnelin.pin.sdk;

import corvus.dorado.volans.codec.CharCodec;

/**
 * Character step of the obfuscator's string helpers: hands the value back through its codec; the
 * keys are not applied (nothing is decoded).
 */
public final class CharDecoder {
    public static int decodeChar(int a0, int a1, int value, int a3, CharCodec codec) {
        return codec.fromCode(value);
    }

    public static int restoreChar(int a0, int a1, int value, int a3, CharCodec codec) {
        return codec.fromCode(value);
    }
}
