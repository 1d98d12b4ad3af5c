package orion.acquila.libra.net;

/** A tamper guard that a content observer of the SDK resolves by name and arms. */
public interface Guard {
    void activate();
}
