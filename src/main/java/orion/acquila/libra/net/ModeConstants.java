package orion.acquila.libra.net;

/** Mode numbers the engine passes to its crypto calls. */
public final class ModeConstants {
    public static final int VALUE_1 = 1;
    public static final int VALUE_2 = 2;
    public static final int VALUE_7 = 7;
    public static final int VALUE_12 = 12;
    public static final int DERIVE_MODE = 3;
    public static final int DIGEST_MODE = 4;
}
