package orion.acquila.libra.net;

/** Where the location comes from. */
public enum LocationMode {
    PRIMARY,
    GPS,
    NETWORK
}
