package vela.fornax.lupus.trace;

/** Obfuscator seed, the same runtime value that the dispatch switches reduce by. */
public final class RandomSeedProvider {
    public static int nextInt5() {
        return StateCounter.getIntValue();
    }
}
