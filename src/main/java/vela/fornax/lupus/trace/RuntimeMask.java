package vela.fornax.lupus.trace;

/** Obfuscator seed, the same runtime value that the dispatch switches reduce by. */
public final class RuntimeMask {
    public static int value() {
        return StateCounter.getIntValue();
    }
}
