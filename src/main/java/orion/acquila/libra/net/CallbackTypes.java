package orion.acquila.libra.net;

/** What a finished engine call reports to its callback. */
public enum CallbackTypes {
    NONE,
    SUCCESS,
    CONFIG_READY,
    COMPLETED,
    START,
    CANCEL,
    CHECK,
    FINISH,
    RETRY
}
