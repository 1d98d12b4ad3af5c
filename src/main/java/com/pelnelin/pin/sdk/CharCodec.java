/*
 * Forwards each of its six static methods unchanged to CharKeyMath.mapKeyed, so they differ only
 * in name and in how many operands the caller supplies; the codec object is passed through as
 * given.
 */
package com.pelnelin.pin.sdk;

import androidx.exifinterface.media.CharKeyMath;

/** Outlined key arithmetic of the PIN SDK's hidden-string code: combines its operands, no keys. */
public final class CharCodec {

    /**
     * Three-operand form: the missing fourth operand is sent as 0, so a call here equals
     * mapKeyed(first, second, value, 0, codec), exactly as shiftWithKey below does.
     */
    public static int mixWithKey(int first, int second, int value, Object codec) {
        return CharKeyMath.mapKeyed(first, second, value, 0, codec);
    }

    public static int shiftWithKey(int first, int second, int value, Object codec) {
        return CharKeyMath.mapKeyed(first, second, value, 0, codec);
    }

    /**
     * Four-operand forms pass every operand through in order, so their results depend only on
     * mapKeyed.
     */
    public static int mixWithKeys(int first, int second, int third, int fourth, Object codec) {
        return CharKeyMath.mapKeyed(first, second, third, fourth, codec);
    }

    public static int mixWithDoubledKey(int first, int second, int third, int fourth, Object codec) {
        return CharKeyMath.mapKeyed(first, second, third, fourth, codec);
    }

    public static int blendWithKeys(int first, int second, int third, int fourth, Object codec) {
        return CharKeyMath.mapKeyed(first, second, third, fourth, codec);
    }

    public static int shiftWithKeys(int first, int second, int third, int fourth, Object codec) {
        return CharKeyMath.mapKeyed(first, second, third, fourth, codec);
    }
}
