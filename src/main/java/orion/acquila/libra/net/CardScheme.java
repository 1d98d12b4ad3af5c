package orion.acquila.libra.net;

/** Status of a frame of the engine's card channel. */
public enum CardScheme {
    DEFAULT
}
