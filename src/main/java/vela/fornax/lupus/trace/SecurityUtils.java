package vela.fornax.lupus.trace;

/**
 * Text checks, and string helpers of the obfuscator whose payloads stay as they are (nothing is
 * decoded).
 */
public final class SecurityUtils {
    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static String decodeWithShift(String data, short key) {
        return data;
    }

    public static String decodeMessage(String data, short key) {
        return data;
    }

    public static String decodePair(String data, short key1, short key2) {
        return data;
    }

    public static String decodeStatus(String data, short key) {
        return data;
    }
}
