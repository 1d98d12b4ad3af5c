package orion.acquila.libra.net;

/** Result values of engine callbacks that carry no data of their own. */
public enum DefaultValues {
    CANCELLED,
    CREATED,
    READY,
    RESTORED,
    RETRY,
    UNCHANGED,
    UPDATED
}
