package kotlinx.datetime.serializers;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import java.lang.reflect.Constructor;

/**
 * R8 outline helpers: name comparisons, column and constructor look-ups by the name in a code
 * point buffer (the obfuscated SDK's hidden names are emptied, so those look-ups fail as such),
 * and the consumer of an outlined cast.
 */
public final class a_2 {

    /** Whether text equals the string in codePoints[offset, offset + count). */
    public static boolean i(int offset, int count, String text, int[] codePoints) {
        return new String(codePoints, offset, count).equals(text);
    }

    /** The index of the named column, -1 when the cursor has none. */
    public static int d(int[] codePoints, int offset, int count, Cursor cursor) {
        return CursorUtil.getColumnIndex(cursor, new String(codePoints, offset, count));
    }

    /** The declared constructor of the named class. */
    public static Constructor<?> e(int[] codePoints, int offset, int count, Class<?>[] parameterTypes) {
        try {
            return Class.forName(new String(codePoints, offset, count)).getDeclaredConstructor(parameterTypes);
        } catch (ReflectiveOperationException e) {
            throw a_2.<RuntimeException>rethrow(e);
        }
    }

    /** Takes the value whose outlined cast the caller needed; the callers fail right after it. */
    public static void h(Object value) {
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
