package androidx.compose.foundation.layout;

/** R8 outline helpers that build strings. */
public final class a_2 {

    public static StringBuilder v(String text) {
        return new StringBuilder(text);
    }

    public static String r(String first, String second) {
        return first + second;
    }

    public static String s(String first, String second, String third) {
        return first + second + third;
    }

    /** first + text + last, for a LIKE pattern such as "%text%". */
    public static String n(char first, String last, String text) {
        return first + text + last;
    }

    public static String u(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
