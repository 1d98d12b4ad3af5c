/*
 * Forwards every call to the same package's a_2 helpers and keeps no state. The look-up methods
 * turn a slice of int code points into a String and resolve a class or a method by that name, and
 * appendDecoded appends that String to the caller's builder. The int methods reduce to
 * a_2.combine, which returns (first + second + fourth) XOR third. The Object codec argument is
 * passed nowhere.
 */
package androidx.exifinterface.media;

import java.lang.reflect.Method;

/**
 * R8 outline helpers of the obfuscated SDK under descriptive names: the same look-ups, text
 * building and operand arithmetic as {@link a_2}. No keys, no decoding.
 */
public final class DebugLogging {

    /**
     * Calls Class.forName on new String(codePoints, offset, count). A bad range or an invalid code
     * point fails in that constructor. A ClassNotFoundException escapes unchecked through
     * a_2.rethrow, although no throws clause names it.
     */
    public static Class<?> loadClass(int[] codePoints, int offset, int count) {
        return a_2.k(codePoints, offset, count);
    }

    /**
     * Identical to loadClass: both go through a_2.k.
     */
    public static Class<?> findClass(int[] codePoints, int offset, int count) {
        return a_2.k(codePoints, offset, count);
    }

    /**
     * Uses getDeclaredMethod, so only methods declared on owner itself match, not inherited ones.
     * A NoSuchMethodException escapes unchecked.
     */
    public static Method findMethod(int[] codePoints, int offset, int count, Class<?> owner, Class<?>[] parameterTypes) {
        return a_2.q(codePoints, offset, count, owner, parameterTypes);
    }

    public static void appendDecoded(int[] codePoints, int offset, int count, StringBuilder builder) {
        a_2.t(codePoints, offset, count, builder);
    }

    /** A hidden string: emptied, so it is handed back as it is. */
    public static String encodeChar(String text, short key) {
        return text;
    }

    /**
     * The three-operand forms pass 0 as fourth, which gives (first + second) ^ value. For example,
     * 3, 4, 5 gives 7 ^ 5 = 2. The sum wraps on int overflow before the XOR.
     */
    public static int decodeCharA(int first, int second, int value, Object codec) {
        return a_2.combine(first, second, value, 0);
    }

    public static int decodeCodePoint(int first, int second, int value, Object codec) {
        return a_2.combine(first, second, value, 0);
    }

    public static int decodeCombined(int first, int second, int value, Object codec) {
        return a_2.combine(first, second, value, 0);
    }

    public static int decodeMasked(int first, int second, int value, Object codec) {
        return a_2.combine(first, second, value, 0);
    }

    public static int decodeShifted(int first, int second, int value, Object codec) {
        return a_2.combine(first, second, value, 0);
    }

    public static int encodeMixed(int first, int second, int value, Object codec) {
        return a_2.combine(first, second, value, 0);
    }

    public static int encodeShifted(int first, int second, int value, Object codec) {
        return a_2.combine(first, second, value, 0);
    }

    public static int decodeIndexed(int first, int second, int value, Object codec) {
        return a_2.combine(first, second, value, 0);
    }

    public static int shiftCodePoint(int first, int second, int value, Object codec) {
        return a_2.combine(first, second, value, 0);
    }

    /**
     * The four-operand forms give (first + second + fourth) ^ third. For example, 1, 2, 3, 4 gives
     * 7 ^ 3 = 4.
     */
    public static int decodeCharB(int first, int second, int third, int fourth, Object codec) {
        return a_2.combine(first, second, third, fourth);
    }

    public static int combineCodePoint(int first, int second, int third, int fourth, Object codec) {
        return a_2.combine(first, second, third, fourth);
    }

    public static int mixCodePoint(int first, int second, int third, int fourth, Object codec) {
        return a_2.combine(first, second, third, fourth);
    }

    public static int decodeChar(int first, int second, int third, int fourth, Object codec) {
        return a_2.combine(first, second, third, fourth);
    }


    public static int decodeScaled(int first, int second, int third, int fourth, Object codec) {
        return a_2.combine(first, second, third, fourth);
    }

    public static int decodeMix(int first, int second, int third, int fourth, Object codec) {
        return a_2.combine(first, second, third, fourth);
    }

    public static int decodePairMix(int first, int second, int third, int fourth, Object codec) {
        return a_2.combine(first, second, third, fourth);
    }

    /**
     * Folds first + second into one operand, so the result is (first + second + third + value) ^
     * fourth. For example, 1, 2, 3, 4, 5 gives 11 ^ 4 = 15.
     */
    public static int combine(int first, int second, int third, int fourth, int value) {
        return a_2.combine(first + second, third, fourth, value);
    }

    public static int combineCode(int first, int second, int third, int fourth, int value) {
        return a_2.combine(first + second, third, fourth, value);
    }

    /**
     * combineCode and blendCode compute the same value as combine.
     */
    public static int blendCode(int first, int second, int third, int fourth, int value) {
        return a_2.combine(first + second, third, fourth, value);
    }
}
