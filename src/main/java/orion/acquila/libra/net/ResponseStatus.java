package orion.acquila.libra.net;

/** Status of a response from the PIN app. */
public enum ResponseStatus {
    SUCCESS,
    KEY_BUNDLE,
    NONE,
    VERSION
}
