package vela.fornax.lupus.trace;

/** Obfuscator seed, the same runtime value that the dispatch switches reduce by. */
public final class NoiseSeed {
    public static int get() {
        return StateCounter.getIntValue();
    }
}
