package orion.acquila.libra.net;

/** Obfuscator key tables. The keys are not part of the sources: each table holds one neutral entry. */
public final class KeyTable {
    public static final short[] values = {0};
    public static final short[] keys = {0};
    public static final short[] entries = {0};
    public static final short[] KEYS = {0};
    public static final short[] MASKS = {0};
    public static final short[] shifts = {0};
    public static final short[] offsets = {0};
    public static final short[] DATA = {0};
    public static final short[] table = {0};
    public static final short[] VALUES = {0};
    public static int value() {
        return SeedMixer.nextInt();
    }
}
