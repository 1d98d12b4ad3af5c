/*
 * Forwards each of its seven static methods unchanged to CharKeyMath.mapKeyed, so they differ only
 * in name and in how many operands the caller supplies; the codec object is passed through as
 * given.
 */
package com.pelnelin.pin.sdk;

import androidx.exifinterface.media.CharKeyMath;

/** Outlined key arithmetic of the PIN SDK's hidden-string code: combines its operands, no keys. */
public final class CharMixer {

    /**
     * Three-operand form: the missing fourth operand is sent as 0, so mixKey(a, b, v, c) and
     * mixOneKey(a, b, v, c) both return mapKeyed(a, b, v, 0, c).
     */
    public static int mixKey(int first, int second, int value, Object codec) {
        return CharKeyMath.mapKeyed(first, second, value, 0, codec);
    }

    public static int mixOneKey(int first, int second, int value, Object codec) {
        return CharKeyMath.mapKeyed(first, second, value, 0, codec);
    }

    /**
     * The five four-operand forms pass every operand through in order, with no change of their
     * own.
     */
    public static int mixKeyAndOffset(int first, int second, int third, int fourth, Object codec) {
        return CharKeyMath.mapKeyed(first, second, third, fourth, codec);
    }

    public static int mixKeyAndShift(int first, int second, int third, int fourth, Object codec) {
        return CharKeyMath.mapKeyed(first, second, third, fourth, codec);
    }

    public static int mixKeyAndStep(int first, int second, int third, int fourth, Object codec) {
        return CharKeyMath.mapKeyed(first, second, third, fourth, codec);
    }

    public static int mixKeyPair(int first, int second, int third, int fourth, Object codec) {
        return CharKeyMath.mapKeyed(first, second, third, fourth, codec);
    }

    public static int mixTwoKeys(int first, int second, int third, int fourth, Object codec) {
        return CharKeyMath.mapKeyed(first, second, third, fourth, codec);
    }
}
