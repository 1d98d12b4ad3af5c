package androidx.browser.trusted;

/** R8 outline helpers: string building shared by toString methods. */
public final class c {
    private c() {
    }

    /** Appends the value and the suffix to the builder and returns its text. */
    public static String q(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
