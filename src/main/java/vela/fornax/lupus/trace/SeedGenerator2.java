package vela.fornax.lupus.trace;

/** Obfuscator seed, the same runtime value that the dispatch switches reduce by. */
public final class SeedGenerator2 {
    public static int getSeed() {
        return StateCounter.getIntValue();
    }
}
