package orion.acquila.libra.net;

/** What ApiEnvironment is doing with the host's certificates and the custom UI. */
public enum SessionState {
    IDLE,
    UPDATING,
    /** The POS check answered; the host certificates are checked next. */
    COMPLETED;

    /** The state of the session whose exceptions are being collected, if any. */
    public static SessionState current;
}
