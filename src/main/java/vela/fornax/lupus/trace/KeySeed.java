package vela.fornax.lupus.trace;

/** Obfuscator seed, the same runtime value that the dispatch switches reduce by. */
public final class KeySeed {
    public static int get() {
        return StateCounter.getIntValue();
    }
}
