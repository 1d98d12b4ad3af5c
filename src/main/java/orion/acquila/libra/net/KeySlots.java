package orion.acquila.libra.net;

/** Key slots of the native crypto engine. */
public final class KeySlots {
    /** The engine's default key slot. */
    public static final int DEFAULT = 0;
}
