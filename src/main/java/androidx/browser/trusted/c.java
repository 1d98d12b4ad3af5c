package androidx.browser.trusted;

/** R8 outline helpers: string building shared by toString methods. */
public final class c {
    private c() {
    }

    /** Appends the value and the suffix to the builder and returns its text. */
    public static String q(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /** One step of a data class hashCode: adds the flag's hash to the running result, then multiplies. */
    public static int e(int result, int multiplier, boolean flag) {
        return (result + Boolean.hashCode(flag)) * multiplier;
    }

    /** Joins two strings (a key prefix and a key). */
    public static String o(String first, String second) {
        return first + second;
    }
}
