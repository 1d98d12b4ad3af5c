package orion.acquila.libra.net;

/** Which kind of request an error of the acquirer came from. */
public enum ErrorCategory {
    HTTP,
    HTTP_ERROR,
    NETWORK,
    REQUEST,
    RESPONSE,
    SETTLE,
    EMV_ELEMENTS,
    DATA,
    SESSION,
    TRANSACTION,
    CARD,
    QUERY,
    PAIR,
    CLOSE,
    LIST,
    SEND,
    CANCEL
}
