package orion.acquila.libra.net;

/** State of an online call of a transaction. */
public enum CallStateType {
    START,
    PENDING
}
