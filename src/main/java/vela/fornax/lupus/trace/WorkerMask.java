package vela.fornax.lupus.trace;

/** Obfuscator seed, the same runtime value that the dispatch switches reduce by. */
public final class WorkerMask {
    public static int value() {
        return StateCounter.getIntValue();
    }
}
