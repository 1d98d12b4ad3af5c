package androidx.exifinterface.media;

import android.util.Log;

import java.lang.reflect.Method;

/**
 * R8 outline helpers shared by the obfuscated SDK: the reflective look-ups, text building and key
 * arithmetic of its hidden-string code. The hidden strings are emptied, so the names looked up are
 * empty and the look-ups fail as such; the arithmetic only combines its operands, it holds no keys.
 */
public final class a_2 {

    /** Class.forName of the name in codePoints[offset, offset + count). */
    public static Class<?> k(int[] codePoints, int offset, int count) {
        try {
            return Class.forName(new String(codePoints, offset, count));
        } catch (ClassNotFoundException e) {
            throw a_2.<RuntimeException>rethrow(e);
        }
    }

    /** The public method of owner named by codePoints[offset, offset + count). */
    public static Method y(int[] codePoints, int offset, int count, Class<?> owner, Class<?>[] parameterTypes) {
        try {
            return owner.getMethod(new String(codePoints, offset, count), parameterTypes);
        } catch (NoSuchMethodException e) {
            throw a_2.<RuntimeException>rethrow(e);
        }
    }

    /** The declared method of owner named by codePoints[offset, offset + count). */
    public static Method q(int[] codePoints, int offset, int count, Class<?> owner, Class<?>[] parameterTypes) {
        try {
            return owner.getDeclaredMethod(new String(codePoints, offset, count), parameterTypes);
        } catch (NoSuchMethodException e) {
            throw a_2.<RuntimeException>rethrow(e);
        }
    }

    public static void t(int[] codePoints, int offset, int count, StringBuilder builder) {
        builder.append(new String(codePoints, offset, count));
    }

    public static String o(int[] codePoints, int offset, int count, StringBuilder builder) {
        return builder.append(new String(codePoints, offset, count)).toString();
    }

    /** Writes the text to the debug log. */
    public static void s(int[] codePoints, int offset, int count) {
        Log.d(a_2.class.getSimpleName(), new String(codePoints, offset, count));
    }

    public static String r(String first, String second) {
        return first.concat(second);
    }

    /** Ktor's LogLevel unboxed by R8 to 1..5 (ALL, HEADERS, BODY, INFO, NONE): its info flag. */
    public static boolean c(int level) {
        return level >= 1 && level <= 4;
    }

    /** The headers flag of the same LogLevel. */
    public static boolean b(int level) {
        return level == 1 || level == 2;
    }

    public static int A(int first, int second, int value, Object codec) {
        return combine(first, second, value, 0);
    }

    public static int C(int first, int second, int value, Object codec) {
        return combine(first, second, value, 0);
    }

    public static int E(int first, int second, int value, Object codec) {
        return combine(first, second, value, 0);
    }

    public static int i(int first, int second, int value, Object codec) {
        return combine(first, second, value, 0);
    }

    public static int x(int first, int second, int value, Object codec) {
        return combine(first, second, value, 0);
    }

    public static int B(int first, int second, int third, int fourth, Object codec) {
        return combine(first, second, third, fourth);
    }

    public static int D(int first, int second, int third, int fourth, Object codec) {
        return combine(first, second, third, fourth);
    }

    public static int g(int first, int second, int third, int fourth, Object codec) {
        return combine(first, second, third, fourth);
    }

    public static int h(int first, int second, int third, int fourth, Object codec) {
        return combine(first, second, third, fourth);
    }

    public static int w(int first, int second, int third, int fourth, Object codec) {
        return combine(first, second, third, fourth);
    }

    public static int z(int first, int second, int third, int fourth, Object codec) {
        return combine(first, second, third, fourth);
    }

    public static int f(int first, int second, int third, int fourth, int value) {
        return combine(first + second, third, fourth, value);
    }

    public static int v(int first, int second, int third, int fourth, int value) {
        return combine(first + second, third, fourth, value);
    }

    static int combine(int first, int second, int third, int fourth) {
        return (first + second + fourth) ^ third;
    }

    /** Throws a checked exception from a method that declares none, as the outlined code did. */
    @SuppressWarnings("unchecked")
    static <T extends Throwable> T rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
