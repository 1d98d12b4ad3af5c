package orion.acquila.libra.net;

/** How a controller ended a request: done, to be retried, or canceled. */
public enum ControllerType {
    SUCCESS,
    RETRY,
    CANCEL
}
