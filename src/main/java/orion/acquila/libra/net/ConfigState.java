package orion.acquila.libra.net;

/** States of the kernel configuration as stored in the preferences. */
public final class ConfigState {
    public static final int DEFAULT = 0;
    public static final int READY = 1;
    public static final int FAILED = 2;
}
