package format;

/** R8 outlines of toString(): the last field's value, the closing text, and the built string. */
public final class FormatUtils {
    private FormatUtils() {
    }

    public static String finishString(long value, String end, StringBuilder sb) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String finish(long value, String end, StringBuilder sb) {
        return finishString(value, end, sb);
    }
}
