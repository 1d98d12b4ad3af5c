package orion.acquila.libra.net;

/** Types of the engine's frames. */
public enum FrameType {
    LENGTH_HEADER,
    ACK,
    NAK
}
