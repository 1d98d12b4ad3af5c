package strings;

/**
 * String building steps that the compiler's outliner took out of their callers.
 */
public final class StringConcat {
    public static String appendLong(long value, String suffix, StringBuilder builder) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendBoolean(StringBuilder builder, boolean value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
