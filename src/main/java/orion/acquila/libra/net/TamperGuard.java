package orion.acquila.libra.net;

/** Reaction to a detected tampering: refuses to go on. */
public final class TamperGuard {
    public static void trigger() {
        throw new SecurityException();
    }
}
