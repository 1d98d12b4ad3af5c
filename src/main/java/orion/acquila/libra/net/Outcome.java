package orion.acquila.libra.net;

/** Outcome of sending a frame. */
public enum Outcome {
    PENDING,
    WAIT_FOR_ACK,
    FAILED
}
