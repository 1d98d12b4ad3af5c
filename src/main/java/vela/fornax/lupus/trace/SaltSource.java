package vela.fornax.lupus.trace;

/** Obfuscator seed, the same runtime value that the dispatch switches reduce by. */
public final class SaltSource {
    public static int nextSeed() {
        return StateCounter.getIntValue();
    }
}
