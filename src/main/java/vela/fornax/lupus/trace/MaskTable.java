package vela.fornax.lupus.trace;

/**
 * Key table of the obfuscator (one zero entry, no key material) and string helpers whose payloads
 * stay as they are (nothing is decoded).
 */
public final class MaskTable {
    public static final short[] masks = {0};

    public static String decodeClassName(String data, short key) {
        return data;
    }

    public static String decodeTypeName(String data, short key) {
        return data;
    }

    public static String decodeName(String data, short key) {
        return data;
    }
}
