package corvus.dorado.volans.codec;

/** Obfuscator key tables. The keys are not part of the sources: each table holds one neutral entry. */
public final class KeyTable {
    public static final short[] keys = {0};
    public static final short[] values = {0};
    public static final short[] mask = {0};

    /** Decodes a hidden string. The hidden strings are emptied, so it hands its input back as it is. */
    public static String decode(String text, short key) {
        return text;
    }
}
