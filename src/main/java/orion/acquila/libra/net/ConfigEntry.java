package orion.acquila.libra.net;

/** A configuration entry that the kernel stores: its label and its data in hex. */
public abstract class ConfigEntry {
    public abstract String getLabel();

    public abstract String getData();

    /** Obfuscator string decoder. The hidden strings are emptied, so it hands its input back as it is. */
    public static String decodeName(String text, short key) {
        return text;
    }
}
