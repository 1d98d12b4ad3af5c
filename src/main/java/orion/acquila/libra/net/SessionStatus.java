package orion.acquila.libra.net;

/** Status of a session; fromValue maps the stored number back. */
public enum SessionStatus {
    DEFAULT,
    COMPLETED;

    public int getValue() {
        return ordinal();
    }

    public static SessionStatus fromValue(int value) {
        return value >= 0 && value < values().length ? values()[value] : DEFAULT;
    }
}
