package orion.acquila.libra.net;

/** Result values of engine callbacks that carry no data of their own. */
public enum DefaultValues {
    NONE,
    CANCELLED,
    FINISHED,
    DEFAULT_RESULT,
    ALTERNATE_RESULT,
    CREATED,
    READY,
    RESTORED,
    RETRY,
    UNCHANGED,
    UPDATED
}
