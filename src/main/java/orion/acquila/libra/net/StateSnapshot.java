package orion.acquila.libra.net;

/** A reflectively resolved service whose pending work can be dropped. */
public interface StateSnapshot {
    void clearPending();
}
