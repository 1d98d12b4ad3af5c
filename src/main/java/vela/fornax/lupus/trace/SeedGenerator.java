package vela.fornax.lupus.trace;

/** Obfuscator seed, the same runtime value that the dispatch switches reduce by. */
public final class SeedGenerator {
    public static int nextSeed() {
        return StateCounter.getIntValue();
    }
}
