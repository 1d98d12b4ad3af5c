package text;

/** R8 outline: a StringBuilder started with two strings. */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder concat(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
