package orion.acquila.libra.net;

/** What the error router does about an error of the acquirer. */
public enum ErrorKind {
    IDLE,
    ERROR,
    REAUTHENTICATE,
    RENEW_SESSION,
    RESYNC,
    PIN_APP,
    RELOAD,
    NO_ACTION,
    PASS_THROUGH
}
