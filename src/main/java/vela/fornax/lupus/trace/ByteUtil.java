package vela.fornax.lupus.trace;

/**
 * Status level of the obfuscator's decoy code in Bootstrap, and a string helper of the obfuscator
 * whose payloads stay as they are (nothing is decoded).
 */
public final class ByteUtil {
    public static int level;

    public static void sendStatus(int status) {
        level = status;
    }

    public static String decode(String data, short key1, short key2) {
        return data;
    }
}
