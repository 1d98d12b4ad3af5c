package app.cache;

/** Helpers over enums kept as their int values (ordinal + 1). */
public final class OperatorUtil {
    private OperatorUtil() {
    }

    /** The values of an enum of the given size: 1 .. size, in declaration order. */
    public static int[] values(int size) {
        int[] values = new int[size];
        for (int i = 0; i < size; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
