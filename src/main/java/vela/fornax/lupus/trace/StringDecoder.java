package vela.fornax.lupus.trace;

/**
 * Key table of the obfuscator (one zero entry, no key material) and string helpers whose payloads
 * stay as they are (nothing is decoded).
 */
public final class StringDecoder {
    public static final short[] keys = {0};

    public static String decode(String data, short key) {
        return data;
    }

    public static String decodeWithKey(String data, short key) {
        return data;
    }

    public static String decodeDoubling(String data, short key) {
        return data;
    }

    public static String decodeMethodName(String data, short key) {
        return data;
    }

    public static String decodeClassName(String data, short key) {
        return data;
    }

    public static String decodeFieldName(String data, short key) {
        return data;
    }

    public static String decodeIndexed(String data, short key) {
        return data;
    }

    public static String decodeMixed(String data, short key) {
        return data;
    }

    public static String decodeRotated(String data, short key) {
        return data;
    }
}
