package orion.acquila.libra.net;

/** Kinds of the engine's frames. */
public enum FrameKind {
    CONTROL
}
