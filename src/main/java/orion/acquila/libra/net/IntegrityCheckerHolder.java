package orion.acquila.libra.net;

/** The integrity checker of the process (IntegrityChecker.getInstance). */
public final class IntegrityCheckerHolder {
    public static IntegrityChecker instance;
}
