package orion.acquila.libra.net;

/** Status of a stored session; fromValue maps the stored number back. */
public enum ConfigDefaults {
    DEFAULT,
    MODE_PRIMARY,
    MODE_SECONDARY;

    public int getCode() {
        return ordinal();
    }

    public static ConfigDefaults fromValue(int value) {
        return value >= 0 && value < values().length ? values()[value] : DEFAULT;
    }
}
